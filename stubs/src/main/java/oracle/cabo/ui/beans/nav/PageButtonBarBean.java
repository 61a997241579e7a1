// Stand-in for oracle.cabo.ui.beans.nav.PageButtonBarBean: the page buttons, node "pageButtonBar".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class PageButtonBarBean extends MarlinBean
{
  public PageButtonBarBean()
  {
    super("pageButtonBar");
  }
}
