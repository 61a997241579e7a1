/*
 * Picks the next page for the JSP demo from the event result. A null result keeps the current
 * page, the toggle marker swaps between "a" and "b", and any other result is logged and keeps the
 * current page.
 */
package oracle.cabo.servlet.demo;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.BasePageFlowEngine;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;

public class JspDemoFlowEngine extends BasePageFlowEngine
{
  /**
   * The result is compared by reference, so handlers must return this constant itself.
   */
  public static final Object TOGGLE_PAGE = "togglePage";

  protected Page getPage(
    BajaContext context,
    Page        sourcePage,
    PageEvent   event,
    EventResult result
    )
    throws PageEventException
  {
    Page targetPage;

    if (result == null || result.getResult() == null)
    {
      // No result: stay on the same page
      targetPage = sourcePage;
    }
    else if (result.getResult() == TOGGLE_PAGE)
    {
      String name = sourcePage.getName();
      // Any name other than "a" toggles to "a", e.g. "b" goes to "a".
      if (name.equals("a"))
      {
        targetPage = new Page("b");
      }
      else
      {
        targetPage = new Page("a");
      }
    }
    else
    {
      context.getErrorLog().logMessage("Unknown event result: " + result.getResult());
      targetPage = sourcePage;
    }

    return targetPage;
  }
}
