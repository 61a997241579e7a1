// Stand-in for oracle.jdeveloper.html.HTMLTable: a table with a header row and rows.
package oracle.jdeveloper.html;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class HTMLTable extends HTMLElement {

    private final List<String> headers = new ArrayList<>();
    private final List<HTMLTableRow> rows = new ArrayList<>();

    public void addHeader(String header) {
        headers.add(header);
    }

    /** The row is kept, so cells added to it later are drawn too. */
    public void addRow(HTMLTableRow row) {
        rows.add(row);
    }

    public void render(PrintWriter out) {
        out.print("<TABLE>");
        if (!headers.isEmpty())
            out.println("<TR><TH>" + String.join("</TH><TH>", headers) + "</TH></TR>");
        for (HTMLTableRow row : rows)
            row.render(out);
        out.println("</TABLE>");
    }
}
