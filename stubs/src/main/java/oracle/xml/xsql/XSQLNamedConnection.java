// Stand-in for oracle.xml.xsql.XSQLNamedConnection: a database connection of the settings, by name.
package oracle.xml.xsql;

public class XSQLNamedConnection {

    private final String dburl;
    private final String username;
    private final String password;

    XSQLNamedConnection(String dburl, String username, String password) {
        this.dburl = dburl;
        this.username = username;
        this.password = password;
    }

    public String getDburl() {
        return dburl;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
