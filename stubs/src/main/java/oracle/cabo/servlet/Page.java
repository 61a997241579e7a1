// Stand-in for oracle.cabo.servlet.Page: a page by name, with properties.
package oracle.cabo.servlet;

import java.util.HashMap;
import java.util.Map;

public class Page implements Cloneable
{
  public Page(String name)
  {
    _name = name;
  }

  /** A page of another name with the properties of the given page. */
  public Page(Page page, String name)
  {
    this(name);
    _properties.putAll(page._properties);
  }

  public String getName()
  {
    return _name;
  }

  public void setProperty(String name, String value)
  {
    _properties.put(name, value);
  }

  public String getProperty(String name)
  {
    return _properties.get(name);
  }

  public void setBooleanProperty(String name, boolean value)
  {
    setProperty(name, String.valueOf(value));
  }

  public boolean getBooleanProperty(String name, boolean defaultValue)
  {
    String value = getProperty(name);
    return (value == null) ? defaultValue : Boolean.parseBoolean(value);
  }

  /** A page of the same name with a copy of the properties. */
  public Object clone()
  {
    return new Page(this, _name);
  }

  private final String _name;
  private final Map<String, String> _properties = new HashMap<String, String>();
}
