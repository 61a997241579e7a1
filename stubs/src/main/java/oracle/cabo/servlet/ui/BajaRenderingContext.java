// Stand-in for oracle.cabo.servlet.ui.BajaRenderingContext: renders a page of a Baja context to its response.
package oracle.cabo.servlet.ui;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * Agent, locale and error log are the Baja context's; the configuration is the one the page
 * broker put on it; data "page" of the controller namespace selects the page's properties, data
 * "eventResult" and "session" the event result's properties and the session's attributes (and,
 * by a dotted key, what those hold).
 */
public class BajaRenderingContext extends ServletRenderingContext
{
  public BajaRenderingContext(BajaContext context, Page page)
  {
    super(_output(context),
          (context.getServletRequest() == null) ? null
                                                : context.getServletRequest().getServletContext(),
          context.getServletRequest());
    _context = context;
    _page = page;
    setConfiguration((Configuration) context.getProperty(CONTROLLER_NAMESPACE, CONFIGURATION_KEY));
  }

  public static BajaContext getBajaContext(RenderingContext context)
  {
    return (context instanceof BajaRenderingContext) ? ((BajaRenderingContext) context)._context
                                                     : null;
  }

  public static Page getPage(RenderingContext context)
  {
    return (context instanceof BajaRenderingContext) ? ((BajaRenderingContext) context)._page
                                                     : null;
  }

  public Agent getAgent()
  {
    return _context.getAgent();
  }

  public LocaleContext getLocaleContext()
  {
    return _context.getLocaleContext();
  }

  public ErrorLog getErrorLog()
  {
    return _context.getErrorLog();
  }

  /** The renderers of the look and feel the Baja context serves, if any. */
  public RendererManager getRendererManager()
  {
    LookAndFeel laf = (LookAndFeel) _context.getService(LookAndFeel.class, null);
    return (laf == null) ? super.getRendererManager() : laf.getRendererManager();
  }

  public DataObject getDataObject(String namespace, String name)
  {
    if (CONTROLLER_NAMESPACE.equals(namespace) && "page".equals(name) && (_page != null))
      return (context, key) -> _page.getProperty(String.valueOf(key));
    if (CONTROLLER_NAMESPACE.equals(namespace) && "eventResult".equals(name))
      return (context, key) -> _select(context, EventResult.getEventResult(_context), key);
    if (CONTROLLER_NAMESPACE.equals(namespace) && "session".equals(name))
      return (context, key) -> _select(context, _context.getServletRequest().getSession(), key);
    return super.getDataObject(namespace, name);
  }

  /**
   * Each name of the dotted path selects from the value before it: a property of an event result,
   * an attribute of a session, else a value of its data object (BeanAdapterUtils: a bean's
   * properties, a map's entries).
   */
  private static Object _select(RenderingContext context, Object value, Object path)
  {
    for (String name : String.valueOf(path).split("\\."))
    {
      if (value instanceof EventResult)
        value = ((EventResult) value).getProperty(name);
      else if (value instanceof HttpSession)
        value = ((HttpSession) value).getAttribute(name);
      else
      {
        DataObject data = BeanAdapterUtils.getAdapter(value);
        value = (data == null) ? null : data.selectValue(context, name);
      }
    }
    return value;
  }

  private static HTMLOutputMethod _output(BajaContext context)
  {
    try
    {
      return (context.getServletResponse() == null) ? null
        : new HTMLOutputMethod(context.getServletResponse().getWriter());
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  public static final String CONTROLLER_NAMESPACE = "http://xmlns.oracle.com/uix/controller";
  /** The key of the Configuration the page broker puts on the Baja context. */
  public static final String CONFIGURATION_KEY = "configuration";

  private final BajaContext _context;
  private final Page _page;
}
