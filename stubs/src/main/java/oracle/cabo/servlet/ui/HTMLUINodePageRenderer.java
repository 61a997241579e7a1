// Stand-in for oracle.cabo.servlet.ui.HTMLUINodePageRenderer: renders a node tree page as HTML.
package oracle.cabo.servlet.ui;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.RenderingContext;

/**
 * Through the UI factory the Baja context serves; the data of a UIEventResult is added. Binary
 * output is gathered and sent as UTF-8 bytes with their length.
 */
public class HTMLUINodePageRenderer implements PageRenderer
{
  public HTMLUINodePageRenderer(UINodePageDescription description)
  {
    _description = description;
  }

  public void renderPage(BajaContext context, Page page) throws IOException, ServletException
  {
    HttpServletResponse binaryResponse = context.getServletResponse();
    StringWriter binary = isBinaryOutput(context, page) ? new StringWriter() : null;
    if (binary != null)
      context = _writingTo(context, new PrintWriter(binary));
    HttpServletResponse response = context.getServletResponse();
    response.setContentType("text/html;charset=UTF-8");
    UIFactory factory = (UIFactory) context.getService(UIFactory.class, null);
    if (factory == null)
      factory = new DefaultUIFactory();
    RenderingContext rc = factory.createRenderingContext(context, response.getWriter(), page,
                                                         "text/html");
    EventResult result = EventResult.getEventResult(context);
    if ((result instanceof UIEventResult) && (((UIEventResult) result).getDataProvider() != null))
      rc.addDataProvider(((UIEventResult) result).getDataProvider());
    _description.renderStarted(context, page, rc);
    _description.getRootUINode().render(rc);
    rc.getOutputMethod().endDocument();
    if (binary != null)
    {
      byte[] bytes = binary.toString().getBytes(StandardCharsets.UTF_8);
      binaryResponse.setContentLength(bytes.length);
      binaryResponse.getOutputStream().write(bytes);
    }
  }

  protected boolean isBinaryOutput(BajaContext context, Page page)
  {
    return false;
  }

  /** The Baja context whose response writes to out. */
  private static BajaContext _writingTo(final BajaContext context, final PrintWriter out)
  {
    final HttpServletResponse response = new HttpServletResponseWrapper(context.getServletResponse())
    {
      public PrintWriter getWriter()
      {
        return out;
      }
    };
    return (BajaContext) Proxy.newProxyInstance(
      BajaContext.class.getClassLoader(), new Class[] { BajaContext.class }, (p, m, args) -> {
        if ("getServletResponse".equals(m.getName()))
          return response;
        try
        {
          return m.invoke(context, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      });
  }

  private final UINodePageDescription _description;
}
