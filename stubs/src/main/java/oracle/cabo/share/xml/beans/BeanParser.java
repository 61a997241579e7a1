// Stand-in for oracle.cabo.share.xml.beans.BeanParser: makes a bean of an element, its attributes setting the properties.
package oracle.cabo.share.xml.beans;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.ParseContext;

import org.xml.sax.Attributes;

public class BeanParser extends BaseNodeParser
{
  public BeanParser(IntrospectionBeanDef def)
  {
    _def = def;
  }

  public void startElement(ParseContext context, String namespaceURI, String localName,
                           Attributes attrs)
  {
    _bean = _def.createBean();
    for (int i = 0; i < attrs.getLength(); i++)
      if (!_def.setProperty(_bean, attrs.getLocalName(i), attrs.getValue(i)))
        logWarning(context, "No property " + attrs.getLocalName(i) + " on " + localName);
  }

  public Object endElement(ParseContext context, String namespaceURI, String localName)
  {
    return _bean;
  }

  private final IntrospectionBeanDef _def;
  private Object _bean;
}
