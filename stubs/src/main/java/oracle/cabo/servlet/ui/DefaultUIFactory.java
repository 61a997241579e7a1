// Stand-in for oracle.cabo.servlet.ui.DefaultUIFactory: a BajaRenderingContext and an HTML page renderer.
package oracle.cabo.servlet.ui;

import java.io.PrintWriter;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.ui.RenderingContext;

public class DefaultUIFactory implements UIFactory
{
  /** The context writes to the response of the Baja context. */
  public RenderingContext createRenderingContext(BajaContext context, PrintWriter out, Page page,
                                                 String contentType)
  {
    return new BajaRenderingContext(context, page);
  }

  public PageRenderer createPageRenderer(BajaContext context, UINodePageDescription description)
  {
    return new HTMLUINodePageRenderer(description);
  }
}
