// Stand-in for oracle.jbo.uicli.graph.JUMasterDetailGraphBinding: a graph binding over the detail rows of a master row.
package oracle.jbo.uicli.graph;

import oracle.jbo.RowSet;

public class JUMasterDetailGraphBinding extends JUGraphBinding {
    public JUMasterDetailGraphBinding(RowSet details, String labelAttribute, String... valueAttributes) {
        super(details, labelAttribute, valueAttributes);
    }
}
