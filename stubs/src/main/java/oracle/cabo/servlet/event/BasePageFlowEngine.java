// Stand-in for oracle.cabo.servlet.event.BasePageFlowEngine: runs the handler, then asks getPage for the next page.
package oracle.cabo.servlet.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

public abstract class BasePageFlowEngine implements PageFlowEngine
{
  public Page handleRequest(BajaContext context, Page sourcePage, PageEvent event,
                            EventHandler defaultEventHandler) throws PageEventException
  {
    // A visitor who is not logged in sees the login page, whose own events still run.
    if ((_loginPage != null) && !_loginPage.getName().equals(sourcePage.getName()) &&
        !isLoggedIn(context, sourcePage))
      return _loginPage;
    EventResult result = null;
    if ((event != null) && (defaultEventHandler != null))
      result = defaultEventHandler.handleEvent(context, sourcePage, event);
    EventResult.setEventResult(context, result);
    return getPage(context, sourcePage, event, result);
  }

  public void setLoginPage(Page loginPage)
  {
    _loginPage = loginPage;
  }

  protected boolean isLoggedIn(BajaContext context, Page page)
  {
    return true;
  }

  protected abstract Page getPage(BajaContext context, Page sourcePage, PageEvent event,
                                  EventResult result) throws PageEventException;

  private Page _loginPage;
}
