// Stand-in for oracle.dss.util.DataComponentInfo: a drawn part showing the value at a row and column of the data.
package oracle.dss.util;

public class DataComponentInfo implements ComponentInfo {
    private final int row;
    private final int column;

    public DataComponentInfo(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
