// Stand-in for oracle.jdeveloper.html.HTMLDiv: a DIV of headers and forms.
package oracle.jdeveloper.html;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class HTMLDiv extends HTMLElement {

    private final List<HTMLElement> elements = new ArrayList<>();

    public void startCenter() {
        elements.add(new HTMLTextElement("<CENTER>"));
    }

    public void endCenter() {
        elements.add(new HTMLTextElement("</CENTER>"));
    }

    public void addHeader(int level, String text) {
        elements.add(new HTMLTextElement("<H" + level + ">" + quote(text) + "</H" + level + ">"));
    }

    public void addForm(HTMLForm form) {
        elements.add(form);
    }

    public void render(PrintWriter out) {
        out.print("<DIV>");
        for (HTMLElement element : elements)
            element.render(out);
        out.println("</DIV>");
    }
}
