package oracle.cabo.servlet.demo.flipper;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.beans.BeanParser;
import oracle.cabo.share.xml.beans.IntrospectionBeanDef;

/**
 * Parser factory to parse a CopyrightBean.YearRange.
 */
class RangeParserFactory implements ParserFactory
{

  public NodeParser getParser(ParseContext context,
                        String namespaceURI,
                        String localName)
  {
    // Only the "yearRange" element is handled; any other name returns null.
    if ("yearRange".equals(localName))
    {
      return new BeanParser(_sYearRangeDef);
    }

    return null;
  }
  /**
   * The parser fills the range through its start and end setters.
   */
  private static final IntrospectionBeanDef _sYearRangeDef
      = new IntrospectionBeanDef(CopyrightBean.YearRange.class.getName()); 

}
