// Stand-in for oracle.cabo.ui.beans.BaseWebBean: a node whose setters set its attribute values.
package oracle.cabo.ui.beans;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;

public class BaseWebBean extends BaseMutableUINode implements UIConstants
{
  public BaseWebBean(String namespace, String localName)
  {
    super(namespace, localName);
  }

  public BaseWebBean(String namespace, String localName, String id)
  {
    super(namespace, localName);
    if (id != null)
      setID(id);
  }

  /** The value as set, with no rendering context to resolve a bound value. */
  public Object getAttributeValue(AttributeKey key)
  {
    return getAttributeValue(null, key);
  }

  /** The int of the value, 0 for none. */
  protected static int resolveInteger(Integer value)
  {
    return (value == null) ? 0 : value.intValue();
  }

  public void addIndexedChild(String text)
  {
    addIndexedChild(new TextNode(text));
  }

  public void setID(String id)
  {
    setAttributeValue(attr("id"), id);
  }

  public void setInlineStyle(CSSStyle style)
  {
    setAttributeValue(attr("inlineStyle"), style);
  }

  protected static AttributeKey attr(String name)
  {
    return AttributeKey.getAttributeKey(name);
  }
}
