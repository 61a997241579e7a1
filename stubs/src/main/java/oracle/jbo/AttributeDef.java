// Stand-in for oracle.jbo.AttributeDef: one column of a view object's query.
package oracle.jbo;

public interface AttributeDef {
    String getName();
    int getIndex();
    String getColumnNameForQuery();
    /** A java.sql.Types value. */
    int getSQLType();
    boolean isQueriable();
    String getColumnName();
    /** 0 for an attribute read from a column, 3 for one computed. */
    byte getAttributeKind();
    Class getJavaType();
    int getPrecision();
    int getScale();
    /** A hint of the attribute's definition, or null. */
    Object getProperty(String name);
}
