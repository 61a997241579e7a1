// Stand-in for oracle.cabo.image.xml.ImageProviderRequestUtils: the parser factories by type and namespace, and the reading of a request file.
package oracle.cabo.image.xml;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ImageProviderRequestUtils
{
  public static synchronized void registerParserFactory(Class type, String namespaceURI,
                                                        ParserFactory factory)
  {
    _sFactories.put(type.getName() + " " + namespaceURI, factory);
  }

  /** The factory registered for objects of the type in the namespace, or null. */
  public static synchronized ParserFactory getParserFactory(Class type, String namespaceURI)
  {
    return _sFactories.get(type.getName() + " " + namespaceURI);
  }

  /**
   * The requests held by the children of the file's root element, each parsed by the factory
   * registered for ImageProviderRequest in its namespace. A child no factory takes is reported
   * and skipped.
   */
  public static List<ImageProviderRequest> parseImageProviderRequests(File file)
    throws IOException, SAXException, ParserConfigurationException
  {
    final List<ImageProviderRequest> requests = new ArrayList<ImageProviderRequest>();
    final ParseContext context = new ParseContext() { };
    SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setNamespaceAware(true);
    factory.newSAXParser().parse(file, new DefaultHandler()
    {
      public void startElement(String uri, String localName, String qName, Attributes attrs)
        throws SAXException
      {
        NodeParser parser = null;
        if (_depth++ == 0)
          return;
        if (_depth == 2)
        {
          ParserFactory f = getParserFactory(ImageProviderRequest.class, uri);
          parser = (f == null) ? null : f.getParser(context, uri, localName);
          if (parser == null)
            System.err.println("No image request parser for {" + uri + "}" + localName);
        }
        else if (_parsers.peek() != _SKIP)
          parser = _parsers.peek().startChildElement(context, uri, localName, attrs);
        if (parser == null)
          parser = _SKIP;
        else
          parser.startElement(context, uri, localName, attrs);
        _parsers.push(parser);
      }

      public void endElement(String uri, String localName, String qName) throws SAXException
      {
        if (--_depth == 0)
          return;
        NodeParser parser = _parsers.pop();
        if (parser == _SKIP)
          return;
        Object result = parser.endElement(context, uri, localName);
        if (_parsers.isEmpty())
          requests.add((ImageProviderRequest)result);
        else
          _parsers.peek().addCompletedChild(context, uri, localName, result);
      }

      public void characters(char[] ch, int start, int length) throws SAXException
      {
        if (!_parsers.isEmpty() && _parsers.peek() != _SKIP)
          _parsers.peek().addText(context, ch, start, length);
      }

      private int _depth;
      private final Deque<NodeParser> _parsers = new ArrayDeque<NodeParser>();
    });
    return requests;
  }

  private static final NodeParser _SKIP = new BaseNodeParser();

  private static final Map<String, ParserFactory> _sFactories =
    new HashMap<String, ParserFactory>();
}
