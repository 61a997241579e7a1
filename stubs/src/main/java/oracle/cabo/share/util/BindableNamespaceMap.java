// Stand-in for oracle.cabo.share.util.BindableNamespaceMap: values by namespace and key.
package oracle.cabo.share.util;

import java.util.HashMap;
import java.util.Map;

public class BindableNamespaceMap
{
  public BindableNamespaceMap(int capacity)
  {
    _values = new HashMap<String, Object>(capacity);
  }

  public Object get(String namespace, Object key)
  {
    return _values.get(namespace + " " + key);
  }

  public void put(String namespace, Object key, Object value)
  {
    _values.put(namespace + " " + key, value);
  }

  public void unbindAll()
  {
    _values.clear();
  }

  private final Map<String, Object> _values;
}
