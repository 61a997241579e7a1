// Stand-in for oracle.jdeveloper.html.DHTMLNoTabControl: the script a frameset of pages without tabs calls.
package oracle.jdeveloper.html;

import java.io.PrintWriter;

public class DHTMLNoTabControl {

    protected String name;

    public DHTMLNoTabControl() {
    }

    public DHTMLNoTabControl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** blankframe() gives an empty page to a border frame; cancelModal() is the modal page's unload hook. */
    public void render(PrintWriter out) throws Exception {
        out.println("<SCRIPT>function blankframe() { return \"<html><body></body></html>\"; }");
        out.println("function cancelModal() { }</SCRIPT>");
    }
}
