// Stand-in for oracle.cabo.ui.partial.PartialPageUtils: sends the browser elsewhere from within a render.
package oracle.cabo.ui.partial;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

public class PartialPageUtils
{
  /**
   * Redirects the response to url, a path of this web program ("/xml/page.uix"); what the page
   * wrote so far is dropped. Without a response (a page not rendered by the page host) it throws.
   */
  public static void forceRedirectURL(RenderingContext context, String url) throws IOException
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(context);
    if (bc == null)
      throw new IOException("No response to redirect to " + url);
    HttpServletResponse response = bc.getServletResponse();
    String contextPath = bc.getServletRequest().getContextPath();
    response.sendRedirect(url.startsWith("/") ? contextPath + url : url);
  }
}
