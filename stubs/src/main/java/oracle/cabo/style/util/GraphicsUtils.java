// Stand-in for oracle.cabo.style.util.GraphicsUtils: tells whether a font family is known.
package oracle.cabo.style.util;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

import oracle.cabo.share.error.ErrorLog;

public class GraphicsUtils
{
  /**
   * True for a logical font name or a family installed in the JVM, ignoring case; otherwise the
   * name is logged and false returned.
   */
  public static boolean isFontName(ErrorLog log, String name)
  {
    if (name != null)
    {
      for (String known : _LOGICAL_NAMES)
        if (known.equalsIgnoreCase(name))
          return true;
      for (String family : GraphicsEnvironment.getLocalGraphicsEnvironment()
                                              .getAvailableFontFamilyNames())
        if (family.equalsIgnoreCase(name))
          return true;
    }
    if (log != null)
      log.logMessage("Unknown font name: " + name);
    return false;
  }

  private static final String[] _LOGICAL_NAMES =
    { Font.DIALOG, Font.DIALOG_INPUT, Font.SERIF, Font.SANS_SERIF, Font.MONOSPACED };
}
