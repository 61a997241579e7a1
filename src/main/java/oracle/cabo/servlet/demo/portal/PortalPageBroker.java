/*
 * Page broker for the portal demo. It makes every page render as binary output and treats pages
 * whose names end in ".gif" or ".jpg" apart: events for them leave the current page in place, and
 * rendering them writes nothing here.
 */
package oracle.cabo.servlet.demo.portal;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.demo.DemoUIXPageBroker;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;
import oracle.cabo.servlet.ui.DefaultUIFactory;
import oracle.cabo.servlet.ui.HTMLUINodePageRenderer;
import oracle.cabo.servlet.ui.UINodePageDescription;

public class PortalPageBroker extends DemoUIXPageBroker
{
  public void init(Servlet servlet, ServletConfig config)
    throws javax.servlet.ServletException
  {
    super.init(servlet, config);

    // render all pages as binary output
    setUIFactory(new DefaultUIFactory()
    {
      public PageRenderer createPageRenderer(BajaContext context,
                                             UINodePageDescription desc)
      {
        return new HTMLUINodePageRenderer(desc)
          {
            protected boolean isBinaryOutput(BajaContext context, Page page)
            {
              return true;
            }
          };
      }
    });
  }

  public Page handleRequest(BajaContext context,
                            Page page,
                            PageEvent event)
    throws PageEventException
  {
    String name = page.getName();
    // The match is case-sensitive on the page name, so "logo.GIF" still goes through normal event
    // handling.
    if (name.endsWith(".gif") || name.endsWith(".jpg"))
    {
      // Preserve current page.
      return page;
    }

    return super.handleRequest(context, page, event);
  }

  public void renderPage(BajaContext context, Page page)
    throws IOException, ServletException
  {
    String name = page.getName();
    if (name.endsWith(".gif") || name.endsWith(".jpg"))
    {
      // Returning before the superclass call skips rendering entirely for image pages.
      return;
    }

    super.renderPage(context, page);
  }
}
