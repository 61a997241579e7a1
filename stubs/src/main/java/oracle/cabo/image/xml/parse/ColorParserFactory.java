// Stand-in for oracle.cabo.image.xml.parse.ColorParserFactory: parses an element's text such as #ff0000 into a Color.
package oracle.cabo.image.xml.parse;

import java.awt.Color;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;

import org.xml.sax.SAXParseException;

public class ColorParserFactory implements ParserFactory
{
  public static ParserFactory sharedInstance()
  {
    return _sInstance;
  }

  public NodeParser getParser(ParseContext context, String namespaceURI, String localName)
  {
    return new TextParserFactory.TextParser()
    {
      public Object endElement(ParseContext context, String namespaceURI, String localName)
        throws SAXParseException
      {
        String text = (String)super.endElement(context, namespaceURI, localName);
        try
        {
          return Color.decode(text);
        }
        catch (NumberFormatException e)
        {
          throw new SAXParseException("Not a colour in " + localName + ": " + text, null);
        }
      }
    };
  }

  private static final ParserFactory _sInstance = new ColorParserFactory();
}
