// Stand-in for oracle.cabo.ui.beans.table.SingleSelectionBean: a radio per table row, node "singleSelection".
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataBoundValue;

public class SingleSelectionBean extends MarlinBean
{
  public SingleSelectionBean(int selectedIndex, String text)
  {
    super("singleSelection");
    setAttributeValue(attr("selectedIndex"), selectedIndex);
    setAttributeValue(attr("text"), text);
  }

  public void setDisabledBinding(Object key)
  {
    setAttributeValue(attr("disabled"), new DataBoundValue(key));
  }
}
