// Stand-in for oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet: a submitted table read from its event.
package oracle.cabo.servlet.ui.data;

import java.util.Enumeration;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.FlattenedDataSet;

/**
 * A table's own value "key" is the parameter "table:key"; row i's value "key" is the parameter
 * "table:key:i", as GenericRenderer names the fields of a table's rows.
 */
public class PageEventFlattenedDataSet extends FlattenedDataSet
{
  public PageEventFlattenedDataSet(PageEvent event, String tableName)
  {
    _event = event;
    _prefix = tableName + ":";
    int length = 0;
    for (Enumeration e = event.getParameterNames(); e.hasMoreElements(); )
    {
      String name = (String) e.nextElement();
      int colon = name.lastIndexOf(':');
      if (name.startsWith(_prefix) && (colon > _prefix.length()))
      {
        try
        {
          length = Math.max(length, Integer.parseInt(name.substring(colon + 1)) + 1);
        }
        catch (NumberFormatException nfe)
        {
          // a table value whose key holds a colon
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
