// Stand-in for oracle.cabo.ui.beans.table.SelectionUtils: the row a table's single selection posted.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.data.DataObject;

public class SelectionUtils
{
  /** The row number posted as the table's "selected" value, or -1 when there is none. */
  public static int getSelectedIndex(DataObject tableData)
  {
    Object selected = tableData.selectValue(null, "selected");
    try
    {
      return (selected == null) ? -1 : Integer.parseInt(selected.toString());
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }
}
