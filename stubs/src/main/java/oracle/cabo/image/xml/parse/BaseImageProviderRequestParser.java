// Stand-in for oracle.cabo.image.xml.parse.BaseImageProviderRequestParser: parses the common part of an image request.
package oracle.cabo.image.xml.parse;

import java.awt.Color;
import java.util.Hashtable;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.xml.ImageProviderRequestUtils;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.style.util.FontProxy;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Reads the name and textAntialias attributes, and the foreground, background (colours), font and
 * text child elements through the parser factories registered for their types in the element's
 * namespace. The element ends as an ImageProviderRequest of the element's name.
 */
public class BaseImageProviderRequestParser extends BaseNodeParser
{
  public BaseImageProviderRequestParser(int propertyCount)
  {
    _properties = new Hashtable(propertyCount);
  }

  public void startElement(ParseContext context, String namespaceURI, String localName,
                           Attributes attrs) throws SAXParseException
  {
    String name = attrs.getValue(ImageConstants.NAME_KEY);
    if (name != null)
      setProperty(ImageConstants.NAME_KEY, name);
    String antialias = attrs.getValue(ImageConstants.TEXT_ANTIALIAS_KEY);
    if (antialias != null)
      setProperty(ImageConstants.TEXT_ANTIALIAS_KEY, Boolean.valueOf(antialias));
  }

  public NodeParser startChildElement(ParseContext context, String namespaceURI,
                                      String localName, Attributes attrs)
    throws SAXParseException
  {
    Class type = null;
    if (ImageConstants.FOREGROUND_KEY.equals(localName) ||
        ImageConstants.BACKGROUND_KEY.equals(localName))
      type = Color.class;
    else if (ImageConstants.FONT_KEY.equals(localName))
      type = FontProxy.class;
    else if (ImageConstants.TEXT_KEY.equals(localName))
      type = String.class;
    ParserFactory factory = (type == null) ? null :
      ImageProviderRequestUtils.getParserFactory(type, namespaceURI);
    if (factory == null)
      throw new SAXParseException("Unexpected element " + localName, null);
    return factory.getParser(context, namespaceURI, localName);
  }

  public void addCompletedChild(ParseContext context, String namespaceURI, String localName,
                                Object child)
  {
    if (child != null)
      setProperty(localName, child);
  }

  public Object endElement(ParseContext context, String namespaceURI, String localName)
  {
    return new ImageProviderRequest(namespaceURI, localName, _properties);
  }

  protected void setProperty(Object key, Object value)
  {
    _properties.put(key, value);
  }

  private final Hashtable _properties;
}
