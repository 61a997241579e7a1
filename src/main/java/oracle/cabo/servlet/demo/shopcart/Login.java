package oracle.cabo.servlet.demo.shopcart;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.demo.shopcart.resource.HomeBundle;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * The shopper who logged in, and the events of the Login page.
 */
public class Login
{
  public static final String USER_KEY    = "user";
  public static final String WELCOME_KEY = "welcome";

  public Login(String user)
  {
    _user = user;
  }

  public String getUser()
  {
    return _user;
  }

  /**
   * Event handler for the login form: creates the session's user data
   * and goes to the Home page.  Without a user name, the Login page
   * shows again.
   */
  public static EventResult doLogin(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    // A name that is null, empty or only spaces shows the Login page again; otherwise the name is
    // stored trimmed, so "  ann " becomes "ann".
    String user = event.getParameter(USER_KEY);
    if ((user == null) || "".equals(user.trim()))
      return new EventResult(page);

    // The user data is created before going to Home, so the Home page can read the name while it
    // renders.
    UserData.createUserData(context, new Login(user.trim()));
    return new EventResult(new Page(page, "Home"));
  }

  /**
   * Event handler for logging out: the user data goes, and the Login
   * page shows.
   */
  public static EventResult doLogout(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    UserData.destroyUserData(context);
    return new EventResult(new Page(page, "Login"));
  }

  /**
   * Data of the logged-in user: "user" is the name and "welcome" the
   * Home page's greeting.
   */
  public static DataObject getLoginData(
    RenderingContext context,
    String ns,
    String name
    )
  {
    // Every caller gets the same object; the values are looked up in the session each time a key
    // is selected.
    return _LOGIN_DATA_OBJECT;
  }

  private static final DataObject _LOGIN_DATA_OBJECT = new DataObject()
  {
    public Object selectValue(
      RenderingContext context,
      Object           key
      )
    {
      UserData ud = UserData.getUserData(context);
      // With no user data (before login or after logout), every key yields null.
      if (ud == null)
        return null;

      if (USER_KEY.equals(key))
        return ud.login.getUser();

      if (WELCOME_KEY.equals(key))
      {
        // The rendering locale picks both the bundle and the number and date formatting of the
        // message.
        Locale locale = context.getLocaleContext().getLocale();
        String mask = ResourceBundle.getBundle(HomeBundle.class.getName(), locale)
                                    .getString("WelcomeMask");
        // The user name fills argument {0} of the mask, so a mask such as "Welcome, {0}" gives
        // "Welcome, ann".
        return new MessageFormat(mask, locale).format(new Object[] { ud.login.getUser() });
      }

      return null;
    }
  };

  private final String _user;
}
