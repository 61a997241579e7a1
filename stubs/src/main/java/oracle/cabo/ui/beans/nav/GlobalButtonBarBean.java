// Stand-in for oracle.cabo.ui.beans.nav.GlobalButtonBarBean: the global buttons, node "globalButtonBar".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class GlobalButtonBarBean extends MarlinBean
{
  public GlobalButtonBarBean()
  {
    super("globalButtonBar");
  }
}
