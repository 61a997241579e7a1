// Stand-in for oracle.cabo.share.config.ConfigurationImpl: settings kept in maps, registered by name.
package oracle.cabo.share.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigurationImpl extends Configuration
{
  public ConfigurationImpl(String name)
  {
    _name = name;
  }

  public void putFullURIAndPath(Object key, String uri, String path)
  {
    _uris.put(key, uri);
    _paths.put(key, path);
  }

  public String getURI(Object key, String contextURI)
  {
    return _uris.get(key);
  }

  public String getPath(Object key, String contextPath)
  {
    return _paths.get(key);
  }

  public void putProperty(Object key, Object value)
  {
    _properties.put(key, value);
  }

  public boolean hasProperty(Object key)
  {
    return _properties.containsKey(key);
  }

  public String getName()
  {
    return _name;
  }

  public Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  public void register()
  {
    _REGISTERED.put(_name, this);
  }

  public static Configuration getConfiguration(String name)
  {
    return _REGISTERED.get(name);
  }

  private final String _name;
  private final Map<Object, String> _uris = new HashMap<Object, String>();
  private final Map<Object, String> _paths = new HashMap<Object, String>();
  private final Map<Object, Object> _properties = new HashMap<Object, Object>();
  private static final Map<String, Configuration> _REGISTERED =
    new ConcurrentHashMap<String, Configuration>();
}
