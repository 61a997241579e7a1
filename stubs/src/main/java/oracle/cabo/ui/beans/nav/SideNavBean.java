// Stand-in for oracle.cabo.ui.beans.nav.SideNavBean: the side navigation, node "sideNav".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class SideNavBean extends MarlinBean
{
  public SideNavBean()
  {
    super("sideNav");
  }

  public void setRendered(boolean rendered)
  {
    setAttributeValue(attr("rendered"), rendered);
  }
}
