// Stand-in for oracle.jbo.uicli.graph.JUSingleTableGraphBinding: a graph binding over the rows of one row set.
package oracle.jbo.uicli.graph;

import oracle.jbo.RowSet;

public class JUSingleTableGraphBinding extends JUGraphBinding {
    public JUSingleTableGraphBinding(RowSet rows, String labelAttribute, String... valueAttributes) {
        super(rows, labelAttribute, valueAttributes);
    }
}
