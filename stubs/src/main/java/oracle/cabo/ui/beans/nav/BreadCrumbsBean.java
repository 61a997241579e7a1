// Stand-in for oracle.cabo.ui.beans.nav.BreadCrumbsBean: a bread crumb trail, node "breadCrumbs".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class BreadCrumbsBean extends MarlinBean
{
  public BreadCrumbsBean()
  {
    super("breadCrumbs");
  }
}
