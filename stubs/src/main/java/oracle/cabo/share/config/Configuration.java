// Stand-in for oracle.cabo.share.config.Configuration: named settings of the rendering.
package oracle.cabo.share.config;

public abstract class Configuration
{
  public static final Object BASE_DIRECTORY = "baseDirectory";
  public static final Object HEADLESS = "headless";
  public static final Object DISABLE_CONTENT_COMPRESSION = "disableContentCompression";
  public static final Object IMAGE_SERVLET_URL = "imageServletURL";

  public abstract String getURI(Object key, String contextURI);

  public abstract String getPath(Object key, String contextPath);

  public abstract Object getProperty(Object key);
}
