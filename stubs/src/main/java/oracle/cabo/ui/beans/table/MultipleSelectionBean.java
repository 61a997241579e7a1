// Stand-in for oracle.cabo.ui.beans.table.MultipleSelectionBean: a check box per table row, node "multipleSelection".
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataSet;

public class MultipleSelectionBean extends MarlinBean
{
  public MultipleSelectionBean(DataSet selectionData, String text)
  {
    super("multipleSelection");
    setAttributeValue(attr("selectionData"), selectionData);
    setAttributeValue(attr("text"), text);
  }

  public void setSelectedBinding(Object key)
  {
    setAttributeValue(attr("selected"), new DataBoundValue(key));
  }

  public void setDisabledBinding(Object key)
  {
    setAttributeValue(attr("disabled"), new DataBoundValue(key));
  }
}
