// Stand-in for oracle.cabo.share.config.AccessibilityMode: the accessibility modes of a configuration.
package oracle.cabo.share.config;

public class AccessibilityMode
{
  public static final Object INACCESSIBLE_MODE = "inaccessible";
  public static final Object SCREEN_READER_MODE = "screenReader";
}
