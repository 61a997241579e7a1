// Stand-in for oracle.cabo.ui.beans.nav.GlobalHeaderBean: the global header, node "globalHeader".
package oracle.cabo.ui.beans.nav;

public class GlobalHeaderBean extends LinkContainerBean
{
  public GlobalHeaderBean()
  {
    super("globalHeader");
  }

  public GlobalHeaderBean(String text)
  {
    super("globalHeader");
    setAttributeValue(attr("text"), text);
  }

  public void setSelectedIndex(int selectedIndex)
  {
    setAttributeValue(attr("selectedIndex"), selectedIndex);
  }
}
