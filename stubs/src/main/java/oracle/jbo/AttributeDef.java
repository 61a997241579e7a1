// Stand-in for oracle.jbo.AttributeDef: one column of a view object's query.
package oracle.jbo;

public interface AttributeDef {
    String getName();
    int getIndex();
    String getColumnNameForQuery();
    /** A java.sql.Types value. */
    int getSQLType();
    boolean isQueriable();
    /** A hint of the attribute's definition, or null. */
    Object getProperty(String name);
}
