// Stand-in for oracle.jbo.RowSet: the rows of a query, a current row and a range, plain.
package oracle.jbo;

public interface RowSet extends RowSetIterator {
    String getName();
    ApplicationModule getApplicationModule();
    ViewObject getViewObject();
    void executeQuery();
    Row getCurrentRow();
    Row first();
    Row next();
    Row previous();
    Row last();
    boolean hasNext();
    boolean hasPrevious();
    int getRangeSize();
    void setRangeSize(int size);
    boolean isRangeAtTop();
    boolean isRangeAtBottom();
    /** Moves the range by whole ranges (negative: back) and makes its first row current. */
    void scrollRange(int ranges);
    Row[] getAllRowsInRange();
    /** Writes each child element of e, a row of attribute elements, to the table: its key updates or inserts. */
    void readXML(org.w3c.dom.Element e, int maxLevels);
}
