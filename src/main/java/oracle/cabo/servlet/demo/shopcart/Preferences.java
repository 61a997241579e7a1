package oracle.cabo.servlet.demo.shopcart;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.style.UserStyleSheet;

/**
 * The shopper's preferences, kept in the session.
 */
public class Preferences
{
  /**
   * The style sheet the user chose, or null when none was chosen (or there is no session).
   */
  public static UserStyleSheet getUserStyleSheet(BajaContext context)
  {
    // false means no session is created just to read a preference.
    HttpSession session = context.getServletRequest().getSession(false);
    // Anything stored under the key must be a UserStyleSheet, or the cast throws.
    return (session == null) ? null : (UserStyleSheet) session.getValue(USER_STYLE_SHEET_KEY);
  }

  /**
   * The session key of the chosen style sheet.
   */
  public static final String USER_STYLE_SHEET_KEY = "userStyleSheet";

  private Preferences()
  {
  }
}
