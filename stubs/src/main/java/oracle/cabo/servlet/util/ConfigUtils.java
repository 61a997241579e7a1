// Stand-in for oracle.cabo.servlet.util.ConfigUtils: servlet init parameters by name, any case.
package oracle.cabo.servlet.util;

import java.util.Enumeration;

import javax.servlet.ServletConfig;

public class ConfigUtils
{
  /** The init parameter whose name equals the given one ignoring case, or null. */
  public static String getInitParameterIgnoreCase(ServletConfig config, String name)
  {
    for (Enumeration<String> e = config.getInitParameterNames(); e.hasMoreElements(); )
    {
      String param = e.nextElement();
      if (param.equalsIgnoreCase(name))
        return config.getInitParameter(param);
    }
    return null;
  }
}
