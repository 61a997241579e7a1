// Stand-in for oracle.cabo.share.xml.BaseParserExtension: reads the elements of its namespace found inside another element.
package oracle.cabo.share.xml;

import java.util.Dictionary;

import org.xml.sax.Attributes;

public class BaseParserExtension
{
  /** The parser of an extension element, or null to skip it. */
  public NodeParser startExtensionElement(ParseContext context, String namespaceURI,
                                          String localName, Attributes attrs)
  {
    return null;
  }

  /**
   * Called once the element holding extension elements is parsed; extensionData holds what each
   * extension element gave, by its local name. What it returns is used in place of parsed.
   */
  public Object elementEnded(ParseContext context, String namespaceURI, String localName,
                             Object parsed, Dictionary extensionData)
  {
    return parsed;
  }

  protected void logWarning(ParseContext context, String message, Throwable t)
  {
    System.err.println("Warning: " + message + ((t == null) ? "" : ": " + t));
  }
}
