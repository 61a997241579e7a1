package oracle.cabo.servlet.demo;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

/**
 * Saves values in the session, and recovers them.  These allow the
 * persistent storage and retrieval of data values between page requests.
 */
public class DemoSessionSave
{
  /**
   * Stores the specified value in the session, assigned to the specified
   * key.  If no session exists, one is created.
   *
   * @param context The Baja context
   * @param key The key to use to store the value in the session
   * @param value The value to store
   */
  public static void putSessionValue(
    BajaContext context,
    String      key,
    Object      value
    )
  {
    // Passing true creates the session, so the returned session is expected to be non-null.
    HttpSession session = _getSession(context, true);
    session.putValue(key, value);
  }

  /**
   * Stores the specified value in the session, assigned to the specified
   * key.  If no session exists, one is created.
   *
   * @param context The rendering context
   * @param key The key to use to store the value in the session
   * @param value The value to store
   */
  public static void putSessionValue(
    RenderingContext context,
    String      key,
    Object      value
    )
  {
    HttpSession session = _getSession(context, true);
    session.putValue(key, value);
  }

  /**
   * Obtains the value assigned to the specified key within the session.
   * If the session or key cannot be found, a null is returned.
   *
   * @param context The Baja context
   * @param key The key, in the session, in which the value is stored
   * @return The value stored within the session, or null
   */
  public static Object getSessionValue(
    BajaContext context,
    String      key
    )
  {
    return getSessionValue(context, key, null);
  }

  /**
   * Obtains the value assigned to the specified key within the session.
   * If the session or key cannot be found, the default value is returned.
   *
   * @param context The Baja context
   * @param key The key, in the session, in which the value is stored
   * @param defaultValue Default value returned if no value is found
   * @return The value stored within the session, or the default value
   */
  public static Object getSessionValue(
    BajaContext context,
    String      key,
    Object      defaultValue
    )
  {
    // Passing false never creates a session just to read from it; a null session yields the
    // default.
    HttpSession session = _getSession(context, false);
    return _getSessionValue(session, key, defaultValue);
  }

  /**
   * Obtains the value assigned to the specified key within the session.
   * If the session or key cannot be found, a null is returned.
   *
   * @param context The rendering context
   * @param key The key, in the session, in which the value is stored
   * @return The value stored within the session, or null
   */
  public static Object getSessionValue(
    RenderingContext context,
    String      key
    )
  {
    return getSessionValue(context, key, null);
  }

  /**
   * Obtains the value assigned to the specified key within the session.
   * If the session or key cannot be found, the default value is returned.
   *
   * @param context The rendering context
   * @param key The key, in the session, in which the value is stored
   * @param defaultValue Default value returned if no value is found
   * @return The value stored within the session, or the default value
   */
  public static Object getSessionValue(
    RenderingContext context,
    String      key,
    Object      defaultValue
    )
  {
    HttpSession session = _getSession(context, false);
    return _getSessionValue(session, key, defaultValue);
  }

  /*
   * Helper method.
   */
  private static Object _getSessionValue(
    HttpSession session,
    String      key,
    Object      defaultValue
    )
  {
    // A stored null cannot be told apart from a missing key; both return defaultValue.
    Object value = defaultValue;
    if (session != null)
    {
      Object tmpValue = session.getValue(key);
      if (tmpValue != null)
      {
        value = tmpValue;
      }
    }

    return value;
  }
  /*
   * Retrieves the session from the rendering context, falling back to
   * the Baja context.  If createSession is set to true, we'll create
   * the session if it doesn't already exist.
   */
  private static HttpSession _getSession(
    RenderingContext context,
    boolean          createSession
    )
  {
    ServletRequest request = null;
    HttpSession    session = null;
    // The fallback below runs for other context types, or when the request has no session and none
    // is created.
    if (context instanceof ServletRenderingContext)
    {
      request = ((ServletRenderingContext) context).getServletRequest();
    }

    if (request instanceof HttpServletRequest)
    {
      session =
        ((HttpServletRequest) request).getSession(createSession);
    }

    if (session == null)
    {
      // getBajaContext must find a Baja context here; otherwise the lookup below fails.
      return _getSession(
        BajaRenderingContext.getBajaContext(context),
        createSession);
    }
    else
    {
      return session;
    }
  }

  /*
   * Retrieves the session from the Baja context.  If
   * createSession is set to true, we'll create the session if it
   * doesn't already exist.
   */
  private static HttpSession _getSession(
    BajaContext bajaContext,
    boolean     createSession
    )
  {
    // Always asks the request tied to the Baja context.
    return bajaContext.getServletRequest().getSession(createSession);
  }
}
