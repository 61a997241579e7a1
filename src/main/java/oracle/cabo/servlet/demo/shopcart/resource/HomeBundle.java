/*
 * Supplies the English strings for the Home page as key and text pairs for ListResourceBundle,
 * covering the welcome banner, the session and hit counters, the news and to-do panels and the
 * order summary table.
 */
package oracle.cabo.servlet.demo.shopcart.resource;

import java.util.ListResourceBundle;

/**
 * English version of the Home page.
 */
public class HomeBundle extends ListResourceBundle 
{
  public Object[][] getContents() 
  {
    return contents;
  }

  /**
   * Keys are looked up by the Home page, so renaming one here requires the same change where the
   * page reads it.
   */
  static final Object[][] contents = {
    { "title",                "Home"                  },
    { "BrowseCategories",     "Browse Categories"     },
    { "computers",            "Computers"             },
    { "hardware",             "Hardware"              },
    { "NewToPurchasing",      "New to Purchasing"     },
    { "WelcomeMask",          "Welcome {0}"           },
    { "toSelfService",        "to\u00a0Self\u00a0Service\u00a0Purchasing"},
    { "NumberOfHits",         "Number of hits"        },
    { "UserSessions",         "User sessions"         },
    { "Since",                "Since"                 },
    { "PurchasingNews",       "Purchasing News"       },
    { "SaleInfo",             "\n"
                +"    Sale Sale Sale! Take 15% off when you use your example card!\n"
                +"  "                                 },
    { "ToDoList",             "To Do List"            },
    { "Order1234Message",     "Order 1234 needs approval" },
    { "Order1237Message",     "Order 1234 needs signature"},
    { "Order2321Message",     "Order 2321 processed"  },
    { "More",                 "More ..."              },
    { "OrdersAtAGlance",      "Orders at a Glance"    },
    { "Order",                "Order"                 }, 
    { "Created",              "Created"               },
    { "Status",               "Status"                },
    { "Approved",             "Approved"              },
    { "Submitted",            "Submitted"             }
  };
}
