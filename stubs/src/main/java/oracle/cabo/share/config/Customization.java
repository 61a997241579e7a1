// Stand-in for oracle.cabo.share.config.Customization: settings over a parent configuration.
package oracle.cabo.share.config;

public class Customization extends ConfigurationImpl
{
  public Customization(String id, Configuration parent)
  {
    super(id);
    _parent = parent;
  }

  public String getURI(Object key, String contextURI)
  {
    String uri = super.getURI(key, contextURI);
    return ((uri != null) || (_parent == null)) ? uri : _parent.getURI(key, contextURI);
  }

  public String getPath(Object key, String contextPath)
  {
    String path = super.getPath(key, contextPath);
    return ((path != null) || (_parent == null)) ? path : _parent.getPath(key, contextPath);
  }

  /** A property put here, even a null one, hides the parent's. */
  public Object getProperty(Object key)
  {
    return (hasProperty(key) || (_parent == null)) ? super.getProperty(key)
                                                   : _parent.getProperty(key);
  }

  private final Configuration _parent;
}
