// Stand-in for oracle.jbo.common.ampool.PoolMgr: the pools of application modules of this program, by name.
package oracle.jbo.common.ampool;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import oracle.jbo.JboException;
import oracle.jbo.pool.ResourcePoolManager;

/**
 * Registered as a listener in web.xml, it learns the webapp whose settings files
 * (/WEB-INF/jbo/...) the application modules are read from.
 */
public class PoolMgr extends ResourcePoolManager implements ContextPoolManager, ServletContextListener {

    private static final PoolMgr instance = new PoolMgr();
    private static ServletContext context;

    public static PoolMgr getInstance() {
        return instance;
    }

    public void contextInitialized(ServletContextEvent e) {
        context = e.getServletContext();
    }

    public void contextDestroyed(ServletContextEvent e) {
    }

    public ApplicationPool getPool(String name) {
        return (ApplicationPool)pools.get(name);
    }

    /**
     * urlOrConfig is a JDBC URL with the login before its "@" (jdbc:h2:user/password@mem:jbo), or
     * the name of a configuration in /WEB-INF/jbo/&lt;package path&gt;/bc4j.properties
     * (configuration=application module), amName then being that package.
     */
    public void createPool(String poolName, String amName, String urlOrConfig, Hashtable env) {
        String url = null;
        String[] login = null;
        int at = urlOrConfig.indexOf('@');
        if (urlOrConfig.startsWith("jdbc:") && at > 0) {
            String head = urlOrConfig.substring(0, at);
            int c = head.lastIndexOf(':') + 1;
            login = (head.substring(c) + "/").split("/", -1);
            url = head.substring(0, c) + urlOrConfig.substring(at + 1);
        } else {
            String path = "/WEB-INF/jbo/" + (amName.isEmpty() ? "" : amName.replace('.', '/') + "/") +
                "bc4j.properties";
            Properties configs = new Properties();
            try (InputStream in = context.getResourceAsStream(path)) {
                if (in != null)
                    configs.load(in);
            } catch (Exception e) {
                throw new JboException(e);
            }
            amName = configs.getProperty(urlOrConfig);
            if (amName == null)
                throw new JboException("No configuration " + urlOrConfig + " in " + path);
        }
        pools.put(poolName, new ApplicationPool(poolName, context, amName, url,
                                                login == null ? null : login[0],
                                                login == null ? null : login[1], env));
    }

    public Object[] getAllPoolMgrs() {
        return new Object[] { this };
    }
}
