/*
 * Supplies a BajaContext for code that runs outside a servlet container. The request, response and
 * state manager getters all return null, while the agent, error log, locale, page encoding and
 * properties are kept in fields. The locale context and the page encoder and decoder are created
 * on the first get unless a setter ran first. Subclasses can change these defaults by overriding
 * deriveLocaleContext or defaultPageEncoders, and dispose unbinds every stored property.
 */
package oracle.cabo.servlet.demo.test;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.ui.UIFactory;
import oracle.cabo.servlet.url.ExtensionPageEncoder;
import oracle.cabo.servlet.url.PageDecoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.util.BindableNamespaceMap;
import oracle.cabo.share.xml.DefaultXMLProvider;
import oracle.cabo.share.xml.XMLProvider;

public class TestBajaContext
  implements BajaContext
{

  public TestBajaContext(
    Agent emulatedAgent
    )
  {
    // A null argument falls back to the agent HttpAgents returns for two null arguments, so the
    // context can still report an agent.
    _agent = (emulatedAgent == null) ? HttpAgents.getAgent(null, null) : emulatedAgent;
    _log   = new BaseErrorLog();
  }

  public HttpServletRequest getServletRequest()
  {
    return null;
  }

  public HttpServletResponse getServletResponse()
  {
    return null;
  }

  public LocaleContext getLocaleContext()
  {
    // Derived once on the first call and cached; a later setLocaleContext(null) makes the next
    // call derive it again.
    if (_localeContext == null)
    {
      _localeContext = deriveLocaleContext();
    }

    return _localeContext;
  }

  public void setLocaleContext(LocaleContext localeContext)
  {
    _localeContext = localeContext;
  }

  public ErrorLog getErrorLog()
  {
    return _log;
  }

  public Agent getAgent()
  {
    return _agent;
  }




  public PageEncoder getPageEncoder()
  {
    if (_encoder == null)
    {
      // Either getter fills both missing halves at once, so the encoder and decoder share one
      // ExtensionPageEncoder unless one of them was set explicitly.
      defaultPageEncoders();
    }

    return _encoder;
  }

  public PageDecoder getPageDecoder()
  {
    if (_decoder == null)
    {
      defaultPageEncoders();
    }

    return _decoder;
  }

  public StateManager getStateManager(boolean createNewIfNull)
  {
    return null;
  }

  public void setPageEncoder(PageEncoder encoder)
  {
    _encoder = encoder;
  }

  public void setPageDecoder(PageDecoder decoder)
  {
    _decoder = decoder;
  }

  public Object getProperty(String namespace, Object key)
  {
    return _properties.get(namespace, key);
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    _properties.put(namespace, key, value);
  }

  /**
   * Returns a service of a particular type from the context,
   * or null if the service is not available.
   *
   * @param serviceClass the Class result that should be returned
   * @param serviceSelector an optional object that selects a particular
   * service.
   */
  public Object getService(
    Class  serviceClass,
    Object serviceSelector)
  {
    // XMLProvider gets a new DefaultXMLProvider on every call and UIFactory quietly gets null; any
    // other class prints the class and selector plus a stack trace, then returns null.
    if (XMLProvider.class.equals(serviceClass))
      return new DefaultXMLProvider();
    else
      if (UIFactory.class.equals(serviceClass))
        return null;

      // Unknown service: report it along with the calling stack
      System.out.println("TestBajaContext.getService: Class:" + serviceClass + " sel:" + serviceSelector);
      (new Exception()).printStackTrace();
      return null;
  }  



  public void dispose()
  {
    _properties.unbindAll();
  }

  protected LocaleContext deriveLocaleContext()
  {
    Locale locale = Locale.getDefault();
    return new LocaleContext(locale);  
  }

  protected void defaultPageEncoders()
  {
    // since we're writing out a ".uix" file on the browser, make
    // sure links also point to ".uix" files
    ExtensionPageEncoder ext = new ExtensionPageEncoder(this, null,".uix");

    // Only unset halves are filled, so an encoder set beforehand survives while the decoder still
    // gets the extension encoder.
    if (_encoder == null)
      setPageEncoder(ext);

    if (_decoder == null)
      setPageDecoder(ext);
  }

  private LocaleContext _localeContext;
  private final ErrorLog _log;
  private final Agent   _agent;

  private PageEncoder _encoder;
  private PageDecoder _decoder;


  /**
   * Namespaced property store shared by getProperty and setProperty; dispose clears it with
   * unbindAll.
   */
  private final BindableNamespaceMap _properties = new BindableNamespaceMap(37);
}
