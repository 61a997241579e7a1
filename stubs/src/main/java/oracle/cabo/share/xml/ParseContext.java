// Stand-in for oracle.cabo.share.xml.ParseContext: the state shared by the parsers of one document.
package oracle.cabo.share.xml;

public interface ParseContext
{
  /** The manager of the parsers of the document, or null. */
  public default ParserManager getParserManager()
  {
    return null;
  }
}
