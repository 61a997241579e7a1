// Stand-in for oracle.jdeveloper.html.HTMLTableRow: a table row, one cell per element.
package oracle.jdeveloper.html;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class HTMLTableRow extends HTMLElement {

    private final List<HTMLElement> cells = new ArrayList<>();

    public void addElement(HTMLElement cell) {
        cells.add(cell);
    }

    public void render(PrintWriter out) {
        out.print("<TR>");
        for (HTMLElement cell : cells) {
            out.print("<TD>");
            cell.render(out);
            out.print("</TD>");
        }
        out.println("</TR>");
    }
}
