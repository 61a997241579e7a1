// Stand-in for oracle.cabo.image.xml.parse.FontParserFactory: parses family, style and size attributes into a FontProxy.
package oracle.cabo.image.xml.parse;

import java.awt.Font;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.style.util.FontProxy;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

public class FontParserFactory implements ParserFactory
{
  public static ParserFactory sharedInstance()
  {
    return _sInstance;
  }

  /**
   * family (none gives a null name), style (a number or any of plain, bold, italic; plain by
   * default) and size (12 by default).
   */
  public NodeParser getParser(ParseContext context, String namespaceURI, String localName)
  {
    return new BaseNodeParser()
    {
      public void startElement(ParseContext context, String namespaceURI, String localName,
                               Attributes attrs) throws SAXParseException
      {
        String style = attrs.getValue("style");
        String size = attrs.getValue("size");
        int styleValue = Font.PLAIN;
        try
        {
          if (style != null && style.matches("\\d+"))
            styleValue = Integer.parseInt(style);
          else if (style != null)
            styleValue = (style.contains("bold") ? Font.BOLD : 0) |
                         (style.contains("italic") ? Font.ITALIC : 0);
          _font = new FontProxy(attrs.getValue("family"), styleValue,
                                (size == null) ? 12 : Integer.parseInt(size));
        }
        catch (NumberFormatException e)
        {
          throw new SAXParseException("Not a font size: " + size, null);
        }
      }

      public Object endElement(ParseContext context, String namespaceURI, String localName)
      {
        return _font;
      }

      private FontProxy _font;
    };
  }

  private static final ParserFactory _sInstance = new FontParserFactory();
}
