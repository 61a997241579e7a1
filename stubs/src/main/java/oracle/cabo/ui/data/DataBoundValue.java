// Stand-in for oracle.cabo.ui.data.DataBoundValue: a key selected from the current or a named data object.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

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
    Object value = (data == null) ? null : data.selectValue(context, _key);
    if ((value != null) || !(_key instanceof String) || (((String) _key).indexOf('/') < 0))
      return value;
    // a path "a/b/2/c": each step selects from the value of the one before (a number, the item
    // of a list)
    value = data;
    for (String step : ((String) _key).split("/", -1))
    {
      if ((value instanceof DataObjectList) && step.matches("\\d+") &&
          (Integer.parseInt(step) < ((DataObjectList) value).getLength()))
        value = ((DataObjectList) value).getItem(Integer.parseInt(step));
      else if (BeanAdapterUtils.getAdapter(value) != null)
        value = BeanAdapterUtils.getAdapter(value).selectValue(context, step);
      else
        return null;
    }
    return value;
  }

  private final String _namespace;
  private final String _name;
  private final Object _key;
}
