// Stand-in for oracle.jbo.server.ApplicationModuleImpl: the view objects of one settings file over one JDBC connection to the in-memory H2 database.
package oracle.jbo.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;

import org.h2.tools.RunScript;

/**
 * The settings file /WEB-INF/jbo/&lt;name&gt;.properties of the webapp names each view object with
 * its SELECT (&lt;view&gt;.orderBy its order, &lt;view&gt;.readOnly=true
 * forbids inserts). The database is built once, from
 * /WEB-INF/jbo/database.sql, when the first application module is created.
 */
public class ApplicationModuleImpl implements ApplicationModule, Transaction {

    static final String URL = "jdbc:h2:mem:jbo;DB_CLOSE_DELAY=-1";

    private static boolean built;

    private final String name;
    private final Properties views;
    private final Connection connection;
    private final Map<String, ViewObject> viewObjects = new HashMap<>();
    boolean dirty;

    ApplicationModuleImpl(String name, Properties views, Connection connection) {
        this.name = name;
        this.views = views;
        this.connection = connection;
    }

    /** Creates the application module of the webapp's settings file for name. */
    public static ApplicationModule create(ServletContext context, String name) {
        return create(context, name, URL, "", "");
    }

    /** The same over the database at url, logged in as user. */
    public static ApplicationModule create(ServletContext context, String name, String url,
                                           String user, String password) {
        try {
            synchronized (ApplicationModuleImpl.class) {
                if (!built) {
                    try (Connection c = DriverManager.getConnection(URL);
                         InputStream in = context.getResourceAsStream("/WEB-INF/jbo/database.sql")) {
                        RunScript.execute(c, new InputStreamReader(in, StandardCharsets.UTF_8));
                    }
                    built = true;
                }
            }
            Properties views = new Properties();
            try (InputStream in = context.getResourceAsStream("/WEB-INF/jbo/" + name + ".properties")) {
                if (in == null)
                    throw new JboException("No settings for application module " + name);
                views.load(in);
            }
            Connection c = DriverManager.getConnection(url, user, password);
            c.setAutoCommit(false);
            return new ApplicationModuleImpl(name, views, c);
        } catch (Exception e) {
            throw e instanceof JboException ? (JboException)e : new JboException(e);
        }
    }

    public String getName() {
        return name;
    }

    Connection getConnection() {
        return connection;
    }

    /** The settings file's value for key, or null. */
    String getSetting(String key) {
        return views.getProperty(key);
    }

    public synchronized ViewObject findViewObject(String voName) {
        ViewObject vo = viewObjects.get(voName);
        String query = views.getProperty(voName);
        if (vo == null && query != null) {
            vo = new ViewObjectImpl(this, voName, query, views.getProperty(voName + ".orderBy"),
                                    Boolean.parseBoolean(views.getProperty(voName + ".readOnly")));
            viewObjects.put(voName, vo);
        }
        return vo;
    }

    public String getFullName() {
        return name;
    }

    /** The view objects of the settings file, by name. */
    public String[] getViewObjectNames() {
        return views.stringPropertyNames().stream().filter(n -> n.indexOf('.') < 0).sorted()
            .toArray(String[]::new);
    }

    /**
     * Always empty in this stub, unlike the library, which lists the module's view links.
     */
    public String[] getViewLinkNames() {
        return new String[0];
    }

    /**
     * Always empty in this stub, unlike the library, which lists the module's nested application
     * modules.
     */
    public String[] getApplicationModuleNames() {
        return new String[0];
    }

    public Transaction getTransaction() {
        return this;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void commit() {
        try {
            connection.commit();
            dirty = false;
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    public void rollback() {
        try {
            connection.rollback();
            dirty = false;
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }
}
