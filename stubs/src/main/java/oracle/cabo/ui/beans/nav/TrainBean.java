// Stand-in for oracle.cabo.ui.beans.nav.TrainBean: the steps of a process, node "train".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class TrainBean extends MarlinBean
{
  public TrainBean()
  {
    super("train");
  }

  public void setSelectedIndex(int selectedIndex)
  {
    setAttributeValue(attr("selectedIndex"), selectedIndex);
  }
}
