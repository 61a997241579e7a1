package oracle.cabo.servlet.demo.flipper;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.ui.xml.parse.AbstractUINodeParserFactory;

import org.xml.sax.Attributes;

/**
 * Parser factory for the Flipper UI nodes: a "copyright" element becomes a CopyrightBean.
 */
public class FlipperUINodeParserFactory extends AbstractUINodeParserFactory
  implements FlipperConstants
{
  public NodeParser getParser(ParseContext context,
                              String namespaceURI,
                              String localName)
  {
    if (COPYRIGHT_NAME.equals(localName))
      return new CopyrightParser();

    return null;
  }

  protected String getNamespace()
  {
    return FLIPPER_NAMESPACE;
  }

  /**
   * Takes "year" and "destination" from the attributes, and the years from a "yearRange" child,
   * alone or inside a "years" element, read by the parser registered for CopyrightBean.YearRange.
   */
  private static class CopyrightParser extends BaseNodeParser
  {
    public void startElement(ParseContext context,
                             String namespaceURI,
                             String localName,
                             Attributes attrs)
    {
      String year = attrs.getValue("year");
      // A missing year leaves the bean's year unset. Spaces are trimmed first, so " 2001 " gives
      // 2001, while a non-numeric value makes parseInt throw NumberFormatException.
      if (year != null)
        _bean.setYear(Integer.parseInt(year.trim()));
      // This runs even when the attribute is absent, and then passes null.
      _bean.setDestination(attrs.getValue("destination"));
    }

    public NodeParser startChildElement(ParseContext context,
                                        String namespaceURI,
                                        String localName,
                                        Attributes attrs)
    {
      // Returning this for a years wrapper sends that wrapper's children back to this same parser,
      // so a yearRange one level down is handled like a direct child.
      if ("years".equals(localName))
        return this;

      ParserFactory factory = context.getParserManager().getFactory(
                                CopyrightBean.YearRange.class, namespaceURI);
      // With no factory registered for YearRange in this namespace, the child gets no parser.
      return (factory == null) ? null : factory.getParser(context, namespaceURI, localName);
    }

    public void addCompletedChild(ParseContext context,
                                  String namespaceURI,
                                  String localName,
                                  Object child)
    {
      // Any completed child that is not a YearRange is ignored.
      if (child instanceof CopyrightBean.YearRange)
        _bean.setYears((CopyrightBean.YearRange) child);
    }

    public Object endElement(ParseContext context,
                             String namespaceURI,
                             String localName)
    {
      return _bean;
    }

    private final CopyrightBean _bean = new CopyrightBean();
  }
}
