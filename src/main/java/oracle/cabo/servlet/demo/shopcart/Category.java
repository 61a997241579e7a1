package oracle.cabo.servlet.demo.shopcart;

import java.util.ArrayList;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;

/**
 * The class represents the categories that the items fall into.
 * The categories are arranged in a strict hierarchy (a single
 * parent with multiple children). A sub-category can either
 * have sub-categories or items, never both -- it's a tree
 * without mixed node/leaf levels.
 */
public class Category implements DataSet
{  

  /**
   * String key for retrieving the name of the category.
   * @see DataObject
   */
  public static final String NAME_KEY        = "name";
  /**
   * String key for retrieving the description of the category.
   * @see DataObject
   */
  public static final String DESCRIPTION_KEY = "description";
  /**
   * String key for retrieving the category ID of the category.
   * @see DataObject
   */
  public static final String ID_KEY          = "ID";
  public static final String LINK_KEY        = "link";
  public static final String TYPE_KEY        = "type";
  public static final String EVENT_NAME      = "BrowseCatalog";

  /**
   * The category joins its parent before getting an ID. A parent that already holds items throws,
   * so the rejected child is never registered.
   */
  public Category(Category parent, String name, String description)
  {
    _parent = parent;
    if (parent != null)
      parent._addSubCategory(this);
    _name = name;
    _description = description;
    // The ID is the position in the static _cats list, e.g. the first category built gets 0.
    // getCategory relies on this.
    _ID = _sAddCategory(this);
  }

  public Category(String name, String description)
  {
    this(null, name, description);
  }

  public int getID()
    {  return _ID; }

  /**
   * @return true if this Category is a leaf node in the hierarchy
   * (see class description)
   */
  public boolean isLeafNode() 
  {
    return !_addedCategories;
  }
  
  /**
   * Add an item to this category
   */
  public void addItem(Item item)
  {
    // Once a subcategory is added, items are refused, and the reverse holds in _addSubCategory.
    if (_addedCategories)
    {
      throw new IllegalStateException("Categories can't contain both items and subcategories");
    }
    _addedItems = true;
    _list.add(item);
  }


  /**
   * Add a subcategory to this category
   */
  private void _addSubCategory(Category cat)
  {
    if (_addedItems)
    {
      throw new IllegalStateException("Categories can't contain both items and subcategories");
    }

    _addedCategories = true;
    _list.add(cat);
  }

  public String getName()
    {  return _name; }

  public Category getParent()
    {  return _parent; }

  public DataObject getItem(int i)
    {  return (DataObject)_list.get(i); }

  public int getLength()
    {  return _list.size(); }
    
  /**
   * Returns a URL for the catalog browsing event on this category.
   */
  public String getLink(RenderingContext rContext)
    {
    BajaContext context = BajaRenderingContext.getBajaContext(rContext);
    Page page =  BajaRenderingContext.getPage(rContext);
    PageEncoder encoder = context.getPageEncoder();
    
    // The link carries only the category ID, as a string, to the BrowseCatalog event on the
    // current page.
    ArrayMap parameters = new ArrayMap(1);

    parameters.put(ID_KEY, IntegerUtils.getString(_ID));

    return encoder.encodePageAndEvent
      (true, page, EVENT_NAME, parameters);
  }

    
  /**
   * The keys "text", "destination", "nodes" and "expandable" serve the tree display. Unknown keys
   * return null.
   */
  public Object selectValue(
    RenderingContext context, 
    Object key
    )
  {
    if (NAME_KEY.equals(key))
    {
      return _name;
    }
    if (DESCRIPTION_KEY.equals(key))
    {
      return _description;
    }

    if (LINK_KEY.equals(key))
    {
      return getLink(context);
    }

    if ("text".equals(key))
    {
      return _name;
    }

    if ("targetFrame".equals(key))
    {
      return "contents";
    }

    if ("destination".equals(key))
    {
      return getLink(context);
    }

    if ("nodes".equals(key))
    {
      // A non-leaf category returns itself as the set of its children.
      return isLeafNode() ? null : this;
    }

    if ("expandable".equals(key))
    {
      return isLeafNode() ? "no" : "collapsed";
    }

    return null;
  }


  public static Category getCategory(int ID)
    {  return (Category)_cats.get(ID); }

  private static int _sAddCategory(Category cat)
    {
    int sz = _cats.size();
    _cats.add(cat);
    return sz;
    }

  private static final ArrayList _cats = new ArrayList(10);

  private final ArrayList _list = new ArrayList(10);
  private boolean _addedItems;
  private boolean _addedCategories;
  private final Category _parent;
  private final int _ID;
  private final String _name;
  private final String _description;
}
