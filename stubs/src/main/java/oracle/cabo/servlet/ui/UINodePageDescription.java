// Stand-in for oracle.cabo.servlet.ui.UINodePageDescription: a page given as a node tree.
package oracle.cabo.servlet.ui;

import oracle.cabo.servlet.PageDescription;
import oracle.cabo.ui.UINode;

public interface UINodePageDescription extends PageDescription
{
  public UINode getRootUINode();

  /** The head of the page, or null. */
  public UINode getHTMLHeadUINode();
}
