// Stand-in for oracle.cabo.share.xml.BaseNodeParser: a NodeParser that ignores what it is not told to handle.
package oracle.cabo.share.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class BaseNodeParser implements NodeParser
{
  public void startElement(ParseContext context, String namespaceURI, String localName,
                           Attributes attrs) throws SAXParseException
  {
  }

  public Object endElement(ParseContext context, String namespaceURI, String localName)
    throws SAXParseException
  {
    return null;
  }

  public NodeParser startChildElement(ParseContext context, String namespaceURI, String localName,
                                      Attributes attrs) throws SAXParseException
  {
    return null;
  }

  public void addCompletedChild(ParseContext context, String namespaceURI, String localName,
                                Object child) throws SAXParseException
  {
  }

  public void addText(ParseContext context, char[] text, int start, int length)
    throws SAXParseException
  {
  }

  /** The attribute's value; when it is missing a warning is logged and null returned. */
  protected String getRequiredAttribute(ParseContext context, Attributes attrs, String name)
  {
    String value = attrs.getValue(name);
    if (value == null)
      logWarning(context, "Missing attribute " + name);
    return value;
  }

  protected void logWarning(ParseContext context, String message)
  {
    System.err.println("Warning: " + message);
  }
}
