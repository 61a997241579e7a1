// Stand-in for oracle.cabo.ui.beans.nav.ButtonBean: a button, node "button".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class ButtonBean extends MarlinBean
{
  public ButtonBean(String text)
  {
    super("button");
    setAttributeValue(attr("text"), text);
  }

  public ButtonBean(String text, String destination)
  {
    super("button");
    setAttributeValue(attr("text"), text);
    setAttributeValue(attr("destination"), destination);
  }

  public void setOnClick(String onClick)
  {
    setAttributeValue(attr("onClick"), onClick);
  }

  public void setName(String name)
  {
    setAttributeValue(attr("name"), name);
  }

  public void setText(String text)
  {
    setAttributeValue(attr("text"), text);
  }
}
