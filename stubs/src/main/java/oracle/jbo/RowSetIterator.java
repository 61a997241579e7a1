// Stand-in for oracle.jbo.RowSetIterator: the rows of the current range, read by their place in it.
package oracle.jbo;

public interface RowSetIterator {
    /** The row at index in the range, null past its ends. */
    Row getRowAtRangeIndex(int index);
    int getRangeStart();
}
