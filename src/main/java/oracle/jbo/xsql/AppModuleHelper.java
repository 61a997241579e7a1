/*
 * Checks out a pooled application module for one XSQL page request and returns it to the pool
 * afterwards. The constructor derives a pool name and creates that pool in PoolMgr if it is
 * missing, either from a BC4J configuration or from an XSQL named connection. It then checks out a
 * module, which getViewObject searches. pageProcessingCompleted checks the module back in, keeping
 * session state only in "stateful" mode.
 */
package oracle.jbo.xsql;

import java.util.Hashtable;
import java.util.Properties;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboContext;
import oracle.jbo.JboException;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ampool.ApplicationPool;
import oracle.jbo.common.ampool.PoolMgr;
import oracle.xml.xsql.XSQLNamedConnection;
import oracle.xml.xsql.XSQLNamedConnectionManager;
import oracle.xml.xsql.XSQLPageRequest;
import oracle.xml.xsql.XSQLRequestObjectListener;

class AppModuleHelper implements XSQLRequestObjectListener
{
  private static final String CONFPREFIX = "conf:";

  /**
   * The pool and module are set once in the constructor and used until pageProcessingCompleted
   * checks the module in.
   */
  ApplicationPool ap;
  ApplicationModule am;
  String stateMode;

  /**
   * If userConfig is false, configOrConnName is the name of an XSQL connection.
   * If userConfig is true, configOrConnName is the name of a BC4J configuration.
   */
  AppModuleHelper(String amname, String configOrConnName, boolean userConfig,
              String statemode,XSQLPageRequest pageRequest) throws Exception,JboException,ConnectionNotFoundException
  {
    stateMode = statemode;
    // This must be the same name the register methods use, so the getPool lookup below finds the
    // pool they created.
    String poolName = amPoolName(amname, configOrConnName, userConfig);
    if (userConfig)
      registerPoolForAppModUsingConfig(amname, configOrConnName, poolName, pageRequest);
    else
      registerPoolForAppModUsingXSQLConn(amname, configOrConnName, poolName, pageRequest);
    ap = PoolMgr.getInstance().getPool(poolName);
    am = ap.checkout();
  }

  /**
   * For example, amname "pkg.AM" gives "conf:cfg:pkg.AM" for config "cfg", but "connpkg.AM" for
   * connection "conn". The prefix keeps the two kinds of name apart.
   */
  static String amPoolName(String amname, String configOrConnName, boolean userConfig)
  {
    if (userConfig)
      return CONFPREFIX + configOrConnName + ":" + amname;
    else
      return configOrConnName + amname;
  }

  public void pageProcessingCompleted()
  {
    // A null or unrecognized mode falls back to a plain checkin.
    if (stateMode != null  && stateMode.equalsIgnoreCase("stateful"))
        ap.checkinWithSessionState(am);
    else
        ap.checkin(am);
  }

  ViewObject getViewObject(String name)
  {
    return am.findViewObject(name);
  }

  private void registerPoolForAppModUsingXSQLConn(String amname, String connName, String poolName,XSQLPageRequest pageRequest)
  throws Exception,JboException,ConnectionNotFoundException {
    // The pool is created only on first use under this name; later requests reuse it.
    if (PoolMgr.getInstance().getPool(poolName) == null)
    {
      Hashtable env = new Hashtable(2);
      env.put("java.naming.factory.initial", JboContext.JBO_CONTEXT_FACTORY);
      env.put("DeployPlatform", "LOCAL");
      env.put("jbo.jndi.use_default_context", "true");

      Hashtable userData = new Hashtable(1);
      userData.put("IsStatelessRuntime", "true");

      XSQLNamedConnection namedConn =
        XSQLNamedConnectionManager.getNamedConnection(connName,pageRequest);

      if (namedConn == null) throw new ConnectionNotFoundException();
      // Insert "user/password" in front of the "@" of the JDBC URL
      String baseJdbcUrl = namedConn.getDburl();
      // With "jdbc:oracle:thin:@h:1521:s" and user u, password p, the result is
      // "jdbc:oracle:thin:u/p@h:1521:s".
      int atPos = baseJdbcUrl.indexOf("@");
      String newURL1 = baseJdbcUrl.substring(0, atPos);
      String newURL2 = baseJdbcUrl.substring(atPos);

      String newURL = newURL1 + namedConn.getUsername() + "/" + namedConn.getPassword() + newURL2;
      PoolMgr.getInstance().createPool(poolName, amname, newURL, env);
      PoolMgr.getInstance().getPool(poolName).setUserData(userData);
    }
  }

  /**
   * Use the configuration named configOrConnName from BC4J XML configuration file to establish
   * data source for the application module class
   */
  private void registerPoolForAppModUsingConfig(String amname, String configOrConnName, String poolName,XSQLPageRequest pageRequest)
    throws Exception,JboException
  {
    if (PoolMgr.getInstance().getPool(poolName) == null)
    {
      Properties env = new Properties();
      env.put("jbo.jndi.use_default_context", "true");
      // The pool receives the package of the module class together with the configuration name.
      PoolMgr.getInstance().createPool(poolName, packageNameOf(amname), configOrConnName, env);
      PoolMgr.getInstance().getPool(poolName);
    }
  }

  private String packageNameOf(String cname)
  {
    // "a.b.AM" yields "a.b"; a null name or one without a dot yields "".
    if (cname == null) return "";
    int dotPos = cname.lastIndexOf('.');
    if (dotPos >= 0)
    {
      return cname.substring(0, dotPos);
    }
    else
    {
      return "";
    }
  }
}
