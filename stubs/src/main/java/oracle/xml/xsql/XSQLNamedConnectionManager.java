// Stand-in for oracle.xml.xsql.XSQLNamedConnectionManager: named connections read from XSQLConfig.properties on the class path.
package oracle.xml.xsql;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class XSQLNamedConnectionManager {

    /** &lt;name&gt;.dburl, &lt;name&gt;.username, &lt;name&gt;.password; null if there is no dburl. */
    public static XSQLNamedConnection getNamedConnection(String name, XSQLPageRequest request)
        throws IOException {
        Properties settings = new Properties();
        try (InputStream in = XSQLNamedConnectionManager.class.getResourceAsStream("/XSQLConfig.properties")) {
            if (in != null)
                settings.load(in);
        }
        String url = settings.getProperty(name + ".dburl");
        return url == null ? null : new XSQLNamedConnection(url, settings.getProperty(name + ".username", ""),
                                                            settings.getProperty(name + ".password", ""));
    }
}
