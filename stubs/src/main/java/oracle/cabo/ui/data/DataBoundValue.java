// Stand-in for oracle.cabo.ui.data.DataBoundValue: a key selected from the current or a named data object.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public class DataBoundValue implements BoundValue
{
  public DataBoundValue(Object key)
  {
    this(null, null, key);
  }

  public DataBoundValue(String namespace, String name, Object key)
  {
    _namespace = namespace;
    _name = name;
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    DataObject data = (_name == null) ? context.getCurrentDataObject()
                                      : context.getDataObject(_namespace, _name);
    // an empty key (data:attr="@source") binds the data object itself
    if ("".equals(_key))
      return data;
    return (data == null) ? null : data.selectValue(context, _key);
  }

  private final String _namespace;
  private final String _name;
  private final Object _key;
}
