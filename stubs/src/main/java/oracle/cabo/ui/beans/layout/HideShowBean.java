// Stand-in for oracle.cabo.ui.beans.layout.HideShowBean: content that can be hidden or shown, node "hideShow".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class HideShowBean extends MarlinBean
{
  public HideShowBean(String name, String hideText, String showText)
  {
    super("hideShow");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("hideText"), hideText);
    setAttributeValue(attr("showText"), showText);
  }

  public void setDisclosed(boolean disclosed)
  {
    setAttributeValue(attr("disclosed"), disclosed);
  }
}
