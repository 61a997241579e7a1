// Stand-in for oracle.cabo.ui.data.DictionaryData: a data object over a map.
package oracle.cabo.ui.data;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;

public class DictionaryData implements DataObject
{
  public DictionaryData()
  {
  }

  public DictionaryData(Map<?, ?> values)
  {
    _values.putAll(values);
  }

  public DictionaryData(Object key, Object value)
  {
    put(key, value);
  }

  public void put(Object key, Object value)
  {
    _values.put(key, value);
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    return _values.get(key);
  }

  private final Map<Object, Object> _values = new HashMap<Object, Object>();
}
