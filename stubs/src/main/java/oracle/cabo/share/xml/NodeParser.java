// Stand-in for oracle.cabo.share.xml.NodeParser: turns one element and its content into an object.
package oracle.cabo.share.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public interface NodeParser
{
  public void startElement(ParseContext context, String namespaceURI, String localName,
                           Attributes attrs) throws SAXParseException;

  /** The object made of the element. */
  public Object endElement(ParseContext context, String namespaceURI, String localName)
    throws SAXParseException;

  /** The parser of a child element, or null to skip the child. */
  public NodeParser startChildElement(ParseContext context, String namespaceURI, String localName,
                                      Attributes attrs) throws SAXParseException;

  /** Hands over the object a child's parser made. */
  public void addCompletedChild(ParseContext context, String namespaceURI, String localName,
                                Object child) throws SAXParseException;

  public void addText(ParseContext context, char[] text, int start, int length)
    throws SAXParseException;

  /** The end of a child element this parser read itself (startChildElement returned this parser). */
  public default void endChildElement(ParseContext context, String namespaceURI, String localName)
    throws SAXParseException
  {
  }
}
