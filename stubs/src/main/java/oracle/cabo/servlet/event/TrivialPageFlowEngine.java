// Stand-in for oracle.cabo.servlet.event.TrivialPageFlowEngine: the page a handler names, else the same page.
package oracle.cabo.servlet.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

public class TrivialPageFlowEngine extends BasePageFlowEngine
{
  protected Page getPage(BajaContext context, Page sourcePage, PageEvent event,
                         EventResult result) throws PageEventException
  {
    if ((result != null) && (result.getResult() instanceof Page))
      return (Page) result.getResult();
    return sourcePage;
  }
}
