// Stand-in for oracle.cabo.ui.beans.table.AddTableRowBean: a footer that adds table rows, node "addTableRow".
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;

public class AddTableRowBean extends MarlinBean
{
  public AddTableRowBean(int rows)
  {
    super("addTableRow");
    setAttributeValue(attr("rows"), rows);
  }
}
