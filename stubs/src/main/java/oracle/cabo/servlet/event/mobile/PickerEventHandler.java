// Stand-in for oracle.cabo.servlet.event.mobile.PickerEventHandler: keeps a form's values while a picker page is shown.
package oracle.cabo.servlet.event.mobile;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.UUID;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;

/**
 * An event without a "tok" parameter goes to the picker (handlePreType); one coming back with
 * the token saveState gave goes to handlePostType.
 */
public abstract class PickerEventHandler implements EventHandler
{
  public EventResult handleEvent(BajaContext context, Page page, PageEvent event)
    throws PageEventException
  {
    try
    {
      return (event.getParameter("tok") == null) ? handlePreType(context, page, event)
                                                 : handlePostType(context, page, event);
    }
    catch (IOException e)
    {
      throw new PageEventException(e);
    }
  }

  /** Keeps the event's parameters as a Dictionary in the session under the token it returns. */
  public String saveState(BajaContext context, Page page, PageEvent event) throws IOException
  {
    Hashtable state = new Hashtable();
    for (Enumeration e = event.getParameterNames(); e.hasMoreElements(); )
    {
      String name = (String) e.nextElement();
      if (event.getParameter(name) != null)
        state.put(name, event.getParameter(name));
    }
    String tok = "picker-" + UUID.randomUUID();
    context.getServletRequest().getSession(true).setAttribute(tok, state);
    return tok;
  }

  protected abstract EventResult handlePreType(BajaContext context, Page page, PageEvent event)
    throws IOException;

  protected abstract EventResult handlePostType(BajaContext context, Page page, PageEvent event)
    throws IOException;
}
