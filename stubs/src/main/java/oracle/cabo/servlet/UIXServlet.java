// Stand-in for oracle.cabo.servlet.UIXServlet: serves the .uix pages of its folder through a page broker.
package oracle.cabo.servlet;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;
import oracle.cabo.servlet.ui.UIFactory;
import oracle.cabo.servlet.url.ExtensionPageEncoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * Mapped to "/folder/*", it serves "/folder/name.uix" as page "name" (mapped to "*.uix", the
 * path without its extension); other paths go to the container's default servlet. The page
 * broker is the class the init parameter "pageBroker" names (UIXPageBroker by default). A request
 * with an "event" parameter is that event, all request parameters being its parameters (a
 * posted file's being its file name). The
 * request the broker sees takes real paths from the folder, so "/name.uix" is the page's file.
 */
public class UIXServlet extends HttpServlet
{
  public static final String PAGE_BROKER_PARAM = "pageBroker";

  public void init() throws ServletException
  {
    String broker = getInitParameter(PAGE_BROKER_PARAM);
    try
    {
      _broker = (broker == null) ? new UIXPageBroker()
        : (UIXPageBroker) Class.forName(broker).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new ServletException("Cannot make page broker " + broker, e);
    }
    _broker.init(this, getServletConfig());
  }

  protected void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    Context context = new Context(request, response);
    String name = context._encoder.decodePageName(request);
    if (name == null)
    {
      getServletContext().getNamedDispatcher("default").forward(request, response);
      return;
    }
    String eventName = request.getParameter("event");
    PageEvent event = null;
    if (eventName != null)
    {
      Map<String, String> parameters = new HashMap<String, String>();
      for (Enumeration<String> e = request.getParameterNames(); e.hasMoreElements(); )
      {
        String parameter = e.nextElement();
        parameters.put(parameter, request.getParameter(parameter));
      }
      // a file input's parameter is the name of the file sent
      String type = request.getContentType();
      if ((type != null) && type.toLowerCase().startsWith("multipart/form-data"))
        for (Part part : request.getParts())
          if (part.getSubmittedFileName() != null)
            parameters.put(part.getName(), part.getSubmittedFileName());
      event = new PageEvent(eventName, parameters);
    }
    try
    {
      _broker.renderPage(context, _broker.handleRequest(context, new Page(name), event));
    }
    catch (PageEventException e)
    {
      throw new ServletException(e.getCause());
    }
  }

  private class Context implements BajaContext
  {
    Context(final HttpServletRequest request, HttpServletResponse response)
    {
      final String folder = (request.getPathInfo() == null) ? "" : request.getServletPath();
      _request = new HttpServletRequestWrapper(request)
      {
        public String getRealPath(String path)
        {
          return getServletContext().getRealPath(folder + path);
        }

        public ServletContext getServletContext()
        {
          return UIXServlet.this.getServletContext();
        }
      };
      _response = response;
      _encoder = new ExtensionPageEncoder(this, request.getContextPath() + folder, ".uix");
      _agent = HttpAgents.getAgent(request.getHeader("User-Agent"), request.getHeader("Accept"));
    }

    public HttpServletRequest getServletRequest()
    {
      return _request;
    }

    public HttpServletResponse getServletResponse()
    {
      return _response;
    }

    /** The first tag of Accept-Language as language, country and variant ("en-US-noa"). */
    public LocaleContext getLocaleContext()
    {
      String header = _request.getHeader("Accept-Language");
      if ((header == null) || header.trim().isEmpty())
        return new LocaleContext(_request.getLocale());
      String[] tag = header.split("[,;]")[0].trim().split("-", 3);
      return new LocaleContext(new Locale(tag[0], (tag.length > 1) ? tag[1] : "",
                                          (tag.length > 2) ? tag[2] : ""));
    }

    public ErrorLog getErrorLog()
    {
      return UIXServlet.this::log;
    }

    public Agent getAgent()
    {
      return _agent;
    }

    public PageEncoder getPageEncoder()
    {
      return _encoder;
    }

    public Object getProperty(String namespace, Object key)
    {
      return _properties.get(namespace + " " + key);
    }

    public void setProperty(String namespace, Object key, Object value)
    {
      _properties.put(namespace + " " + key, value);
    }

    /** The servlet's ServletConfig and the broker's UIFactory. */
    public Object getService(Class serviceClass, Object serviceSelector)
    {
      if (serviceClass == ServletConfig.class)
        return getServletConfig();
      if (serviceClass == UIFactory.class)
        return _broker.getUIFactory();
      if (serviceClass == ParserManager.class)
        return _broker.getParserManager();
      if (serviceClass == LookAndFeel.class)
        return _broker.getLookAndFeel();
      return null;
    }

    private final HttpServletRequest _request;
    private final HttpServletResponse _response;
    private final ExtensionPageEncoder _encoder;
    private final Agent _agent;
    private final Map<String, Object> _properties = new HashMap<String, Object>();
  }

  private UIXPageBroker _broker;
}
