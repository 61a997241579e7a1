// Stand-in for oracle.cabo.share.config.Configuration: named settings of the rendering.
package oracle.cabo.share.config;

import javax.servlet.ServletContext;

public abstract class Configuration
{
  public static final Object BASE_DIRECTORY = "baseDirectory";
  public static final Object HEADLESS = "headless";
  public static final Object DISABLE_CONTENT_COMPRESSION = "disableContentCompression";
  public static final Object IMAGE_SERVLET_URL = "imageServletURL";
  public static final Object USER_STYLE_SHEET = "userStyleSheet";
  public static final Object LOOK_AND_FEEL = "lookAndFeel";
  public static final Object ACCESSIBILITY_MODE = "accessibilityMode";

  public abstract String getName();

  public abstract String getURI(Object key, String contextURI);

  public abstract String getPath(Object key, String contextPath);

  public abstract Object getProperty(Object key);

  /** Makes this configuration known to the servlet context under its name. */
  public void register(ServletContext context)
  {
    _context = context;
    context.setAttribute(_ATTRIBUTE + getName(), this);
  }

  public void unregister()
  {
    if (_context != null)
      _context.removeAttribute(_ATTRIBUTE + getName());
    _context = null;
  }

  public static Configuration getConfiguration(ServletContext context, String name)
  {
    return (Configuration) context.getAttribute(_ATTRIBUTE + name);
  }

  private ServletContext _context;
  private static final String _ATTRIBUTE = "oracle.cabo.share.config.Configuration:";
}
