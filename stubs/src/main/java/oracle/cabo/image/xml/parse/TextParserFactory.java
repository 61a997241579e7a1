// Stand-in for oracle.cabo.image.xml.parse.TextParserFactory: parses an element's text into a String.
package oracle.cabo.image.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;

import org.xml.sax.SAXParseException;

public class TextParserFactory implements ParserFactory
{
  public static ParserFactory sharedInstance()
  {
    return _sInstance;
  }

  public NodeParser getParser(ParseContext context, String namespaceURI, String localName)
  {
    return new TextParser();
  }

  /** Collects the text of the element; endElement gives it trimmed. */
  static class TextParser extends BaseNodeParser
  {
    public void addText(ParseContext context, char[] text, int start, int length)
    {
      _text.append(text, start, length);
    }

    public Object endElement(ParseContext context, String namespaceURI, String localName)
      throws SAXParseException
    {
      return _text.toString().trim();
    }

    private final StringBuilder _text = new StringBuilder();
  }

  private static final ParserFactory _sInstance = new TextParserFactory();
}
