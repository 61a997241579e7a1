// Stand-in for oracle.jdeveloper.html.DHTMLButton: a named push button that runs its script when pressed.
package oracle.jdeveloper.html;

import java.io.PrintWriter;

public class DHTMLButton {

    protected String name;
    protected String onClick = "";

    public DHTMLButton() {
    }

    public DHTMLButton(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOnClick(String script) {
        onClick = script;
    }

    public void render(PrintWriter out) throws Exception {
        out.println("<INPUT TYPE=\"button\" NAME=\"" + name + "\" VALUE=\"" + name + "\" ONCLICK=\""
                    + onClick + "\">");
    }
}
