// Stand-in for oracle.cabo.servlet.event.EventHandler: handles an event of a page.
package oracle.cabo.servlet.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

public interface EventHandler
{
  public EventResult handleEvent(BajaContext context, Page page, PageEvent event)
    throws PageEventException;
}
