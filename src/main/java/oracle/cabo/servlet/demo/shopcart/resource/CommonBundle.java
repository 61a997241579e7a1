/*
 * Supplies the English strings for the shopping-cart demo's shared page chrome as key and text
 * pairs for ListResourceBundle. The tab and step keys match the page keys that
 * ShopCartPageFlowEngine gives to its PageLists, so each key doubles as the lookup for the tab's
 * label.
 */
package oracle.cabo.servlet.demo.shopcart.resource;

import java.util.ListResourceBundle;

/**
 * English version of catalog, delivery, billing, approvers, submit, browseCats,
 * & shoppingCart pages.
 */
public class CommonBundle extends ListResourceBundle 
{
  public Object[][] getContents() 
  {
    return contents;
  }

  /**
   * Each row is a key followed by its text; keys must stay unique and unchanged, since pages look
   * the text up by key.
   */
  static final Object[][] contents = {
    { "Return",     "UIX Components"    },

    // Global resources
    { "Login",      "Login"             },
    { "Logout",     "Logout"            },
    { "Preferences","Preferences"       },
    { "ViewSource", "View Source"       },
    { "Copyright",  "Copyright 2003, Example Corp." },
    
    // Tabs, steps
    { "ShoppingCart",  "Shopping Cart"  },
    { "Delivery"    ,  "Delivery"       }, 
    { "Billing"     ,  "Billing"        }, 
    { "Approvers"   ,  "Approvers"      }, 
    { "Submit"      ,  "Submit"         },
    { "Shop"        ,  "Shop"           },     
    { "Home"        ,  "Home"           },
    { "OrderHistory",  "Order History"  }
  };
}
