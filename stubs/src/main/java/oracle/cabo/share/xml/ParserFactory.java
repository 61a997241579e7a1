// Stand-in for oracle.cabo.share.xml.ParserFactory: gives the parser for an element.
package oracle.cabo.share.xml;

public interface ParserFactory
{
  /** The parser for the element, or null when this factory does not handle it. */
  public NodeParser getParser(ParseContext context, String namespaceURI, String localName);
}
