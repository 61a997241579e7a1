package oracle.cabo.servlet.demo.shopcart;

import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ListDataObjectList;

/**
 * Stores the current shopper browsing state.
 */
public class ShopperState
{
  public ShopperState()
  {
    // Every new shopper starts at the root category.
    _setCategory(SampleData.getRootCategory());
  }
  
  /**
   * The index is relative to the current table window, so it is shifted by the table start.
   */
  public Item getRenderedItem(int catIndex)
  {
    return (Item) _catData.getItem(catIndex);
  }

  private void _setCategory(
    Category cat
    )
  {
    _cat = cat;
    // A new TableData is built for each category change, so the table start and sort always reset.
    _catData = new TableData(cat);
  }
  
  private TableData _getCategoryData()
  {
    return _catData;
  }

  private Category _getCategory()
  {
    return _cat;
  }

  /**
   * Given a category id, sets the current category and return category id.
   * If the input id is null or empty, then set the current category to the
   * root and id to 0.
   */  
  private String _setCategory(
    String id
    )
  {
    int catID;
    // A null or empty id falls back to category 0, and the "0" string is returned so the page
    // property is never empty.
    if ((id == null) || ("".equals(id)))
    {
      catID = 0;
      id = "0";
    }
    else
    {
      // A non-numeric id throws NumberFormatException to the event handler.
      catID = Integer.parseInt(id);
    }

    // Set the category for this shopper.
    Category cat = Category.getCategory(catID);
    _setCategory(cat);

    return id;
  }
  
  
  /**
   * Shared handler for the go (page in a table) event.
   */
  public static EventResult doGo(
    BajaContext context,
    Page        page,
    PageEvent   event
    ) throws Throwable
  {
    // Process the event in the context of this user.
    ShopperState sd = UserData.getUserData(context).shopperState;

    //
    // Get the category id from the page properties.
    //
    String id = page.getProperty("id");
    // Without an "id" page property the current category is redisplayed, and only the table start
    // changes.
    if (id != null)
    {
      id = sd._setCategory(id);
    }
    else
    {
      // Redisplaying current category.
      id = String.valueOf(sd._cat.getID());
    }
    
    // Set the start of the table.
    sd._catData.setStart(DemoUtils.getTableStart(event));
    
    Page newPage = new Page(page, "BrowseCats");
    newPage.setProperty("id", id);

    // Done.
    return new EventResult(newPage);
  }

  /**
   * Event handler that maintains the id of the current category.
   */
  public static EventResult doBrowseCatalog(
    BajaContext context,
    Page        page,
    PageEvent   event
    ) throws Throwable
  {

    ShopperState sd = UserData.getUserData(context).shopperState;
    
    // Always go to the BrowseCats page.
    Page newPage = new Page(page, "BrowseCats");

    // Get the category id from request parameters.
    String id    = event.getParameter("ID");
    // The parameter here is "ID" in upper case, unlike the "id" page property used by doGo.
    id = sd._setCategory(id);
    newPage.setProperty("id", id);

    return new EventResult(newPage);
  }

  public static DataObject getShopperState(
    RenderingContext context,
    String ns, 
    String name
    )
  {
    // One shared instance is used, and it resolves the current user's state on each lookup instead
    // of holding it.
    return _SHOP_DATA_OBJECT;
  }

  public static DataObject getRootShopperState(
    RenderingContext context,
    String ns, 
    String name
    )
  {
    return SampleData.getRootCategory(); 
  }

  private static final DataObject _SHOP_DATA_OBJECT = new DataObject()
  {
    public Object selectValue(
      RenderingContext context,
      Object           key 
      )
    {
      // This fails with a NullPointerException when no user data exists in the session.
      ShopperState sd   = UserData.getUserData(context).shopperState;
      Category     cat = sd._getCategory();
      
      if (IS_LEAF_NODE_KEY.equals(key))
      {
        // Convert to a UIX boolean value.
        return (cat.isLeafNode()) ? "true" : "false";
      }
      
      if (BREAD_CRUMBS_KEY.equals(key))
      {
        return __sCreateBreadCrumbsData(cat);
      }
      
      if (CURRENT_CATEGORIES_KEY.equals(key))
      {
        return sd._getCategoryData();
      }
      // Any key not handled above is delegated to the current category.
      return cat.selectValue(context, key);
    }
  };

  public static final String IS_LEAF_NODE_KEY           = "isLeafNode";
  public static final String  BREAD_CRUMBS_KEY          = "breadCrumbs";
  
  public static final String CURRENT_CATEGORIES_KEY = "currentCategories";
  
  static ListDataObjectList __sCreateBreadCrumbsData(Category cat)
  {
    Vector items = new Vector(10);
    // The chain is collected from the current category up to the root, then reversed so crumbs
    // read root first.
    for (; cat != null; cat = cat.getParent())
     items.add(cat);

    _reverse(items);
    
    return new ListDataObjectList(items);
  }
  
  /**
   * Reverses the order of the elements in the specified vector.
   */
  private static Vector _reverse(Vector v)
  {
    int        sz = v.size();
    // The index of the last element in the first half, so an odd middle element stays put: for a
    // size of 5, end is 1, which swaps 0 with 4 and 1 with 3.
    int        end = (sz >> 1) - 1;

    int     i, j;
    
    for (i = 0, j = sz - 1; i <= end; ++i, --j)
    {
      Object t = v.get(i);
      v.set(i, v.get(j));
      v.set(j, t);
    }
    
    return v;
  }
  
  private TableData _catData;
  private Category  _cat;
}
