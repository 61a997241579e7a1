/*
 * Builds the data object holding three portlet outputs keyed "1", "2" and "3". The first is
 * fetched in the background through a shared URLProducerPool from the address chosen by
 * _contentURL; the other two are fixed HTML links.
 */
package oracle.cabo.servlet.demo.portal;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.io.producer.StringOutputProducer;

/**
 * This class provides data context for a page.
 */
public class PortalData
{
  /**
   * Return the portlet content for the page.
   */
  public static DataObject getContent(RenderingContext rc, String uri, String name)
  {

    DictionaryData dict = new DictionaryData();
    dict.put("1", _urlProducerPool.getOutputProducer(_contentURL(rc, "http://intranet.example/")));
    dict.put("2", new StringOutputProducer("<a href=\"http://intranet.example/cabo\">Cabo</a>"));
    dict.put("3", new StringOutputProducer("<a href=\"http://intranet.example/bali\">Bali</a>"));
    return dict;
  }

  /**
   * The context parameter "portalContentURL", taken relative to the request's address, when it is
   * set; else the given address.
   */
  private static String _contentURL(RenderingContext rc, String address)
  {
    ServletContext context = ServletRenderingContext.getServletContext(rc);
    String setting = (context == null) ? null : context.getInitParameter("portalContentURL");
    if (setting == null)
      return address;
    try
    {
      HttpServletRequest request = (HttpServletRequest) ServletRenderingContext.getServletRequest(rc);
      return new URL(new URL(request.getRequestURL().toString()), setting).toString();
    }
    catch (MalformedURLException e)
    {
      return setting;
    }
  }

  private PortalData()
  {
  }

  private static URLProducerPool _urlProducerPool = new URLProducerPool();

}
