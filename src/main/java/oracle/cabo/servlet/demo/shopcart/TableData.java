/*
 * Presents one fixed-size window of a wrapped DataObjectList as a table page: getItem and
 * getLength shift every row by _start and cap the count at _size, while selectValue reports start,
 * max, size, the window itself and the current sort state to the renderer. ShopperState builds one
 * per category and moves the window with setStart when the table pages, and setSorted moves it
 * back to the first row.
 */
package oracle.cabo.servlet.demo.shopcart;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Data object for table categories.  Just a wrapper around a 
 * standard DataObjectList.
 */
public class TableData implements DataObject, DataObjectList
{
  public static final String START_KEY     = "start";
  public static final String MAX_VALUE_KEY = "max";
  public static final String SIZE_KEY      = "size";
  public static final String ITEMS_KEY     = "items";
  
  /**
   * size is the number of rows shown per page; it is kept as given, with no check for zero or
   * negative values.
   */
  public TableData(
    DataObjectList list,
    int            size
    )
  {
    _list = list;
    _size = size;
  }
  
  public TableData(
    DataObjectList list
    )
  {
    // Pages default to ten rows each.
    this(list, 10);
  }
  
  public void setStart(int start)
  {
    _start = start;
  }
  
  public void setSorted(
    String  columnName, 
    boolean sortedAscending
    )
  {
    // The reported sort key is the column name plus "Sort", so sorting column "price" makes
    // selectValue answer only the key "priceSort".
    _sortedColumnKey = columnName + "Sort";
    _ascending       = sortedAscending;
    
    // Reset first item.
    _start           = 0;
  }
  
  // 
  // DataObjectList implementation
  // 
  public DataObject getItem(
    int row
    )
  {
    // row counts from the window start, so with _start 20 row 3 reads item 23 of the wrapped list;
    // the index is not bounds-checked here.
    return _list.getItem(getIndex(row));
  }
    
  public int getLength()
  {
    int remaining = _list.getLength();
    remaining     = remaining - _start;
    // With 25 items, _start 20 and _size 10, remaining is 5, so the last page shows 5 rows instead
    // of 10.
    return (_size < remaining) ? _size : remaining;
  }
    
  // 
  // DataObject implementation
  // 
  public Object selectValue(
    RenderingContext ctx,
    Object           key
    )
  {
    // _start 20 is reported as 21.
    if (START_KEY.equals(key))
    {
      // The displayed start is 1-based.
      return IntegerUtils.getInteger(_start + 1);
    } 
    else if (MAX_VALUE_KEY.equals(key))
    {
      // max is the length of the whole wrapped list, not of the current window.
      return IntegerUtils.getInteger(_list.getLength());
    } 
    else if (SIZE_KEY.equals(key))
    {
      return IntegerUtils.getInteger(_size);
    }
    else if (ITEMS_KEY.equals(key))
    {
      // Returning this lets the items binding iterate the windowed rows.
      return this;
    } 
    else if (_sortedColumnKey != null && _sortedColumnKey.equals(key))
    {
      return (_ascending) ? "ascending" : "descending";
    }

    // Any other key, including a sort key asked before setSorted, yields null.
    return null;
  }
  
  protected int getIndex(
    int tableIndex
    )
  {
    // Subclasses may override this to change how window rows map to list indexes.
    return _start + tableIndex;
  }

  private int              _start = 0;
  private final int        _size;
  private final DataObjectList _list;

  private String      _sortedColumnKey;
  private boolean     _ascending;
}
