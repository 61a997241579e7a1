/*
 * Handles table and HGrid column sorting in two phases. doSort records the clicked column and the
 * next sort direction in an EventResult. During rendering, _SORT reads them back to reorder the
 * rows, and _IS_SORTABLE reports each column's header state. The column header is stored under the
 * private _COLUMN_HEADER object, so it is shared only with these data objects and cannot collide
 * with string keys.
 */
package oracle.cabo.servlet.demo.table;

import java.util.Arrays;
import java.util.Comparator;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * This class provides ACE methods to support
 * sort feature in Table and HGrid
 */
public class Sort
{
  public static EventResult doSort(
    BajaContext context, 
    Page page, 
    PageEvent event)
  {
    EventResult result = new EventResult(page);
    
    String columnHeader = event.getParameter("value");
    String state = event.getParameter("state");
    
    // Determine the state that should be current after this sort.
    boolean descending = ("ascending".equals(state));
    
    result.setProperty(_COLUMN_HEADER, columnHeader);
    // The direction toggles: a current state of "ascending" becomes "descending". Any other value,
    // including null and "descending", becomes "ascending".
    result.setProperty("state", descending ? "descending" : "ascending");
    
    return result;
  }
  
  
  ///////////////////////////////////////////////////////////////////////////////
  ///
  /// Data Object for HGrid sorting
  ///

  public static DataObject sort(RenderingContext rc, String ns, String name)
  {
    return _SORT;
  }  
  
  
  public static DataObject getIsSortable(RenderingContext rc, String ns, String name)
  {
    return _IS_SORTABLE;
  }  
    
    
  private static final DataObject _SORT = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object tableData)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);

      // Without an EventResult no sort has happened in this request, so the rows are returned in
      // their original order.
      if (er != null)
      {
        DataObjectList data = (DataObjectList) tableData;

        Object state = er.getProperty("state");
        Object columnHeader = er.getProperty(_COLUMN_HEADER);

        // Convert to an array and use Arrays.sort(...) on that array.
        // Note that for large data sets that would be a very expensive solution.
        DataObject[] dataArray = _convert2Array(data);
        // The rows are ascending only when the stored state is exactly "ascending"; any other
        // value sorts descending.
        Arrays.sort(dataArray, new Comp(rc, columnHeader, "ascending".equals(state)));
        return new ArrayDataSet(dataArray);
      }
      
      return tableData;
    }
  };
  
  private static DataObject[]  _convert2Array(DataObjectList list)
  {
    int sz =  list.getLength();
    DataObject[] data = new DataObject[sz]; 
      for (int i = 0; i < sz; i++) {
            data[i] = list.getItem(i);
      }
      return data;
  }
  
  private static final DataObject _IS_SORTABLE = new TwoArgDataObject()
  {
    protected Object selectValue(RenderingContext rc, Object columnHeader, Object defaultSortable)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);
      // The sorted column's state is read in later from er. That only happens when this header is
      // non-null, which requires er to be non-null.
      Object currentlySortedHeader = (er != null) ? er.getProperty(_COLUMN_HEADER) : null;

      // If there is a currently sorted column, force all others to be sortable (if they aren't already marked as unsortable)
      if (currentlySortedHeader != null &&
          ("ascending".equals(defaultSortable) || "descending".equals(defaultSortable)))
        defaultSortable = "yes";
      
      // For example, with "name" sorted "descending", column "name" returns "descending" and
      // column "age" with default "ascending" returns "yes". A default of "no" is returned
      // unchanged.
      return columnHeader.equals(currentlySortedHeader)
                       ? er.getProperty("state")
                       : defaultSortable;
    }
  };


  private static final class Comp implements Comparator
  {
    public Comp(RenderingContext rc, Object key, boolean ascending)
    {
      _rc = rc;
      _key = key;
      _ascending = ascending;
    }

    public int compare(Object ob1, Object ob2)
    {
      DataObject dob1 = (DataObject) ob1;
      DataObject dob2 = (DataObject) ob2;

      Comparable v1 = (Comparable) dob1.selectValue(_rc, _key);
      Comparable v2 = (Comparable) dob2.selectValue(_rc, _key);

      // null values sort before all others
      int result = (v1 == null) 
                     ? ((v2 == null) ? 0 : -1)
                     : (v2 == null) ? 1 : v1.compareTo(v2);
      // Negating the result also moves nulls to the end for a descending sort: a null v1 against
      // "a" gives -1 ascending and 1 descending.
      return (_ascending ? result : -result);
    }

    private final Object _key;
    private final boolean _ascending;
    private final RenderingContext _rc;

  }

  /**
   * A unique Object is used as the property key, so only code holding this reference can read the
   * stored column header.
   */
  private static final Object _COLUMN_HEADER = new Object();
}
