// Stand-in for oracle.cabo.servlet.ui.UIFactory: makes the rendering context and renderer of a page.
package oracle.cabo.servlet.ui;

import java.io.PrintWriter;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.ui.RenderingContext;

public interface UIFactory
{
  public RenderingContext createRenderingContext(BajaContext context, PrintWriter out, Page page,
                                                 String contentType);

  public PageRenderer createPageRenderer(BajaContext context, UINodePageDescription description);
}
