package oracle.cabo.servlet.demo.portal;

import oracle.cabo.ui.RenderingContext;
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

    // Key "1" is fetched in the background; keys "2" and "3" are fixed HTML links.
    DictionaryData dict = new DictionaryData();
    dict.put("1", _urlProducerPool.getOutputProducer("http://intranet.example/"));
    dict.put("2", new StringOutputProducer("<a href=\"http://intranet.example/cabo\">Cabo</a>"));
    dict.put("3", new StringOutputProducer("<a href=\"http://intranet.example/bali\">Bali</a>"));
    return dict;
  }

  private PortalData()
  {
  }

  private static URLProducerPool _urlProducerPool = new URLProducerPool();

}
