// Stand-in for oracle.cabo.ui.beans.nav.GlobalButtonBean: a global button, node "globalButton".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class GlobalButtonBean extends MarlinBean
{
  public GlobalButtonBean(String text, String icon, String destination)
  {
    super("globalButton");
    setAttributeValue(attr("text"), text);
    setAttributeValue(attr("icon"), icon);
    setAttributeValue(attr("destination"), destination);
  }

  public void setDisabled(boolean disabled)
  {
    setAttributeValue(attr("disabled"), disabled);
  }

  public void setSelected(boolean selected)
  {
    setAttributeValue(attr("selected"), selected);
  }
}
