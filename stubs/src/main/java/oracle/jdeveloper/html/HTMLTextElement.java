// Stand-in for oracle.jdeveloper.html.HTMLTextElement: HTML text written as given.
package oracle.jdeveloper.html;

import java.io.PrintWriter;

public class HTMLTextElement extends HTMLElement {

    private final String text;

    public HTMLTextElement(String text) {
        this.text = text;
    }

    public void render(PrintWriter out) {
        out.print(text);
    }
}
