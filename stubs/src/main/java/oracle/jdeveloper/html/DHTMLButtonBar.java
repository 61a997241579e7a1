// Stand-in for oracle.jdeveloper.html.DHTMLButtonBar: a row of buttons in the order they were added.
package oracle.jdeveloper.html;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class DHTMLButtonBar {

    protected String name;
    private final List<DHTMLButton> buttons = new ArrayList<>();

    public DHTMLButtonBar() {
    }

    public DHTMLButtonBar(String name) {
        this.name = name;
    }

    public void addButton(DHTMLButton button) {
        buttons.add(button);
    }

    public void render(PrintWriter out) throws Exception {
        out.println("<DIV ID=\"" + name + "\" CLASS=\"buttonbar\">");
        for (DHTMLButton button : buttons)
            button.render(out);
        out.println("</DIV>");
    }
}
