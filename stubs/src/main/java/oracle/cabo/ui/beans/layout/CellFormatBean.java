// Stand-in for oracle.cabo.ui.beans.layout.CellFormatBean: a table layout cell, node "cellFormat".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class CellFormatBean extends MarlinBean
{
  public CellFormatBean()
  {
    super("cellFormat");
  }

  public CellFormatBean(String hAlign, String vAlign)
  {
    super("cellFormat");
    setAttributeValue(attr("hAlign"), hAlign);
    setAttributeValue(attr("vAlign"), vAlign);
  }

  public void setColumnSpan(int columnSpan)
  {
    setAttributeValue(attr("columnSpan"), columnSpan);
  }

  public void setHAlign(String hAlign)
  {
    setAttributeValue(attr("hAlign"), hAlign);
  }

  public void setWidth(String width)
  {
    setAttributeValue(attr("width"), width);
  }

  public void setWrappingDisabled(boolean wrappingDisabled)
  {
    setAttributeValue(attr("wrappingDisabled"), wrappingDisabled);
  }
}
