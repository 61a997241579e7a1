/*
 * Holds one shopper's order: the ordered items, delivery fields and a running price total. Items
 * are kept in a Vector that also backs a TableData wrapper, so the cart's table view reads the
 * same list that addItem, updateItem and sort change. Each new cart takes a sequential order
 * number from a static counter.
 */
package oracle.cabo.servlet.demo.shopcart;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * A simple container object for a user's shopping cart
 */
public final class Cart 
  {  
  /**
   * Get the Cart Data for the current user.
   */
  public static DataObject getCartData(
    RenderingContext rc, String ns, String name
    )
  {
    try
    {
      // The cart is exposed through a bean adapter. Any exception is logged and null is returned
      // instead.
      return BeanAdapterUtils.getAdapter(
        UserData.getUserData(rc).shoppingCart
        );
    }
    catch (Exception e) 
    {
      rc.getErrorLog().logError(e); 
      return null;
    }
  }


  /**
   * Get the Cart Data for the current cart.
   */
  public static DataObject getCartTableData(
    RenderingContext rc, String ns, String name
    )
  {
    // This wrapper is built over the same Vector as the cart, so it reflects items added after it
    // was created.
    return UserData.getUserData(rc).shoppingCart._tableData;
  }

  
  public Cart() 
  {
    // Order numbers start at 1000, so the first cart gets 1000 and the next gets 1001.
    _orderNumber = _sGetOrderNumber();
    _date = new Date();
    _taxable="No";
  }

  public void addItem(Item it, int qt)
  {
    // CartItem equality compares only the wrapped Item, so indexOf finds an existing entry
    // whatever its quantity. The index argument matters only when the entry is new.
    CartItem cartItem = new CartItem(it, qt, _cartItems.size());
    int i = _cartItems.indexOf(cartItem);
    if (i < 0) // not already in the cart
    { 
      _cartItems.add(cartItem);
    } 
    else 
    { // add the quantity to the existing entry
      cartItem = (CartItem)_cartItems.get(i); 
      cartItem.addToQuantity(qt);
    }

    // The total grows in both branches. For example, adding an item priced 5 with quantity 2 twice
    // leaves one entry of quantity 4, and the total rises by 20.
    _total += it.getPrice() * qt;
  }

  public void updateItem(int tableIndex, int newqt)
  {
    // The table's row index is mapped through _tableData to a position in _cartItems.
    int i = _tableData.getIndex(tableIndex);
    CartItem cartItem = (CartItem)_cartItems.get(i);

    int oldPrice = cartItem.getTotalPrice();
    int newPrice;
    // A zero or negative quantity removes the entry. For example, an item priced 3 with quantity 4
    // reduced to 2 changes the total by 6 - 12, which is -6.
    if (newqt <= 0)
    {
      _cartItems.remove(i);
      newPrice = 0;
    }
    else
    {
      cartItem.setQuantity(newqt);
      newPrice = cartItem.getTotalPrice();
    }

    _total += (newPrice-oldPrice);
  }
  
  /**
   * @return this cart's order number
   */
  public int getOrderNumber() 
    {  return _orderNumber; }

  public boolean isUrgent() 
    {  return _urgent;  }

  public void setUrgent(boolean urgent) 
    {  _urgent = urgent; }

  public Date getDate() 
    { return _date; }

  public void setDate(Date date) 
    { _date = date; }
    
  public String getProject() 
    { return _project;  }

  public void setProject(String project) 
    { _project = project;  }
    
  public String getCostCenter() 
    { return _costCenter;   }

  public void setCostCenter(String costCenter) 
    { _costCenter = costCenter;  }  
    
  public String getTaxable() 
    { return _taxable;   }

  public void setTaxable(String taxable) 
    { _taxable = taxable;  } 
  
  public void setNote(String note)
  {
    _note = note;
  }
  
  public String getNote()
  {
    return _note;
  }

  public String getWho() 
    { return _who;   }

  public void setWho(String who) 
    { _who = who;  } 
    
  public String getLocation()
  {
    return _location;
  }
  
  public void setLocation(String s)
  {
    _location = s;
  }

  public int getTotal() {return _total;}

  public void setTableStart(int start) 
  { 
    _tableData.setStart(start); 
  }

  public void sort(String columnName, boolean isAscending)
  {
    // Only the quantity and price columns reorder the items. Any other column name only records
    // the sort state below.
    if (columnName.equals(CartItem.QUANTITY_KEY))
    {
      Comparator comp = CartItem.getQuantityComparator(isAscending);
      Collections.sort(_cartItems, comp);
    }

    if (columnName.equals(Item.PRICE_KEY))
    {
      Comparator comp = CartItem.getPriceComparator(isAscending);
      Collections.sort(_cartItems, comp);
    }

    _tableData.setSorted(columnName, isAscending);
  }

  /*
   * Return a set of sequential numbers to track orders
   */
  private static synchronized int _sGetOrderNumber()
    {  return _sOrderNumber++; }

  /**
   * This counter is shared by all carts, and access to it goes through the synchronized method
   * above.
   */
  private static int _sOrderNumber = 1000;
  
  private final int _orderNumber;
  private Date _date;
  private boolean _urgent;
  private String _note;
  private String _location;
  /**
   * This equals the sum of each entry's total price as long as items change only through addItem
   * and updateItem.
   */
  private int _total = 0;
  private String _project; 
  private String _costCenter;
  private String _taxable;
  private String _who;
  private String _quantitySorted;
  private String _priceSorted;

  private final Vector _cartItems = new Vector(10);

  /**
   * Because the table is built over _cartItems itself, sorting the Vector changes the order of the
   * table rows.
   */
  private final TableData _tableData = new TableData(new ListDataObjectList(_cartItems));
}
