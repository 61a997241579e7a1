// Stand-in for oracle.cabo.ui.beans.table.SelectionUtils: the rows a posted table selection names.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.data.DataObject;

public class SelectionUtils
{
  /** The row index a single selection posted as the table's "selected" value, else -1. */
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
