package oracle.cabo.servlet.demo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

/**
 * LookAndFeelPreferences handles user-requested changes to the look-and-feel of
 * the demo. These changes are stored in the HTTP session.
 */
public class LookAndFeelPreferences
{
  /**
   * Returns the look and feel name. A non-empty "laf" query parameter
   * is stored in the session and returned; otherwise the name stored
   * in the session, if any, is returned.
   * @bajadoc
   */
  static public String getLookAndFeel(BajaContext bc)
  {
    // Any "laf" parameter in the request wins over the session, so a single request with "laf" set
    // changes the preference for the rest of the session.
    String laf = _getQueryParameter(bc, "laf");

    if ((laf != null) && (laf.length() > 0))
    {
      _setLookAndFeel(bc, laf);
      return laf;
    }
    else
    {
      // The session is not created here; a request without "laf" and without a session returns
      // null rather than starting one.
      HttpSession session = _getSession(bc, false);
      if (session == null)
        return null;

      // The key must match the one written by _setLookAndFeel, which spells it out as the same
      // literal.
      return (String) session.getValue(_LAF_NAME_PROPERTY);
    }
  }

  /**
 * Sets the look and feel.
 *
 * <p>Stores the "laf" event parameter, if present, in the session
 * and moves on to the "store" page.</p>
 * @bajadoc
 * */
  static public EventResult setLookAndFeel
    (BajaContext context,
     Page       page,
     PageEvent  event)
  {
    String laf = event.getParameter("laf");
    // A missing parameter leaves the stored value alone, but an empty string is stored, unlike in
    // getLookAndFeel.
    if (laf != null)
      _setLookAndFeel(context, laf);

    return new EventResult(new Page("store"));
  }

  private static void _setLookAndFeel
    (BajaContext bc,
     String laf)
  {
    // Passing true creates the session, so the putValue call below never sees a null session.
    HttpSession session = _getSession(bc, true);
    session.putValue("lookAndFeelName", laf);
  }

  private static String _getQueryParameter
    (BajaContext bc,
     String name)
  {
    HttpServletRequest request = bc.getServletRequest();
    return request.getParameter(name);
  }

  private static HttpSession _getSession
    (BajaContext context,
     boolean createIfNull)
  {
    HttpServletRequest request = context.getServletRequest();
    return request.getSession(createIfNull);
  }

  private LookAndFeelPreferences()
  {
  }


  private static final String _LAF_NAME_PROPERTY = "lookAndFeelName";
}
