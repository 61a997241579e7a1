package oracle.cabo.servlet.demo.shopcart;

import java.util.Comparator;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * This class represents an item in a users shopping cart. In addition
 * to the Item data, we keep the quantity that the user has ordered from
 * this item.
 */
public final class CartItem implements DataObject
{
  /**
   * This is stock method for sorting cart items by quantity
   */
  private static final Comparator _SORT_BY_QUANTITY = new Comparator()
  {
    // Compares by the quantity ordered and returns only -1, 0 or 1.
    public int compare(Object obj1, Object obj2)
    {
      int i1 = ((CartItem)obj1)._quan;
      int i2 = ((CartItem)obj2)._quan;
      return (i1 < i2) ? -1 : ((i1 == i2) ? 0 : 1);
    }
  };

  /**
   * This is stock method for sorting cart items by price
   */
  private static final Comparator _SORT_BY_PRICE = new Comparator()
  {
    // Compares by unit price, not by the subtotal, and returns only -1, 0 or 1.
    public int compare(Object obj1, Object obj2)
    {
      int i1 = ((CartItem)obj1)._item.getPrice();
      int i2 = ((CartItem)obj2)._item.getPrice();
      return (i1 < i2) ? -1 : ((i1 == i2) ? 0 : 1);
    }
  };

  /**
   * The descending comparators reuse the ascending ones through Invertor.
   */
  private static final Comparator _REVERSE_BY_QUANTITY = new Invertor(CartItem._SORT_BY_QUANTITY);
  private static final Comparator _REVERSE_BY_PRICE    = new Invertor(CartItem._SORT_BY_PRICE);

  /**
   * Creates a CartItem which will hold the item and quantity
   */
  public CartItem(Item i, int q, int index)
  {
    _item = i;
    _quan = q;
    // The index is stored one-based, e.g. a cart holding 2 entries gives a new entry index 3. It
    // is set once and never renumbered.
    _index = index + 1;
  }

  /**
   * Cart-specific keys are checked first. All other keys go to the item, and from there to its
   * category.
   */
  public Object selectValue(RenderingContext context, Object sel)
    {
    if (QUANTITY_KEY.equals(sel))
    {
      return IntegerUtils.getInteger(_quan);
    }

    if (INDEX_KEY.equals(sel))
    {
      return IntegerUtils.getInteger(_index);
    }

    if (SUB_TOTAL_KEY.equals(sel))
    {
      return IntegerUtils.getInteger(getTotalPrice());
    }

    return _item.selectValue(context, sel);
    }

  /**
   * Ask if this instance and the obj parameter represent the
   * same CartItem, i.e. the same Item. Note that this is not
   * the same as two CartItems with the same item and quantity.
   * 
   * This lets the cart find an existing entry for an Item.
   * 
   * @param obj the other object to compare against.
   * @return true if these objects are equal.
   */
  public boolean equals(Object obj)
    {
    // Only the exact class counts; a subclass instance is never equal.
    return ((obj.getClass() == this.getClass()) &&
            ((_item).equals(((CartItem)obj)._item)));
    }

  /**
   * @return the total price of this cart item.
   */
  public int getTotalPrice()
    {
    // For example, price 250 with quantity 3 gives 750.
    return _item.getPrice()*_quan;
    }
  /**
   * @return the quantity of items represented in this cart item.
   */
  public int getQuantity()
    {
    return _quan;
    }

  /**
   * Add inc to the current quantity
   */
  public void addToQuantity(int inc)
  {
    _quan += inc;
  }

  /**
   * @param q the quantity of items represented in this cart item.
   */
  public void setQuantity(int  q)
    {
    _quan = q;
    }

  /**
   * Get the comparator to sort this data set by quantity.
   */
  public static Comparator getQuantityComparator(boolean isAscending)
  {
    return isAscending ? _SORT_BY_QUANTITY : _REVERSE_BY_QUANTITY;
  }

  /**
   * Get the comparator to sort this data set by price.
   */
  public static Comparator getPriceComparator(boolean isAscending)
  {
    return isAscending ? _SORT_BY_PRICE : _REVERSE_BY_PRICE;
  }

  private static final class Invertor implements Comparator
  {
    public Invertor(Comparator comp)
    {
      _comp = comp;
    }

    /**
     * Negating is enough here because the wrapped comparators only return -1, 0 or 1.
     */
    public int compare(Object obj1, Object obj2)
    {
      int i = _comp.compare(obj1, obj2);
      return (-i);
    }
    private final Comparator _comp;
  }

  private int _quan;
  private int _index;
  private final Item _item;

  public static final String QUANTITY_KEY = "quantity";
  public static final String INDEX_KEY = "index";
  public static final String SUB_TOTAL_KEY = "subTotal";
}
