// Stand-in for oracle.cabo.style.CSSStyle: CSS properties, written as an inline style.
package oracle.cabo.style;

import java.util.LinkedHashMap;
import java.util.Map;

public class CSSStyle
{
  public CSSStyle()
  {
  }

  public CSSStyle(Map<?, ?> properties)
  {
    for (Map.Entry<?, ?> e : properties.entrySet())
      setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
  }

  public void setProperty(String name, String value)
  {
    _properties.put(name, value);
  }

  public String getProperty(String name)
  {
    return _properties.get(name);
  }

  /** "name:value;..." */
  public String toString()
  {
    StringBuilder b = new StringBuilder();
    for (Map.Entry<String, String> e : _properties.entrySet())
      b.append(e.getKey()).append(':').append(e.getValue()).append(';');
    return b.toString();
  }

  private final Map<String, String> _properties = new LinkedHashMap<String, String>();
}
