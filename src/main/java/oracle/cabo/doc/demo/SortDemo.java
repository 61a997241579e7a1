package oracle.cabo.doc.demo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;

public class SortDemo
{
  /*
   * <p>Invoked when a Page Flow Event "sort" is fired.
   * If PageEvent parameter value = salary and state = ascending
   * the next state will be descending.</p>
   */
  public static EventResult doSortEvent(BajaContext bc, Page p, PageEvent pe)
  {
    EventResult result = new EventResult(p);

    result.setProperty("value", pe.getParameter("value"));

    Object state = pe.getParameter("state");

    // Anything other than "ascending", including a missing state, toggles to "ascending".
    result.setProperty("state", "ascending".equals(state) ? "descending" : "ascending");

    return result;
  }

  /**
  * Provide the column sort state dictionary to the sort column header component.
  * The current sort state of the column is a function of the event result.
  */
  public static DataObject getSortedColumnHeader(RenderingContext rc, String namespace, String name)
  {
    return _SORT_COLUMN_HEADER;
  }


  /**
  * Reports the sort state of the column that was sorted by the last event.
  */

  private static final DataObject _SORT_COLUMN_HEADER = new DataObject()
  {
    /**
    * The input key is "value" = column bean property.
    */
    public Object selectValue(RenderingContext rc, Object key)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);
      // The state is reported only for the column that was last sorted; others get null, meaning
      // unsorted.
      if ((er != null) && (key.equals(er.getProperty("value"))))
      {
        return (er.getProperty("state"));
      }
      return null;
    }
  };

  /**
   * Provide the table data to iterator.  In this case, always return unsorted as a baseline
   */
  public static DataObject getTableData(RenderingContext rc, String namespace, String name)
  {
    // Always in creation order, for comparison with the sorted table.
    return new ArrayDataSet(_TABLE_DATA);
  }

  /**
   * Provide the table data to iterator.  In this case sort only if there was an event to do so
   */
  public static DataObject getSortedTableData(RenderingContext rc, String namespace, String name)
  {
    try
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);
      DataObject[] data;
      if (er != null)
      {
        // The shared array is cloned before sorting so the unsorted table and Selection keep the
        // original order.
        data = _TABLE_DATA.clone();
        Object state = er.getProperty("state");
        Object key = er.getProperty("value");
        // A column key the rows do not know yields null values, and the comparator then throws
        // NullPointerException.
        Comparator comp = new DataObjectComparator(rc, key, "ascending".equals(state));

        Arrays.sort(data, comp);
      }
      else
      {
        data = _TABLE_DATA;
      }

    // Only the returned ArrayDataSet is inside the try; any Throwable is rethrown unchecked.
    return new ArrayDataSet(data);
    }
    catch(Throwable t)
    {
      throw rethrow(t);
    }
  }

  /**
   * Random values are generated once per class load and shared by all requests.
   */
  private static final DataObject[] _TABLE_DATA = _sCreateTableData();

  public static DataObject[] getExampleData()
  {
    return _TABLE_DATA;
  }

  private static DataObject[] _sCreateTableData()
  {
    int sz = 24;
    DataObject[] data = new DataObject[sz];
    Random random = new Random();
    String[] bgroups = new String[] { "A", "B", "AB", "O" };

    for (int i = 0; i < sz; ++i)
    {
      String name = "Person " + (i + 1);
      // Ages 15 to 79; phone groups 111 to 998 and 1111 to 9998, so they always have 3 and 4
      // digits.
      int age = random.nextInt(65) + 15;
      String blood = bgroups[random.nextInt(4)];
      int dgt3 = random.nextInt(888)+111;
      int dgt4 = random.nextInt(8888)+1111;
      String phone = "(650) " + dgt3 + "-"+ dgt4;

      data[i] = new Person(name, age, blood, phone);
    }
    return data;
  }


  private final static class DataObjectComparator implements Comparator
  {
    private final RenderingContext _context;
    private final Object _key;
    private final boolean _ascending;

    public DataObjectComparator(RenderingContext context, Object key, boolean ascending)
    {
      _context = context;
      _key = key;
      _ascending = ascending;
    }

    public int compare(Object o1, Object o2)
    {
      DataObject dob1 = (DataObject)o1;
      DataObject dob2 = (DataObject)o2;
      Comparable val1 = (Comparable)dob1.selectValue(_context, _key);
      Object val2 = dob2.selectValue(_context, _key);
      // Both rows must return non-null values of the same Comparable type for the key.
      int comp = val1.compareTo(val2);
      return _ascending ? comp : -comp;
    }
  }


  private final static class Person
    implements DataObject
  {
    private final String _name;
    private final String _blood;
    private final String _phone;
    private final Integer _age;

    public Person(String name, int age, String blood, String phone)
    {
      _name = name;
      _age = new Integer(age);
      _blood = blood;
      _phone = phone;
    }

    public Object selectValue(RenderingContext context, Object key)
    {
      if ("name".equals(key))
        return _name;
      else if ("age".equals(key))
        return _age;
      else if ("blood".equals(key))
        return _blood;
      else if ("phone".equals(key))
        return _phone;

      // Unknown keys return null.
      return null;
    }
  }


  // rethrows any Throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
   // The unchecked cast lets checked exceptions pass through without being declared.
   throw (T) t;
  }


}
