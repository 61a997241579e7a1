/*
 * Parses the portal namespace: a "meta" extension element is handed to PortalMetaNodeParser, and
 * when the enclosing element ends, the resulting Map of portlet names to source URLs wraps the
 * page description. At each render start, the wrapper asks the extension's URLProducerPool for a
 * fresh producer per URL, which starts the fetch on a pool thread. It then publishes the producers
 * as the "portlets" data object in the portal namespace before the wrapped page renders.
 */
package oracle.cabo.servlet.demo.portal;

import java.util.Dictionary;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.servlet.ui.UINodePageDescriptionProxy;
import oracle.cabo.share.xml.BaseParserExtension;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.provider.FixedDataProvider;

import org.xml.sax.Attributes;

/**
 * XML parser extension for the portal demo namespace.
 * A "meta" extension element on a page lists the portlets
 * whose content is fetched from their source URLs.
 */
class PortalParserExtension extends BaseParserExtension
{
  /**
   * Accessor for the shared instance
   */
  public static PortalParserExtension sharedInstance()
  {
    return _sInstance;
  }

  public PortalParserExtension()
  {
  }


  public NodeParser startExtensionElement (ParseContext context,
                                                   String namespace,
                                                   String localName,
                                                   Attributes attrs)
  {
    // Only the "meta" element gets a parser; any other local name gets null.
    if ("meta".equals(localName))
    {
      return new PortalMetaNodeParser();
    }
    return null;
  }


  public Object elementEnded(ParseContext context,
                             String namespace,
                             String localName,
                             Object parsed,
                             Dictionary extensionData)
  {
    // If ANY unknown extensions are seen,
    // then log a warning.
    Object metaMap = extensionData.get("meta");
    // Keys other than "meta" are counted, so {meta, foo} logs the warning and {meta} alone does
    // not.
    if (extensionData.size() - (metaMap == null ? 0 : 1) != 0)
    {
      logWarning(context,
                 "Unknown Portal attributes",
                 null);
    }


    if (metaMap != null)
    {
      // On a non-page element the meta data is dropped with a warning, and the parsed object is
      // returned unwrapped.
      if (!(parsed instanceof UINodePageDescription))
      {
        logWarning(context,
                   "portal:meta is only allowed on a <page> element",
                   null);
      }
      else
      {
        // Wrap the page so that the portlet producers are
        // registered when rendering starts.
        parsed = new PortalPageDescription(this, 
          (UINodePageDescription)parsed, (Map)metaMap);
      }
    }
    return parsed;
  }

  //=-=- Implementation details -=-=
  private static final PortalParserExtension _sInstance =
               new PortalParserExtension();

  /**
   * Page description proxy that provides the portlet content
   * named in the "meta" extension as the "portlets" data object.
   */
  private static class PortalPageDescription
    extends UINodePageDescriptionProxy
  {
    public PortalPageDescription(PortalParserExtension parserExtension, 
                                 UINodePageDescription rawDesc,
                                 Map metaMap)
    {
      this.parserExtension = parserExtension;
      _description = rawDesc;
      _meta = metaMap;
    }

    public void renderStarted(BajaContext bc, Page page, RenderingContext rc)
      throws ServletException
    {
      DictionaryData portlets = new DictionaryData();

      Iterator keys = _meta.keySet().iterator();
      while (keys.hasNext())
      {
         Object name = keys.next();
         String uri = (String)_meta.get(name);
         if (uri != null)
         {
           // getOutputProducer without reuse creates a new producer and starts a new fetch on
           // every render; names with a null URL are skipped.
           portlets.put(name, parserExtension._producerPool.getOutputProducer(uri));
         }
      }
      rc.addDataProvider(new FixedDataProvider(PortalUIExtension.PORTAL_NAMESPACE,
                                               "portlets",
                                                portlets));
      // The provider is added before the superclass call so it is in place when the wrapped page
      // starts rendering.
      super.renderStarted(bc, page, rc);
    }

    protected UINodePageDescription getPageDescription()
    {
      return _description;
    }


    private UINodePageDescription _description;
    private Map _meta;
    private final PortalParserExtension parserExtension;
  }

  /**
   * Each extension instance owns one pool, shared by every page it wraps through the
   * parserExtension reference.
   */
  private URLProducerPool _producerPool = new URLProducerPool();

}
