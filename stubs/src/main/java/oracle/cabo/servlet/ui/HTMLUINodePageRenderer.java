// Stand-in for oracle.cabo.servlet.ui.HTMLUINodePageRenderer: renders a node tree page as HTML.
package oracle.cabo.servlet.ui;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.RenderingContext;

/** Through the UI factory the Baja context serves; the data of a UIEventResult is added. */
public class HTMLUINodePageRenderer implements PageRenderer
{
  public HTMLUINodePageRenderer(UINodePageDescription description)
  {
    _description = description;
  }

  public void renderPage(BajaContext context, Page page) throws IOException
  {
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
    _description.getRootUINode().render(rc);
    rc.getOutputMethod().endDocument();
  }

  private final UINodePageDescription _description;
}
