// Stand-in for oracle.jbo.server.AttributeDefImpl: a column of the view object's query, by its label.
package oracle.jbo.server;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.common.AttributeDefHelper;

public class AttributeDefImpl extends AttributeDefHelper implements AttributeDef {

    private final ViewObjectImpl vo;
    private final String name;
    private final int index;
    private final int sqlType;
    private final String javaTypeName;
    private final int precision;
    private final int scale;

    /** Column i (from 0) of the view object's query result. */
    AttributeDefImpl(ViewObjectImpl vo, ResultSetMetaData md, int i) throws SQLException {
        this.vo = vo;
        name = md.getColumnLabel(i + 1);
        index = i;
        sqlType = md.getColumnType(i + 1);
        javaTypeName = md.getColumnClassName(i + 1);
        precision = md.getPrecision(i + 1);
        scale = md.getScale(i + 1);
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    /** The view object filters over its SELECT's columns, so the column is the label. */
    public String getColumnNameForQuery() {
        return name;
    }

    public int getSQLType() {
        return sqlType;
    }

    /**
     * Always true in this stub, whereas an ADF attribute can be defined as not queriable.
     */
    public boolean isQueriable() {
        return true;
    }

    public String getColumnName() {
        return name;
    }

    /** Every attribute is a column of the view object's SELECT. */
    public byte getAttributeKind() {
        return 0;
    }

    public String getJavaTypeName() {
        return javaTypeName;
    }

    public Class getJavaType() {
        try {
            return Class.forName(javaTypeName);
        } catch (ClassNotFoundException e) {
            throw new JboException(e);
        }
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }

    /** The hint &lt;view&gt;.&lt;attribute&gt;.&lt;name&gt; of the settings file, or null. */
    public Object getProperty(String hint) {
        return vo.getSetting(name + "." + hint);
    }
}
