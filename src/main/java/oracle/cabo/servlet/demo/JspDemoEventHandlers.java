/*
 * Holds the event handler for JSP page "a", which the broker registers as a method reference. A
 * "toggle" event returns the TOGGLE_PAGE marker, which JspDemoFlowEngine turns into the other
 * page. Any other event returns null.
 */
package oracle.cabo.servlet.demo;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

/*
 * Event handlers for the JSP demo.
 */
public class JspDemoEventHandlers
{
  public static EventResult handleAEvents(
    BajaContext context, Page sourcePage, PageEvent event
    )
  {
    System.out.println(event);
    if ("toggle".equals(event.getName()))
    {
      return new EventResult(JspDemoFlowEngine.TOGGLE_PAGE);
    }
    return null;
  }

  private JspDemoEventHandlers() {}
}
