// Stand-in for oracle.cabo.ui.beans.table.SelectionUtils: the rows a table's selection marks.
package oracle.cabo.ui.beans.table;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class SelectionUtils
{
  /** The rows whose "selected" value is sent, in order. */
  public static int[] getSelectedIndices(DataObject tableData)
  {
    DataObjectList rows = (DataObjectList) tableData;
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
