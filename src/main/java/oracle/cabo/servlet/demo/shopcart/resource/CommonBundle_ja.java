/*
 * Supplies the Japanese strings for the same shared page chrome as CommonBundle, written as
 * Unicode escapes so the source stays ASCII. Under the standard ResourceBundle lookup this bundle
 * chains to CommonBundle as its parent, so any key absent here, such as "Return", resolves to the
 * English text.
 */
package oracle.cabo.servlet.demo.shopcart.resource;

import java.util.ListResourceBundle;

/**
 * Japanese version of catalog, delivery, billing, approvers, submit, browseCats,
 * & shoppingCart pages.
 */
public class CommonBundle_ja extends ListResourceBundle 
{
  public Object[][] getContents() 
  {
    return contents;
  }

  /**
   * Keys must match CommonBundle's exactly; only the values are translated.
   */
  static final Object[][] contents = {
    { "MarlinDemo", "Marlin \u30c7\u30e2"  },

    // Global resources
    { "Login",      "\u30ed\u30b0\u30a4\u30f3"  },
    { "Logout",     "\u30ed\u30b0\u30a2\u30a6\u30c8"  },
    { "Preferences","\u30d7\u30ea\u30d5\u30a1\u30ec\u30f3\u30b9"  },
    { "ViewSource", "\u30bd\u30fc\u30b9\u306e\u8868\u793a"  },
    { "Copyright",  "Copyright 2000, Example Corp." },
    
    // Tabs, steps
    { "ShoppingCart",  "\u30b7\u30e7\u30c3\u30d4\u30f3\u30b0\u30fb\u30ab\u30fc\u30c8"  },
    { "Delivery"    ,  "\u914d\u9054" }, 
    { "Billing"     ,  "\u8acb\u6c42\u66f8"  }, 
    { "Approvers"   ,  "\u8a31\u53ef\u8005" }, 
    { "Submit"      ,  "\u9001\u4fe1"  },
    { "Shop"        ,  "\u30b7\u30e7\u30c3\u30d7"  },     
    { "Home"        ,  "\u30db\u30fc\u30e0"  },
    { "OrderHistory",  "\u6ce8\u6587\u66a6"  }
  };
}
