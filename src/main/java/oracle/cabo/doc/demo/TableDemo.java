/*
 * Backs a demo table of 998 generated rows. A submit event joins the "foo" value of each row
 * posted for the table "myTestTable" into one string. A goto event pages through the rows in
 * blocks of 30, starting from a 1-based value. Rows are built on demand, and every column of a row
 * reads "Test Data n".
 */
package oracle.cabo.doc.demo;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;

public class TableDemo
{

  // invoked when the "submit" named page event is fired
  public static EventResult doSubmitEvent(BajaContext bc, Page page, PageEvent pe)
  {
    // construct a list of data from the pageevent bound to a table
    DataObjectList DOL = new PageEventFlattenedDataSet(pe, "myTestTable");

    // for simplicity, just collect the "foo" values of the rows
    StringBuffer s = new StringBuffer(40);
    int sz = DOL.getLength();
    for (int i = 0; i < sz; ++i)
    {
      DataObject row = DOL.getItem(i);
      Object value = row.selectValue(null, "foo");
      // StringBuffer.append writes "null" for a missing value, and the values are joined with no
      // separator.
      s.append(value);
    }

    EventResult result = new EventResult(page);
    result.setProperty("case", "submit");
    result.setProperty("result", s);
    return result;
  }

  public static EventResult doGotoEvent(BajaContext bc, Page page, PageEvent pe)
  {

    String valueParam;
    // Any other event name, or a null event, falls back to the first position.
    if (pe != null && "goto".equals(pe.getName()))
      valueParam = pe.getParameter("value");
    else
      valueParam = "1";
    // The posted value is 1-based and made 0-based here, so "31" becomes 30; a value that is not a
    // number throws NumberFormatException.
    int value = Integer.parseInt(valueParam) - 1;

    PagedDataObjectList pageList = new PagedDataObjectList(_TABLE_DATA, _BLOCK_SIZE, value);

    DictionaryData data = new DictionaryData();

    EventResult result = new EventResult(page);

    // The value is stored back in 1-based form, and maxValue is the 998 row count.
    data.put("value", new Integer(value + 1));
    data.put("size", _BLOCK_SIZE);
    data.put("maxValue", new Integer(_TABLE_DATA.getLength()));
    data.put("current", pageList);

    // add the modified properties to the eventResult
    result.setProperty("tableData", data);
    return result;
  }


  private static final Integer _BLOCK_SIZE = new Integer(30);
  private static final DataObjectList _TABLE_DATA = new DummyData(998);


  private static final class DummyData implements DataObjectList
  {
    private final int _size;

    public DummyData(int size)
    {
      _size = size;
    }

    public int getLength()
    {
      return _size;
    }

    public DataObject getItem(final int index)
    {
      // A new object is made on each call, and it ignores the key, so every column of index 4
      // reads "Test Data 5".
      return new DataObject()
      {
        public Object selectValue(RenderingContext rc, Object key)
        {
          return "Test Data " + (index + 1);
        }
      };
    }
  }
}
