// Stand-in for oracle.cabo.ui.beans.nav.LinkBean: a link, node "link".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class LinkBean extends MarlinBean
{
  public LinkBean()
  {
    super("link");
  }

  public LinkBean(String text, String destination)
  {
    super("link");
    setAttributeValue(attr("text"), text);
    setAttributeValue(attr("destination"), destination);
  }

  public void setDestination(String destination)
  {
    setAttributeValue(attr("destination"), destination);
  }

  public void setSelected(boolean selected)
  {
    setAttributeValue(attr("selected"), selected);
  }

  public void setDisabled(boolean disabled)
  {
    setAttributeValue(attr("disabled"), disabled);
  }

  public void setLongDesc(String longDesc)
  {
    setAttributeValue(attr("longDesc"), longDesc);
  }
}
