// Stand-in for oracle.cabo.servlet.ui.UINodePageDescriptionProxy: a page description handing every call to another.
package oracle.cabo.servlet.ui;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public abstract class UINodePageDescriptionProxy implements UINodePageDescription
{
  protected abstract UINodePageDescription getPageDescription();

  public UINode getRootUINode()
  {
    return getPageDescription().getRootUINode();
  }

  public UINode getHTMLHeadUINode()
  {
    return getPageDescription().getHTMLHeadUINode();
  }

  public EventHandler getEventHandler(BajaContext context, Page page)
  {
    return getPageDescription().getEventHandler(context, page);
  }

  public void renderStarted(BajaContext context, Page page, RenderingContext rc)
    throws ServletException
  {
    getPageDescription().renderStarted(context, page, rc);
  }
}
