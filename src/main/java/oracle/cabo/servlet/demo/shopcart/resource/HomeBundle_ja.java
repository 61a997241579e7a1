/*
 * Supplies the Japanese strings for the Home page, written as Unicode escapes, under the same keys
 * as HomeBundle. Under the standard ResourceBundle lookup this bundle takes HomeBundle as its
 * parent, so a key missing here falls back to the English text.
 */
package oracle.cabo.servlet.demo.shopcart.resource;

import java.util.ListResourceBundle;

/**
 * Japanese version of the Home page.
 */
public class HomeBundle_ja extends ListResourceBundle 
{
  public Object[][] getContents() 
  {
    return contents;
  }

  /**
   * Every key here matches one in HomeBundle; only the values differ.
   */
  static final Object[][] contents = {
    { "title",                "\u30db\u30fc\u30e0"  },
    { "BrowseCategories",     "\u30ab\u30c6\u30b4\u30ea\u306e\u53c2\u7167"  },
    { "computers",            "\u30b3\u30f3\u30d4\u30e5\u30fc\u30bf\u30fc"  },
    { "hardware",             "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2"  },
    { "NewToPurchasing",      "\u8cfc\u5165\u306e\u306f\u3058\u3081"  },
    { "WelcomeMask",          "\u3088\u3046\u3053\u305d {0}"   },
    { "toSelfService",        "to\u00a0\u30bb\u30eb\u30d5\u00a0\u30b5\u30fc\u30d3\u30b9\u00a0\u8cfc\u5165"},
    { "NumberOfHits",         "\u30d2\u30c3\u30c8\u6570"  },
    { "UserSessions",         "\u30e6\u30fc\u30b5\u30fc\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3"  },
    { "Since",                "\u304b\u3089"          },
    { "PurchasingNews",       "\u8cfc\u5165\u30cb\u30e5\u30fc\u30b9"   },
    { "SaleInfo",             "\n"
                +"    \u30bb\u30fc\u30eb\u30fb\u30bb\u30fc\u30eb\u30fb\u30bb\u30fc\u30eb\uff01 Example \u30ab\u30fc\u30c9\u3092\u4f7f\u3048\u307015%\u5272\u5f15\n"
                +"  "           },
    { "ToDoList",             "\u3059\u308b\u3079\u304d\u4e8b\u306e\u30ea\u30b9\u30c8"   },
    { "Order1234Message",     "\u6ce8\u6587\u756a\u53f71234\u306b\u8a31\u53ef\u304c\u5fc5\u8981"  },
    { "Order1237Message",     "\u6ce8\u6587\u756a\u53f71234\u306b\u30b5\u30a4\u30f3\u304c\u5fc5\u8981"  },
    { "Order2321Message",     "\u6ce8\u6587\u756a\u53f71234\u51e6\u7406\u7d42\u4e86"  },
    { "More",                 "\u3082\u3063\u3068..."  },
    { "OrdersAtAGlance",      "\u6ce8\u6587\u3092\u8abf\u3079\u308b"  },
    { "Order",                "\u6ce8\u6587"                                }, 
    { "Created",              "\u4f5c\u6210\u3057\u307e\u3057\u305f"  },
    { "Status",               "\u30b9\u30c6\u30fc\u30bf\u30b9"                            },
    { "Approved",             "\u8a31\u53ef\u6e08\u307f"  },
    { "Submitted",            "\u9001\u4fe1\u3057\u307e\u3057\u305f"     }
  };
}
