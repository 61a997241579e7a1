// Stand-in for oracle.cabo.servlet.event.PageFlowEngine: decides the page that follows an event.
package oracle.cabo.servlet.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

public interface PageFlowEngine
{
  public Page handleRequest(BajaContext context, Page sourcePage, PageEvent event,
                            EventHandler defaultEventHandler) throws PageEventException;
}
