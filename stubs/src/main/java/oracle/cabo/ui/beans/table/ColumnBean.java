// Stand-in for oracle.cabo.ui.beans.table.ColumnBean: a table column, node "column".
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataObject;

public class ColumnBean extends MarlinBean
{
  public ColumnBean()
  {
    super("column");
  }

  public void setColumnHeader(UINode columnHeader)
  {
    setNamedChild("columnHeader", columnHeader);
  }

  public void setColumnHeaderData(DataObject columnHeaderData)
  {
    setAttributeValue(attr("columnHeaderData"), columnHeaderData);
  }

  public void setColumnHeaderFormat(DataObject columnHeaderFormat)
  {
    setAttributeValue(attr("columnHeaderFormat"), columnHeaderFormat);
  }

  public void setColumnFormat(DataObject columnFormat)
  {
    setAttributeValue(attr("columnFormat"), columnFormat);
  }
}
