// Stand-in for oracle.cabo.servlet.xml.UIXPageBroker: finds a page's .uix file, runs its events, renders it.
package oracle.cabo.servlet.xml;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;
import oracle.cabo.servlet.event.PageFlowEngine;
import oracle.cabo.servlet.event.TrivialPageFlowEngine;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.DefaultUIFactory;
import oracle.cabo.servlet.ui.UIFactory;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.io.DefaultNameResolver;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * Page "name" is a description registered under that name, else the file the request's
 * getRealPath gives for "/name.uix". An event goes to the global handler of its name, else to the
 * page's own handlers, through the page flow engine the init parameter "pageFlowEngine" names
 * (TrivialPageFlowEngine by default). A request with no event is event "null" to a .uix page
 * that handles it. The UI extensions the init parameter "UIExtensions" names (class names apart
 * by spaces or commas) register their renderers and parsers with the broker.
 */
public class UIXPageBroker
{
  public static final String PAGE_FLOW_ENGINE_PARAM = "pageFlowEngine";
  public static final String UI_EXTENSIONS_PARAM = "UIExtensions";

  public void init(Servlet servlet, ServletConfig config) throws ServletException
  {
    String engine = config.getInitParameter(PAGE_FLOW_ENGINE_PARAM);
    try
    {
      _engine = (engine == null) ? new TrivialPageFlowEngine()
        : (PageFlowEngine) Class.forName(engine).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new ServletException("Cannot make page flow engine " + engine, e);
    }
    String extensions = config.getInitParameter(UI_EXTENSIONS_PARAM);
    for (String name : (extensions == null) ? new String[0] : extensions.trim().split("[\\s,]+"))
    {
      try
      {
        UIExtension extension = (UIExtension) Class.forName(name).getDeclaredConstructor().newInstance();
        extension.registerSelf(_lookAndFeel);
        extension.registerSelf(_parserManager);
      }
      catch (ReflectiveOperationException e)
      {
        throw new ServletException("Cannot make UI extension " + name, e);
      }
    }
  }

  public ParserManager getParserManager()
  {
    return _parserManager;
  }

  public LookAndFeel getLookAndFeel()
  {
    return _lookAndFeel;
  }

  public PageFlowEngine getPageFlowEngine()
  {
    return _engine;
  }

  public void registerGlobalEventHandler(String eventName, EventHandler handler)
  {
    _globalHandlers.put(eventName, handler);
  }

  public void registerPageDescription(String pageName, PageDescription description)
  {
    _descriptions.put(pageName, description);
  }

  public void setUIFactory(UIFactory factory)
  {
    _factory = factory;
  }

  public UIFactory getUIFactory()
  {
    return _factory;
  }

  public ConfigurationImpl createDefaultConfiguration()
  {
    return new ConfigurationImpl("default");
  }

  protected synchronized Configuration getConfiguration(BajaContext context, Page page)
  {
    if (_configuration == null)
      _configuration = createDefaultConfiguration();
    return _configuration;
  }

  public Page handleRequest(BajaContext context, Page page, PageEvent event)
    throws PageEventException
  {
    if (event == null)
      return _handleNullEvent(context, page);
    EventHandler handler = _globalHandlers.get(event.getName());
    if (handler == null)
    {
      try
      {
        PageDescription description = getPageDescription(context, page);
        if (description != null)
          handler = description.getEventHandler(context, page);
      }
      catch (IllegalStateException e)
      {
        throw new PageEventException(e.getCause());
      }
    }
    return _engine.handleRequest(context, page, event, handler);
  }

  /**
   * A .uix page's handler of event "null" takes the request that names no event; its result goes
   * through the page flow engine as that of event "null".
   */
  private Page _handleNullEvent(BajaContext context, Page page) throws PageEventException
  {
    PageDescription description;
    try
    {
      description = getPageDescription(context, page);
    }
    catch (IllegalStateException e)
    {
      description = null; // rendered as a page that cannot be read
    }
    final EventResult result = (description instanceof UINodePageDescription)
      ? description.getEventHandler(context, page).handleEvent(context, page, _NULL_EVENT) : null;
    if (result == null)
      return _engine.handleRequest(context, page, null, null);
    return _engine.handleRequest(context, page, _NULL_EVENT, (bc, p, e) -> result);
  }

  public void renderPage(BajaContext context, Page page) throws IOException, ServletException
  {
    context.setProperty(BajaRenderingContext.CONTROLLER_NAMESPACE,
                        BajaRenderingContext.CONFIGURATION_KEY, getConfiguration(context, page));
    PageRenderer renderer = getPageRenderer(context, page);
    if (renderer == null)
      context.getServletResponse().sendError(404, "No page " + page.getName());
    else
      renderer.renderPage(context, page);
  }

  /** A redirect, the page's renderer, an error for a page that cannot be read, or null. */
  protected PageRenderer getPageRenderer(BajaContext context, Page page)
  {
    final String url = RedirectUtils.getRedirectURL(page);
    if (url != null)
      return (bc, p) -> bc.getServletResponse().sendRedirect(url);
    PageDescription description;
    try
    {
      description = getPageDescription(context, page);
    }
    catch (final IllegalStateException e)
    {
      return (bc, p) -> bc.getServletResponse().sendError(
        500, "Page " + p.getName() + " cannot be read: " + e.getCause().getMessage());
    }
    if (description instanceof UINodePageDescription)
      return _factory.createPageRenderer(context, (UINodePageDescription) description);
    return (PageRenderer) description;
  }

  /** Null when there is no such page; a page that cannot be read throws IllegalStateException. */
  protected PageDescription getPageDescription(BajaContext context, Page page)
  {
    PageDescription description = _descriptions.get(page.getName());
    if (description != null)
      return description;
    String path = context.getServletRequest().getRealPath("/" + page.getName() + ".uix");
    if ((path == null) || !new File(path).isFile())
      return null;
    try
    {
      DefaultNameResolver resolver = new DefaultNameResolver(new File(path), null);
      return PageDescriptionUtils.createPageDescription(
        context, page, resolver, resolver.getProvider(new File(path).getName()));
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static final PageEvent _NULL_EVENT =
    new PageEvent("null", java.util.Collections.<String, String>emptyMap());
  private final Map<String, EventHandler> _globalHandlers =
    new ConcurrentHashMap<String, EventHandler>();
  private final Map<String, PageDescription> _descriptions =
    new ConcurrentHashMap<String, PageDescription>();
  private UIFactory _factory = new DefaultUIFactory();
  private PageFlowEngine _engine = new TrivialPageFlowEngine();
  private Configuration _configuration;
  private final ParserManager _parserManager = new ParserManager();
  private final LookAndFeel _lookAndFeel = new LookAndFeel();
}
