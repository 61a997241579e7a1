// Stand-in for oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet: a table's posted rows read from a page event.
package oracle.cabo.servlet.ui.data;

import java.util.Enumeration;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.FlattenedDataSet;

/** As many rows as the highest row number posted under "root:key:row", plus one. */
public class PageEventFlattenedDataSet extends FlattenedDataSet
{
  public PageEventFlattenedDataSet(PageEvent event, String rootName)
  {
    _event = event;
    _rootName = rootName;
    String prefix = rootName + ":";
    for (Enumeration e = event.getParameterNames(); e.hasMoreElements(); )
    {
      String name = (String) e.nextElement();
      int colon = name.lastIndexOf(':');
      if (name.startsWith(prefix) && (colon > prefix.length()))
      {
        try
        {
          _length = Math.max(_length, Integer.parseInt(name.substring(colon + 1)) + 1);
        }
        catch (NumberFormatException ex)
        {
          // "root:key" of the set itself
        }
      }
    }
  }

  public int getLength()
  {
    return _length;
  }

  public DataObject getItem(final int index)
  {
    return (context, key) -> _event.getParameter(getFlattenedName(_rootName, key + ":" + index));
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    return _event.getParameter(getFlattenedName(_rootName, String.valueOf(key)));
  }

  private final PageEvent _event;
  private final String _rootName;
  private int _length;
}
