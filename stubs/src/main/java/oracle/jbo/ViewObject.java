// Stand-in for oracle.jbo.ViewObject: a row set over one SELECT, with a WHERE clause to add.
package oracle.jbo;

public interface ViewObject extends RowSet {
    void setWhereClause(String where);
    String getWhereClause();
    AttributeDef findAttributeDef(String name);
    AttributeDef[] getAttributeDefs();
    boolean isReadOnly();
    String getOrderByClause();
    /** The SELECT run, with the WHERE clause and the order. */
    String getQuery();
    int getFetchedRowCount();
    int getMaxFetchSize();
    boolean isExecuted();
    boolean isForwardOnly();
    String getFullName();
    AttributeDef[] getKeyAttributeDefs();
    /** The rows with this key, at most maxRows (-1: no limit). */
    Row[] findByKey(Key key, int maxRows);
}
