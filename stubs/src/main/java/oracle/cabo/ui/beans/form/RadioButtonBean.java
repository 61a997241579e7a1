// Stand-in for oracle.cabo.ui.beans.form.RadioButtonBean: a radio button, node "radioButton".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataBoundValue;

public class RadioButtonBean extends MarlinBean
{
  public RadioButtonBean()
  {
    super("radioButton");
  }

  public RadioButtonBean(String name)
  {
    super("radioButton");
    setAttributeValue(attr("name"), name);
  }

  public RadioButtonBean(String name, String text)
  {
    super("radioButton");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("text"), text);
  }

  public RadioButtonBean(String name, String text, boolean selected)
  {
    super("radioButton");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("text"), text);
    setAttributeValue(attr("selected"), selected);
  }

  public void setValue(String value)
  {
    setAttributeValue(attr("value"), value);
  }

  public void setSelected(boolean selected)
  {
    setAttributeValue(attr("selected"), selected);
  }

  public void setText(String text)
  {
    setAttributeValue(attr("text"), text);
  }

  public void setDisabled(boolean disabled)
  {
    setAttributeValue(attr("disabled"), disabled);
  }

  public String getText()
  {
    return (String) getAttributeValue(null, attr("text"));
  }

  public Object getValue()
  {
    return (Object) getAttributeValue(null, attr("value"));
  }

  public String getName()
  {
    return (String) getAttributeValue(null, attr("name"));
  }

  public boolean isSelected()
  {
    return Boolean.TRUE.equals(getAttributeValue(null, attr("selected")));
  }

  public void setTextBinding(Object key)
  {
    setAttributeValue(attr("text"), new DataBoundValue(key));
  }

  public void setValueBinding(Object key)
  {
    setAttributeValue(attr("value"), new DataBoundValue(key));
  }

  public void setSelectedBinding(Object key)
  {
    setAttributeValue(attr("selected"), new DataBoundValue(key));
  }

  public void setNameBinding(Object key)
  {
    setAttributeValue(attr("name"), new DataBoundValue(key));
  }
}
