// Stand-in for oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean: labels and fields in columns, node "labeledFieldLayout".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class LabeledFieldLayoutBean extends MarlinBean
{
  public LabeledFieldLayoutBean()
  {
    super("labeledFieldLayout");
  }

  public void setColumns(int columns)
  {
    setAttributeValue(attr("columns"), columns);
  }
}
