// Stand-in for oracle.dss.util.DataAccess: the values of a graph's data, one row a group, one column a series.
package oracle.dss.util;

public interface DataAccess {
    int getRowCount();
    int getColumnCount();
    String getRowLabel(int row);
    /** The value at row and column; type "" asks for the data value itself. */
    Object getValue(int row, int column, String type);
}
