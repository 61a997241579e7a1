package oracle.cabo.servlet.demo.shopcart;

import java.util.ArrayList;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * The class represents the items in the virtual store. This is not
 * the same as the shopping cart. This class only holds the item.
 */
public final class Item implements DataObject
{
  /**
   * String key for retrieving the short description.
   * @see DataObject
   */
  public static final String SHORT_DESC_KEY = "shortDesc";

  /**
   * String key for retrieving the long description.
   * @see DataObject
   */
  public static final String LONG_DESC_KEY = "longDesc";

  /**
   * String key for retrieving the price. The price is stored as
   * an Integer object.
   * @see DataObject
   */
  public static final String PRICE_KEY = "price";

  /**
   * String key for retrieving the item ID. The ID is stored as
   * an Integer object.
   * @see DataObject
   */
  public static final String ID_KEY = "ID";

  /**
   * @param ID the ID of the item we want.
   * @return an Item instance with the specified ID
   */
  public static Item getItem(int ID)
    {  return (Item)_items.get(ID); }
  
  /**
   * The ID is the position in the static _items list, assigned in construction order, and getItem
   * relies on this.
   */
  public Item(Category cat,
       String shortDesc,
       String longDesc, 
       int price)
    {
    _category = cat;
    _shortDesc = shortDesc;
    _longDesc = longDesc; 
    _price = price;
    _ID = _sAddItem(this);
    }
  

  public int getPrice()
   {  return _price; }
   
  /**
   * Keys that are not item keys fall through to the category. An item therefore also answers
   * "name", "link" and the tree keys with its category's values.
   */
  public Object selectValue(RenderingContext c, Object key)
  {
    if (SHORT_DESC_KEY.equals(key))
    {
      return _shortDesc;
    }
    if (LONG_DESC_KEY.equals(key))
    {
      return _longDesc;
    }
    if (PRICE_KEY.equals(key))
    {
      // The price is a plain int. Cart sorts on it under PRICE_KEY and multiplies it by quantity
      // for subtotals.
      return IntegerUtils.getInteger(_price);
    }
    if (ID_KEY.equals(key))
    {
      return IntegerUtils.getInteger(_ID);
    }
    return _category.selectValue(c, key);
  }
  
  private static int _sAddItem(Item item)
    {
    int sz = _items.size();
    _items.add(item);
    return sz;
    }

  private static final ArrayList _items = new ArrayList(20);

  private final int _price;
  private final int _ID;
  private final String _shortDesc;
  private final String _longDesc;
  private final Category _category;
}
