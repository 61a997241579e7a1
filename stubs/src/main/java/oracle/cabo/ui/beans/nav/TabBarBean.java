// Stand-in for oracle.cabo.ui.beans.nav.TabBarBean: a tab bar, node "tabBar".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class TabBarBean extends MarlinBean
{
  public TabBarBean()
  {
    super("tabBar");
  }

  public void setSelectedIndex(int selectedIndex)
  {
    setAttributeValue(attr("selectedIndex"), selectedIndex);
  }
}
