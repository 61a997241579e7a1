// Stand-in for oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet: a table's posted rows read from an event.
package oracle.cabo.servlet.ui.data;

import java.util.Enumeration;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.FlattenedDataSet;

/**
 * Row i answers key with the parameter "table:key:i"; the set answers key with "table:key". The
 * length is one past the highest row index posted.
 */
public class PageEventFlattenedDataSet extends FlattenedDataSet
{
  public PageEventFlattenedDataSet(PageEvent event, String tableName)
  {
    _event = event;
    _prefix = getFlattenedName(tableName, "");
    int length = 0;
    for (Enumeration e = event.getParameterNames(); e.hasMoreElements(); )
    {
      String name = (String) e.nextElement();
      int colon = name.lastIndexOf(':');
      if (name.startsWith(_prefix) && (colon >= _prefix.length()))
      {
        try
        {
          length = Math.max(length, Integer.parseInt(name.substring(colon + 1)) + 1);
        }
        catch (NumberFormatException nfe)
        {
          // a table-level value, not a row's
        }
      }
    }
    _length = length;
  }

  public int getLength()
  {
    return _length;
  }

  public DataObject getItem(final int index)
  {
    return (context, key) -> _event.getParameter(_prefix + key + ":" + index);
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    return _event.getParameter(_prefix + key);
  }

  private final PageEvent _event;
  private final String _prefix;
  private final int _length;
}
