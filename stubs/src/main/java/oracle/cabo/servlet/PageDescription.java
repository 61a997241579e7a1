// Stand-in for oracle.cabo.servlet.PageDescription: what a page handles and how it is rendered.
package oracle.cabo.servlet;

import oracle.cabo.servlet.event.EventHandler;

public interface PageDescription
{
  /** The handler of the page's events, or null. */
  public EventHandler getEventHandler(BajaContext context, Page page);
}
