// Stand-in for oracle.cabo.ui.beans.table.SortableHeaderBean: a sortable column header, node "sortableHeader".
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataBoundValue;

public class SortableHeaderBean extends MarlinBean
{
  public SortableHeaderBean()
  {
    super("sortableHeader");
  }

  public void setSortableBinding(Object key)
  {
    setAttributeValue(attr("sortable"), new DataBoundValue(key));
  }

  public void setTextBinding(Object key)
  {
    setAttributeValue(attr("text"), new DataBoundValue(key));
  }

  public void setMessageTypeBinding(Object key)
  {
    setAttributeValue(attr("messageType"), new DataBoundValue(key));
  }
}
