package oracle.cabo.doc.demo;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class Selection
{

  public static EventResult doMultiSelectEvent(BajaContext bc,
                                               Page page,
                                               PageEvent pe)
  {
    // Get the selected indices in the table bound to "table1". (The
    // bind name come from the "name" property of the table UIX tag in the JSP.)
    PageEventFlattenedDataSet rows = new PageEventFlattenedDataSet(pe, "table1");

    // Selected positions index into the submitted rows, which are assumed to be in the same order
    // as _TABLE_DATA.
    int[] indices = SelectionUtils.getSelectedIndices(rows);

    // Let getTableData() know which rows are selected to take advantage of
    // UIX's built-in support for selected rows.
    DataObjectList resultTableData = new SelectedList(_TABLE_DATA, indices);

    // Build a result object that will make the properties available in the
    // JSP page, which ultimately forwrds back to the presentation page.
    EventResult result = new EventResult(page);
    // Records which event fired so the page can show it.
    result.setProperty("action", pe.getName());
    result.setProperty("tableData", resultTableData);
    return result;
  }

  public static EventResult doSelectionEvent(BajaContext bc, Page page, PageEvent pe)
  {
    // We only expect one row to be selected in the table bound to "table1".
    // (The bind name come from the "name" property of the table UIX tag in
    // the JSP .)

    // get the submitted table rows from the page event
    DataObject row = new PageEventFlattenedDataSet(pe, "table1");

    // Returns -1 when no row is selected.
    int index = SelectionUtils.getSelectedIndex(row);
    String name = "Nothing Selected";
    // if nothing is selected, the index is -1
    if (index >= 0)
    {
      // get the selected row data object
      row = _TABLE_DATA.getItem(index);

      // pluck off the value of the name column to show on the next presentation
      name = row.selectValue(null, "name").toString();
    }

    // Build the result for the current page.
    EventResult result = new EventResult(page);

    // set the page event name as a property that will be reflected in the jsp
    // to show how the event was fired
    result.setProperty("action", pe.getName());

    // set the name of the person selected.
    result.setProperty("name", name);

    return result;
  }


  public static DataObject getTableData(RenderingContext rc, String namespace, String name)
  {
    return _TABLE_DATA;
  }

  /**
   * Shares SortDemo's array, so these rows match the sort demo's people.
   */
  private static final ArrayDataSet _TABLE_DATA =
    new ArrayDataSet(SortDemo.getExampleData());

  /**
   * Read-only view showing only the rows at the given indices, in the order of the index array.
   */
  private static final class SelectedList implements DataObjectList
  {
    private final DataObjectList _data;
    private final int[] _indices;

    public SelectedList(DataObjectList data, int[] selectedIndices)
    {
      _data = data;
      _indices = selectedIndices;
    }

    public int getLength()
    {
      return _indices.length;
    }

    public DataObject getItem(int index)
    {
      // An index past the selection length throws ArrayIndexOutOfBoundsException.
      return _data.getItem(_indices[index]);
    }
  }
}
