// Stand-in for oracle.cabo.ui.beans.table.SelectionUtils: the rows a table's selection chose.
package oracle.cabo.ui.beans.table;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/** Single selection is the table's "selected" row index; multiple selection each row's "selected". */
public class SelectionUtils
{
  public static int getSelectedIndex(DataObject table)
  {
    Object selected = table.selectValue(null, "selected");
    return (selected == null) ? -1 : Integer.parseInt(selected.toString());
  }

  public static int[] getSelectedIndices(DataObject table)
  {
    DataObjectList rows = (DataObjectList) table;
    List<Integer> selected = new ArrayList<Integer>();
    for (int i = 0; i < rows.getLength(); i++)
      if (rows.getItem(i).selectValue(null, "selected") != null)
        selected.add(i);
    int[] indices = new int[selected.size()];
    for (int i = 0; i < indices.length; i++)
      indices[i] = selected.get(i);
    return indices;
  }
}
