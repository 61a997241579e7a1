// Stand-in for oracle.cabo.ui.beans.table.TotalRowBean: a footer row of totals, node "totalRow".
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;

public class TotalRowBean extends MarlinBean
{
  public TotalRowBean()
  {
    super("totalRow");
  }
}
