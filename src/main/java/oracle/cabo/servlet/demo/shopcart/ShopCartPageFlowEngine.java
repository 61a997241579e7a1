package oracle.cabo.servlet.demo.shopcart;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;
import oracle.cabo.servlet.event.TrivialPageFlowEngine;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * PageFlowEngine that keeps track of the pages in the shopping cart
 * and the tab organization of the demo.
 */
public class ShopCartPageFlowEngine extends TrivialPageFlowEngine
{
  /**
   * Registers the login page and builds the tab and checkout page lists, publishing them through
   * the static fields read by getTabData and getCheckoutData.
   */
  public ShopCartPageFlowEngine()
  {
    setLoginPage(new Page(_LOGIN_PAGE));
    
    // ShoppingCart page list.
    PageList shopCartList = new PageList(0);
    // The first argument is the key also used as the tab or step text, and the second is the page
    // name.
    shopCartList.addPage("ShoppingCart", "ShopCart");
    shopCartList.addPage("Delivery", "Delivery");
    shopCartList.addPage("Billing", "Billing");
    shopCartList.addPage("Approvers", "Approvers");
    shopCartList.addPage("Submit", "Submit");
    
    // Browsing page list.
    PageList browsingList = new PageList(0);
    browsingList.addPage("Shop", "BrowseCats");
    // Both browsing entries share the "Shop" key, so the Shop tab stays selected whether
    // BrowseCats or Header is showing.
    browsingList.addPage("Shop", "Header");
    
    // Tab organization.
    PageList tabsPageList = new PageList();
    tabsPageList.addPage("Home", "Home");
    // Attaching a sub-list nests the browsing pages under the Shop tab, which lets
    // getPageListContainingPage find them from the top list.
    tabsPageList.addPage("Shop", "BrowseCats", browsingList);
    tabsPageList.addPage("OrderHistory", "OrderHistory");
    tabsPageList.addPage("ShoppingCart", "ShopCart", shopCartList);

    //NOTE: For clarity of example, for each PageList the pageKey is also 
    //      used as the text for the tab.  I18N applications would 
    //      localize this part
    
    // Save for statics.
    _topList = tabsPageList;
    // These statics are overwritten by every engine built, so all engines and sessions share
    // whichever lists were created last.
    _checkoutList = shopCartList;
  }

  protected boolean isLoggedIn(
    BajaContext context,
    Page        page
    )
  {
    // Logged in once user data exists in the session.
    UserData ud = UserData.getUserData(context);
    // A missing session and a session without user data both count as logged out.
    return (ud != null);
  }

  protected Page getPage(
    BajaContext context,
    Page        sourcePage, 
    PageEvent   event,
    EventResult result
    ) throws PageEventException
  {
    Object res = null;
    if (result != null)
      res = result.getResult();

    // Matched by identity, so only the exact CHANGE_STEP_RESULT instance triggers step navigation.
    if (CHANGE_STEP_RESULT == res)
    {
      PageList list = _topList.getPageListContainingPage(sourcePage);
      if (list == null)
      {
        context.getErrorLog().logMessage("Couldn't find source page of series");
        // Staying on the source page keeps the request alive when the page is in no known series.
        return sourcePage;
      }
      
      String value = event.getParameter("value");
      // The "value" parameter is a 1-based step number, so step 3 becomes index 2; a missing or
      // non-numeric value throws NumberFormatException.
      int index = Integer.parseInt(value) - 1;
      
      return list.getPage(sourcePage, index);
    }
    
    // Default processing.
    return super.getPage(context, sourcePage, event, result);
  }  

  
  /**
   * A unique marker object that event handlers return to ask for a step change by number.
   */
  public static final Object CHANGE_STEP_RESULT = new Object();
  
  private static PageList _topList;
  private static PageList _checkoutList;
  
  public static DataObject getTabData(
    RenderingContext context,
    String ns,
    String name
    )
  {
    return _topList;
  }  
  
  public static DataObject getCheckoutData(
    RenderingContext context,
    String ns,
    String name
    )
  {
    return _checkoutList;
  }  
  
  private static final String _LOGIN_PAGE  = "Login";

  public static final String SHOP_CART_DEMO_PATH = "marlin/demo/ShopCart";
}
