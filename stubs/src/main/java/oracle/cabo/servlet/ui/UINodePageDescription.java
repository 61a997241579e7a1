// Stand-in for oracle.cabo.servlet.ui.UINodePageDescription: a page given as a node tree.
package oracle.cabo.servlet.ui;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public interface UINodePageDescription extends PageDescription
{
  public UINode getRootUINode();

  /** The head of the page, or null. */
  public UINode getHTMLHeadUINode();

  /** Called when the page starts rendering, before its nodes. */
  public default void renderStarted(BajaContext context, Page page, RenderingContext rc)
    throws ServletException
  {
  }
}
