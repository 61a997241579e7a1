/*
 * Keeps one UserData per HTTP session, holding the login plus a fresh ShopperState and Cart.
 * createUserData builds it, stores it, its cart and its shopper state under three session keys,
 * and counts the session; getUserData reads it back from a BajaContext or a rendering context, and
 * destroyUserData removes all three keys. ShopCartPageFlowEngine treats a null result as not
 * logged in, so handlers that dereference it depend on createUserData having run first.
 */
package oracle.cabo.servlet.demo.shopcart;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;

/**
 * Session storage for shopping cart attributes.
 */
public final class UserData
{
  public static final String SHOPPING_CART_KEY   = "shoppingCart";
  public static final String SHOPPER_STATE_KEY   = "shopperState";
  
  public final Login        login;
  /**
   * Created with each UserData, so every login starts at the root category with a new cart.
   */
  public final ShopperState shopperState = new ShopperState();
  public final Cart         shoppingCart = new Cart();
  
  public UserData(
    Login login
    )
  {
    this.login = login;
  }
  
  public static UserData createUserData(
    BajaContext context,
    Login       login
    )
  {
    UserData data = new UserData(login);
    
    HttpServletRequest req  = context.getServletRequest();
    HttpSession        sess = req.getSession(true);
    sess.putValue(_USER_DATA_KEY, data);
    // Cart and shopper state are also stored under the public keys, so destroyUserData must remove
    // these alongside the UserData entry.
    sess.putValue(SHOPPING_CART_KEY, data.shoppingCart);    
    sess.putValue(SHOPPER_STATE_KEY, data.shopperState);    
    
    // Approximately reset page history
    PageList.setMaxVisited(0);

    _sIncSessionCount();

    return data;
  }

  public static void destroyUserData(
    BajaContext context
    )
  {
    HttpServletRequest req  = context.getServletRequest();

    // false means no session is created here; with no session there is nothing to remove.
    HttpSession sess    = req.getSession(false);
    
    if (sess != null)
    {
      sess.removeValue(_USER_DATA_KEY);
      sess.removeValue(SHOPPING_CART_KEY);
      sess.removeValue(SHOPPER_STATE_KEY);
    }
  }
    
  public static UserData getUserData(
    BajaContext context
    )
  {
    HttpServletRequest req  = context.getServletRequest();
    HttpSession sess = req.getSession(false);
    
    // Returns null when there is no session or the session holds no UserData yet.
    return (sess == null) ? null : (UserData) sess.getValue(_USER_DATA_KEY);
  }

  public static UserData getUserData(
    RenderingContext context
    )
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(context);
    return getUserData(bc);
  }
  
  /**
   * synchronized because the counter is shared by all request threads; it counts createUserData
   * calls and destroyUserData never lowers it.
   */
  public static synchronized int getSessionCount()
  {
    return _sSessions;
  }

  private static synchronized void _sIncSessionCount()
  {
    _sSessions++;
  }

  private static int    _sSessions = 0;

  private static final String _USER_DATA_KEY = "oracle.cabo.servlet.demo.shopcart.UserData";
}
