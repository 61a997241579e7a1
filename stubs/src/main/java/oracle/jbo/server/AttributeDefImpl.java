// Stand-in for oracle.jbo.server.AttributeDefImpl: a column of the view object's query, by its label.
package oracle.jbo.server;

import oracle.jbo.AttributeDef;

public class AttributeDefImpl implements AttributeDef {

    private final String name;
    private final int index;
    private final int sqlType;
    ViewObjectImpl vo;

    AttributeDefImpl(String name, int index, int sqlType) {
        this.name = name;
        this.index = index;
        this.sqlType = sqlType;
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

    public boolean isQueriable() {
        return true;
    }

    /** The hint &lt;view&gt;.&lt;attribute&gt;.&lt;name&gt; of the settings file, or null. */
    public Object getProperty(String hint) {
        return vo.getSetting(name + "." + hint);
    }
}
