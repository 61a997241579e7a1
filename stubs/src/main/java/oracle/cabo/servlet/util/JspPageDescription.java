// Stand-in for oracle.cabo.servlet.util.JspPageDescription: a page rendered by a JSP, with its event handler.
package oracle.cabo.servlet.util;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;

public class JspPageDescription implements PageDescription, PageRenderer
{
  public JspPageDescription(String name, String jspPath, EventHandler handler)
  {
    _jspPath = jspPath;
    _handler = handler;
  }

  public EventHandler getEventHandler(BajaContext context, Page page)
  {
    return _handler;
  }

  /** Forwards the request to the JSP. */
  public void renderPage(BajaContext context, Page page) throws IOException, ServletException
  {
    context.getServletRequest().getRequestDispatcher(_jspPath)
           .forward(context.getServletRequest(), context.getServletResponse());
  }

  private final String _jspPath;
  private final EventHandler _handler;
}
