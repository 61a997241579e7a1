// Stand-in for oracle.cabo.ui.data.DataObject: values selected by key.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface DataObject
{
  public Object selectValue(RenderingContext context, Object key);
}
