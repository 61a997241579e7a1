// Stand-in for oracle.cabo.ui.partial.PartialPageRendererUtils: tells a partial rendering pass.
package oracle.cabo.ui.partial;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

/** The plain host renders the whole page; a request with partial=true is a partial pass. */
public class PartialPageRendererUtils
{
  public static boolean isPartialRenderingPass(RenderingContext context)
  {
    ServletRequest request = ServletRenderingContext.getServletRequest(context);
    return (request != null) && "true".equals(request.getParameter("partial"));
  }
}
