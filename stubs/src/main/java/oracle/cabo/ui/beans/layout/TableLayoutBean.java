// Stand-in for oracle.cabo.ui.beans.layout.TableLayoutBean: a layout table, node "tableLayout".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class TableLayoutBean extends MarlinBean
{
  public TableLayoutBean()
  {
    super("tableLayout");
  }

  public void setWidth(String width)
  {
    setAttributeValue(attr("width"), width);
  }

  public void setCellSpacing(int cellSpacing)
  {
    setAttributeValue(attr("cellSpacing"), cellSpacing);
  }
}
