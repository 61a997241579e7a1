// Stand-in for oracle.jdeveloper.html.DHTMLTable: a table with a header row and rows, in a block named for scripts.
package oracle.jdeveloper.html;

import java.io.PrintWriter;

public class DHTMLTable {

    protected String name;
    private final HTMLTable table = new HTMLTable();

    public DHTMLTable() {
    }

    public DHTMLTable(String name) {
        this.name = name;
    }

    public void addHeader(String header) {
        table.addHeader(header);
    }

    public void addRow(HTMLTableRow row) {
        table.addRow(row);
    }

    public void render(PrintWriter out) throws Exception {
        out.println("<DIV ID=\"" + name + "\">");
        table.render(out);
        out.println("</DIV>");
    }
}
