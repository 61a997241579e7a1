// Stand-in for oracle.cabo.share.util.CaboHttpUtils: HTTP helpers.
package oracle.cabo.share.util;

import javax.servlet.http.HttpServletResponse;

public class CaboHttpUtils
{
  public static void setNoCacheHeaders(HttpServletResponse response)
  {
    response.setHeader("Cache-Control", "no-cache");
    response.setHeader("Pragma", "no-cache");
    response.setDateHeader("Expires", 0);
  }
}
