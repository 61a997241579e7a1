// Stand-in for oracle.cabo.ui.beans.layout.RowLayoutBean: one row of a table layout, node "rowLayout".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class RowLayoutBean extends MarlinBean
{
  public RowLayoutBean()
  {
    super("rowLayout");
  }

  public RowLayoutBean(String width)
  {
    super("rowLayout");
    setAttributeValue(attr("width"), width);
  }
}
