// Stand-in for oracle.jbo.uicli.graph.JUGraphBinding: a graph fed by the rows in range of a row set, one group a row, one series a value attribute.
package oracle.jbo.uicli.graph;

import oracle.dss.graph.Graph;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataSource;
import oracle.jbo.RowSet;
import oracle.jbo.uicli.binding.JUIteratorBinding;

public class JUGraphBinding implements oracle.jbo.uicli.jui.JUGraphBinding, DataSource, DataAccess {
    private final RowSet rows;
    private final String labelAttribute;
    private final String[] valueAttributes;
    private final JUIteratorBinding iteratorBinding;
    private Graph control;

    public JUGraphBinding(RowSet rows, String labelAttribute, String... valueAttributes) {
        this.rows = rows;
        this.labelAttribute = labelAttribute;
        this.valueAttributes = valueAttributes.clone();
        iteratorBinding = new JUIteratorBinding(rows);
    }

    /** The graph of this binding, made at the first call with the binding as its data. */
    public Object getControl() {
        if (control == null) {
            control = new Graph();
            control.setDataSource(this);
        }
        return control;
    }

    public JUIteratorBinding getIteratorBinding() {
        return iteratorBinding;
    }

    public DataAccess getDataAccess() {
        return this;
    }

    public int getRowCount() {
        return rows.getAllRowsInRange().length;
    }

    public int getColumnCount() {
        return valueAttributes.length;
    }

    public String getRowLabel(int row) {
        return String.valueOf(rows.getRowAtRangeIndex(row).getAttribute(labelAttribute));
    }

    public Object getValue(int row, int column, String type) {
        return rows.getRowAtRangeIndex(row).getAttribute(valueAttributes[column]);
    }
}
