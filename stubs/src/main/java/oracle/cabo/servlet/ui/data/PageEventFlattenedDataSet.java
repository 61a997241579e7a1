// Stand-in for oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet: the rows of a table sent with a page event.
package oracle.cabo.servlet.ui.data;

import java.util.Enumeration;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.FlattenedDataSet;

/** As many rows as the highest row number sent ("t:key:r") plus one. */
public class PageEventFlattenedDataSet extends FlattenedDataSet
{
  public PageEventFlattenedDataSet(PageEvent event, String tableName)
  {
    _event = event;
    _tableName = tableName;
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    return _event.getParameter(getFlattenedName(_tableName, String.valueOf(key)));
  }

  public int getLength()
  {
    int length = 0;
    String prefix = _tableName + ":";
    for (Enumeration e = _event.getParameterNames(); e.hasMoreElements(); )
    {
      String name = (String) e.nextElement();
      int colon = name.lastIndexOf(':');
      if (name.startsWith(prefix) && (colon > prefix.length()) &&
          name.substring(colon + 1).matches("\\d{1,9}"))
        length = Math.max(length, Integer.parseInt(name.substring(colon + 1)) + 1);
    }
    return length;
  }

  public DataObject getItem(final int index)
  {
    return (context, key) -> selectValue(context, key + ":" + index);
  }

  private final PageEvent _event;
  private final String _tableName;
}
