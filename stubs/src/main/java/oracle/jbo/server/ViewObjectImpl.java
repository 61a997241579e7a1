// Stand-in for oracle.jbo.server.ViewObjectImpl: one SELECT of the settings file, its rows fetched at once, with a current row and a range.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.ReadXMLException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ViewObjectImpl implements ViewObject {

    private final ApplicationModuleImpl am;
    private final String name;
    private final String query;
    private final String orderBy;
    private final boolean readOnly;
    private String where;
    private AttributeDef[] defs;
    private List<Row> rows;
    private int current = -1;
    private int rangeStart;
    private int rangeSize = -1;

    ViewObjectImpl(ApplicationModuleImpl am, String name, String query, String orderBy,
                   boolean readOnly) {
        this.am = am;
        this.name = name;
        this.query = query;
        this.orderBy = orderBy;
        this.readOnly = readOnly;
    }

    public String getName() {
        return name;
    }

    public ApplicationModule getApplicationModule() {
        return am;
    }

    public ViewObject getViewObject() {
        return this;
    }

    /** A changed WHERE clause runs the query again when the rows are next read. */
    public void setWhereClause(String where) {
        // Unlike ADF, which keeps the fetched rows after setWhereClause until executeQuery is
        // called, this stub drops them here, so the next read queries again.
        if (where == null ? this.where != null : !where.equals(this.where))
            rows = null;
        this.where = where;
    }

    public String getWhereClause() {
        return where;
    }

    /** Runs the SELECT, filtered by the WHERE clause over its column names; the first row is current. */
    public void executeQuery() {
        try (Statement st = am.getConnection().createStatement(); ResultSet rs = st.executeQuery(getQuery())) {
            ResultSetMetaData md = rs.getMetaData();
            AttributeDef[] found = new AttributeDef[md.getColumnCount()];
            for (int i = 0; i < found.length; i++)
                found[i] = new AttributeDefImpl(this, md, i);
            List<Row> fetched = new ArrayList<>();
            while (rs.next()) {
                Object[] values = new Object[found.length];
                for (int i = 0; i < values.length; i++)
                    values[i] = toDomain(found[i].getName(), rs.getObject(i + 1));
                fetched.add(new ViewRowImpl(this, values));
            }
            defs = found;
            rows = fetched;
        } catch (SQLException e) {
            throw new JboException(e);
        }
        rangeStart = 0;
        current = rows.isEmpty() ? -1 : 0;
    }

    private List<Row> rows() {
        if (rows == null)
            executeQuery();
        return rows;
    }

    public AttributeDef[] getAttributeDefs() {
        rows();
        return defs.clone();
    }

    public AttributeDef findAttributeDef(String attrName) {
        for (AttributeDef def : getAttributeDefs())
            if (def.getName().equalsIgnoreCase(attrName))
                return def;
        return null;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    private Row moveTo(int index) {
        current = rows().isEmpty() ? -1 : Math.max(0, Math.min(index, rows.size() - 1));
        if (rangeSize > 0 && current < rangeStart)
            rangeStart = Math.max(current, 0);
        if (rangeSize > 0 && current >= rangeStart + rangeSize)
            rangeStart = current - rangeSize + 1;
        return getCurrentRow();
    }

    public Row getCurrentRow() {
        return current < 0 || current >= rows().size() ? null : rows.get(current);
    }

    public Row first() {
        return moveTo(0);
    }

    public Row next() {
        return hasNext() ? moveTo(current + 1) : null;
    }

    public Row previous() {
        return hasPrevious() ? moveTo(current - 1) : null;
    }

    public Row last() {
        return moveTo(rows().size() - 1);
    }

    public boolean hasNext() {
        return current + 1 < rows().size();
    }

    public boolean hasPrevious() {
        return current > 0;
    }

    public int getRangeSize() {
        return rangeSize;
    }

    public void setRangeSize(int size) {
        if (size == rangeSize)
            return;
        rangeSize = size;
        rangeStart = 0;
        moveTo(current);
    }

    public boolean isRangeAtTop() {
        return rangeStart == 0;
    }

    public boolean isRangeAtBottom() {
        return rangeSize < 0 || rangeStart + rangeSize >= rows().size();
    }

    public void scrollRange(int ranges) {
        if (rangeSize <= 0 || rows().isEmpty())
            return;
        // Here the argument counts whole ranges, each of rangeSize rows, and the call returns
        // nothing. ADF's scrollRange counts its argument in rows and returns how many rows it
        // moved.
        rangeStart = Math.max(0, Math.min(rangeStart + ranges * rangeSize, rows.size() - 1));
        current = rangeStart;
    }

    String getSetting(String key) {
        return am.getSetting(name + "." + key);
    }

    /**
     * A ROW column whose attribute names its type in the settings file (&lt;view&gt;.&lt;attribute&gt;.type)
     * becomes that domain, built from the ROW's fields in their order.
     */
    private Object toDomain(String attr, Object value) throws SQLException {
        String type = getSetting(attr + ".type");
        if (type == null || !(value instanceof ResultSet))
            return value;
        ResultSet row = (ResultSet)value;
        row.next();
        Object[] fields = new Object[row.getMetaData().getColumnCount()];
        for (int i = 0; i < fields.length; i++)
            fields[i] = row.getObject(i + 1);
        try {
            return Class.forName(type).getConstructor(Object[].class).newInstance((Object)fields);
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    /** The view objects of a root application module: the full name is the view object's name. */
    public String getFullName() {
        return name;
    }

    /** The first column of the SELECT is the key. */
    public AttributeDef[] getKeyAttributeDefs() {
        return new AttributeDef[] { getAttributeDefs()[0] };
    }

    public Row[] findByKey(Key key, int maxRows) {
        List<Row> found = new ArrayList<>();
        for (Row row : rows())
            if (row.getKey().equals(key) && (maxRows < 0 || found.size() < maxRows))
                found.add(row);
        return found.toArray(new Row[0]);
    }

    public Row[] getAllRowsInRange() {
        int end = rangeSize < 0 ? rows().size() : Math.min(rows().size(), rangeStart + rangeSize);
        return rows.subList(Math.min(rangeStart, end), end).toArray(new Row[0]);
    }

    public Row getRowAtRangeIndex(int index) {
        Row[] range = getAllRowsInRange();
        return index < 0 || index >= range.length ? null : range[index];
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public String getQuery() {
        return "SELECT * FROM (" + query + ") QRSLT" +
            (where == null || where.trim().isEmpty() ? "" : " WHERE " + where) +
            (orderBy == null ? "" : " ORDER BY " + orderBy);
    }

    public String getOrderByClause() {
        return orderBy;
    }

    public int getFetchedRowCount() {
        return rows == null ? 0 : rows.size();
    }

    /** All rows are fetched at once. */
    public int getMaxFetchSize() {
        return -1;
    }

    public boolean isExecuted() {
        return rows != null;
    }

    public boolean isForwardOnly() {
        return false;
    }

    /**
     * Writes to the table of the SELECT's first column: an attribute element names an attribute by
     * its label and sets its column to its text (empty: null); a row whose primary key is in the
     * table updates it, another is inserted. Computed attributes are not written. maxLevels 0
     * reads no rows. The rows are then queried again; the transaction is left to commit.
     */
    public void readXML(Element e, int maxLevels) {
        if (readOnly)
            throw new JboException(name + " is read only");
        try (PreparedStatement st = am.getConnection().prepareStatement(query)) {
            ResultSetMetaData md = st.getMetaData();
            for (Node row = e.getFirstChild(); row != null && maxLevels != 0; row = row.getNextSibling())
                if (row instanceof Element)
                    writeRow((Element)row, md);
        } catch (SQLException x) {
            throw new JboException(x);
        }
        executeQuery();
    }

    private void writeRow(Element row, ResultSetMetaData md) throws SQLException {
        String table = md.getTableName(1);
        List<String> columns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (Node n = row.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element))
                continue;
            AttributeDef def = findAttributeDef(n.getNodeName());
            if (def == null)
                throw new ReadXMLException("No attribute " + n.getNodeName() + " in " + name);
            if (!table.equals(md.getTableName(def.getIndex() + 1)))
                continue;
            columns.add(md.getColumnName(def.getIndex() + 1));
            values.add(n.getTextContent().isEmpty() ? null : n.getTextContent());
        }
        List<String> key = new ArrayList<>();
        try (ResultSet rs = am.getConnection().getMetaData().getPrimaryKeys(null, md.getSchemaName(1), table)) {
            while (rs.next())
                key.add(rs.getString("COLUMN_NAME"));
        }
        if (key.isEmpty() || !columns.containsAll(key))
            throw new ReadXMLException("A row of " + name + " without its key " + key);
        String set = String.join(" = ?, ", columns) + " = ?";
        // The UPDATE, or the INSERT after it, reaches the database at once. ADF's readXML instead
        // changes view rows through their entities and posts those changes with the transaction.
        try (PreparedStatement up = am.getConnection().prepareStatement(
                 "UPDATE " + table + " SET " + set + " WHERE " + String.join(" = ? AND ", key) + " = ?")) {
            for (int i = 0; i < values.size(); i++)
                up.setObject(i + 1, values.get(i));
            for (int i = 0; i < key.size(); i++)
                up.setObject(values.size() + i + 1, values.get(columns.indexOf(key.get(i))));
            if (up.executeUpdate() == 0)
                try (PreparedStatement in = am.getConnection().prepareStatement(
                         "INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES (" +
                         String.join(", ", java.util.Collections.nCopies(columns.size(), "?")) + ")")) {
                    for (int i = 0; i < values.size(); i++)
                        in.setObject(i + 1, values.get(i));
                    in.executeUpdate();
                }
        }
        am.dirty = true;
    }
}
