/*
 * Builds a demo page of seven TableBean variants inside one form. Each variant exercises different
 * table features: selection columns, sortable headers, banding, row headers, navigation with a
 * filter and total row, detail disclosure, an empty table and an extra encapsulated column.
 * createUINodes hands a StackLayoutBean to _createTableDemos, which creates shared header and row
 * data, configures each table and adds it to a FormBean on that stack. _addSelectionColumn
 * attaches a single or multiple selection bean whose first button calls one of the two embedded
 * scripts, which are appended to the stack after the form.
 */
package oracle.cabo.ui.test;

import java.util.Dictionary;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.HideShowBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.beans.table.TotalRowBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;

public class TableTest extends BaseTest
{
  public TableTest()
  {
  }

  /**
   * Hands the parameter dictionary to BaseTest; no field of this class is set from it.
   */
  public TableTest(Dictionary parameters)
  {
    super(parameters);
  }

  public static void main(String[] arguments)
  {
    // Passes the command-line arguments and this class's fully qualified name to the inherited
    // finishMain.
    finishMain(arguments, (TableTest.class).getName());
  }
 
  /**
   * Client script for single-selection tables: wraps the named table in a TableProxy and shows the
   * selected row in an alert. It is reached through the showSingleSelect button URL that
   * _addSelectionColumn builds when isMultiple is false.
   */
  private static final String _SINGLE_SELECT_JAVASCRIPT =
    "<script language=\"JavaScript1.1\">" +
    "   function showSingleSelect(tableName) " +
    " {" +
    "    var proxy = new TableProxy(tableName);" +
    "    alert('Selected row is ' + proxy.getSelectedRow());" +
    "  } " +
    "</script>";

  /**
   * Client script for the multi-selection table: for every selected row it reads the empName and
   * tableField form elements of that row, appends a line to the message and overwrites the rating
   * field's value. With nothing selected the alert only says no actions were taken. It needs the
   * table proxied and the hidden empName field added in _createTableDemos.
   */
  private static final String _DEMOTE_JAVASCRIPT =
    "<script language=\"JavaScript1.1\">" +
    "   function demote(tableName) " +
    " {" +
    "    var proxy = new TableProxy(tableName);" +
    "    var empName, rating, currRow, msg;" +
    "    msg = '';" +
    "    var selected = proxy.getSelectedRows();" +
    "    var selectedLength = selected.length;" +
    "    if (selectedLength == 0)" +
    "      msg = 'No actions taken.';" +
    "    else" +
    "    {" +
    "      for (var i = 0; i < selectedLength; i++)" +
    "      {" +
    "        currRow = selected[i];" +
    "        empName = proxy.getFormElement('empName', currRow);" +
    "        rating  = proxy.getFormElement('tableField', currRow);" +
    "        msg += 'Employee ' + empName.value;" +
    "        msg += ' now has the lowest rating.\\n';" +
    "        rating.value = 'Not studly';" +
    "      }" +
    "    }" +
    "    alert(msg);" +
    "  }" +
    "</script>";
  
  protected UINode getRootBean()
  {
    // Null until createUINodes has run, since _rootBean is only assigned there.
    return _rootBean;
  }

  protected void createUINodes()
  {
    StackLayoutBean contentNode = new StackLayoutBean();

    // Tables and scripts are added as children of contentNode before it is published as the root.
    _createTableDemos(contentNode);
    
    _rootBean = contentNode;
  }

  /**
   * Builds every table on the page and appends them, in order, to one form under parent, followed
   * by the two script beans. Most data objects are shared: set backs five tables, and the same row
   * dictionaries appear in several sets, so a change to one row dictionary shows up in every table
   * that uses it.
   */
  private void _createTableDemos(MarlinBean parent)
  {
    // Create various strings for column headers
    String[] columns = new String[] { "Employee Name", "Rating",
                                      "Number Field", "Another Number" };
    // Each column title is exposed under the key text, which headerStamp's DataBoundValue reads,
    // so one stamp renders all four headers.
    DataSet columnHeaderData = new ArrayDataSet(columns, "text");
    UINode headerStamp =  new DataTextNode(new DataBoundValue("text"));

    // Create a generic header cell renderer.  Note that each column
    // header has an isSorted entry specifying whether the column
    // is sortable.
    DictionaryData[] sortableColumns = new DictionaryData[4];
    // Each header starts as a dictionary holding only its title under text; the puts below then
    // differ per column. Column 1 gets no isSorted entry, only isRequired, and column 3 is the
    // only one with isInfo.
    for (int i = 0; i < 4; i++)
    {
      sortableColumns[i] = new DictionaryData("text", columns[i]);
    }
    sortableColumns[0].put("isSorted", "ascending");
    sortableColumns[3].put("isSorted", "yes");
    sortableColumns[2].put("isSorted", "no");
    sortableColumns[1].put("isRequired", "yes");
    sortableColumns[3].put("isInfo", "info");

    DataSet sortableHeaderData = new ArrayDataSet(sortableColumns);
    // One SortableHeaderBean stamps every column header of table2; its bindings read isSorted,
    // text, isRequired and isInfo from the current column's dictionary.
    SortableHeaderBean sortableRenderer = new SortableHeaderBean();
    sortableRenderer.setSortableBinding("isSorted");
    sortableRenderer.setTextBinding("text");
    sortableRenderer.setAttributeValue(UIConstants.REQUIRED_ATTR,
                                       new DataBoundValue("isRequired"));
    sortableRenderer.setMessageTypeBinding("isInfo");
    
                                 
    String[] rows = new String[] { "1", "2", "3", "4" };
    // Row header labels for table3, again exposed under text so headerStamp can be reused for
    // them.
    DataSet rowHeaderData = new ArrayDataSet(rows, "text");

    // Create dictionaries for the employee rows
    DictionaryData row0 = RenderTestUtils.createRowDictionary("Evan",
                                                  "Studly");
    DictionaryData row1 = RenderTestUtils.createRowDictionary("Omar",
                                                   "Studlier");
    DictionaryData row2 = RenderTestUtils.createRowDictionary("Tess",
                                                   "Studliest");
    DictionaryData row3 = RenderTestUtils.createRowDictionary("Iris", "N/A");

    // The last row can't be selected!
    row3.put("disabledSelectionKey", 
             Boolean.TRUE);
    
    // Four-row data set shared by most tables; the order here puts the disabled row at index 3.
    DictionaryData[] allData = new DictionaryData[] {row0, row1, row2, row3 };
    ArrayDataSet set = new ArrayDataSet(allData);
   
    // The same four dictionaries repeated three times, giving twelve rows; because the objects are
    // shared, row3's disabled flag applies at indexes 3, 7 and 11 of bigSet.
    DictionaryData[] moreData = new DictionaryData[] { row0, row1, row2, row3,
                                                       row0, row1, row2, row3,
                                                       row0, row1, row2, row3 };
    ArrayDataSet bigSet = new ArrayDataSet(moreData);
    
    // Create a couple of format string nodes that will display
    // the cell with some of our pre-defined formats
    TableStyle grid = TableStyle.getShowGridFormat();
    TableStyle noGrid = TableStyle.getHideGridFormat();
    TableStyle number = TableStyle.getNumberFormat();
    TableStyle numberNoGrid = new TableStyle(3);

    TableStyle columnBand = TableStyle.getColumnBandingFormat();
    TableStyle rowBand = TableStyle.getRowBandingFormat();

    // Create data sets for different row and column formats for the
    // various tables
    DataObject[] gridArray = new DataObject[] { grid, grid, noGrid, grid };
    DataSet selectiveRowFormatSet = new ArrayDataSet(gridArray);
    
    DataObject[] columnArray = new DataObject[] { noGrid, noGrid,
                                                  number, number };
    // Used by table3: the first two columns get noGrid and the last two the number format.
    ArrayDataSet selectiveColumnFormatSet = new ArrayDataSet(columnArray);

    DataObject[] columnArray2 = new DataObject[] { grid, grid,
                                                   number, number };
    // Shared by table, table4 and table5: grid on the two text columns, number format on the two
    // numeric ones.
    ArrayDataSet allColumnFormatSet = new ArrayDataSet(columnArray2);

    DataObject[] columnArray3 = new DataObject[] { noGrid, noGrid,
                                                   numberNoGrid, numberNoGrid};
    // Used by table2 only, with numberNoGrid on the two right-hand columns.
    ArrayDataSet noneColumnFormatSet = new ArrayDataSet(columnArray3);

    // Create a base set of data for detail rendering.  Only the last
    // row is disclosed
    Boolean[] detailBooleans = new Boolean[] { Boolean.FALSE,  Boolean.FALSE,
                                              Boolean.FALSE,  Boolean.TRUE };
    // Becomes table5's DETAIL_DISCLOSURE_ATTR value; four entries, with only index 3 TRUE.
    ArrayDataSet detailDisclosure = new ArrayDataSet(detailBooleans, "disclosed");
    

    // Create table with a bunch of the properties set
    TableBean table = new TableBean("testTable", set);
    table.setWidth("75%");
    table.setColumnHeaderData(columnHeaderData);
    table.setColumnHeaderStamp(headerStamp);
    RenderTestUtils.addTableColumns(table, 4, 1);
    table.setRowFormats(grid);
    table.setColumnFormats(allColumnFormatSet);
    table.setText("Table with multi-selection column");

    // Same block size, value, maximum and destination as table4, which gets identical settings
    // below.
    table.setBlockSize(6);
    table.setValue(97);
    table.setMaxValue(100);
    table.setDestination("http://intranet.example");

    // Adds the multiple-selection column whose Demote button runs the demote script on this table
    // by name.
    _addSelectionColumn(table, true);

    table.setFormSubmitted(true);
    // Hidden per-row field named empName; the demote script looks it up with getFormElement for
    // each selected row, so renaming it breaks that script.
    FormValueBean hiddenName = new FormValueBean("empName");
    // Always at index 0
    hiddenName.setValueBinding(IntegerUtils.getInteger(0));
    table.addIndexedChild(hiddenName);

    // Proxying is turned on for exactly the tables whose buttons create a TableProxy in script:
    // this one, table5 and table6.
    table.setProxied(true);

    // Create a table with column banding and sortable headers
    //
    TableBean table2 = new TableBean("testTable2", set);
    // Headers come from sortableHeaderData through sortableRenderer instead of the plain text
    // stamp.
    table2.setColumnHeaderData(sortableHeaderData);
    table2.setColumnHeaderStamp(sortableRenderer);
    RenderTestUtils.addTableColumns(table2, 4, -1);
    table2.setColumnFormats(noneColumnFormatSet);
    table2.setTableFormat(columnBand);
    table2.setText("Table with column banding and sortable headers");

    // Form submission is enabled, but this table has no selection column and is not proxied.
    table2.setFormSubmitted(true);

    // Create a table with row banding, and different formats for each column
    //
    TableBean table3 = new TableBean("testTable3", set,
                                     headerStamp, rowHeaderData,
                                     headerStamp, columnHeaderData);
    // The constructor above passes headerStamp paired with rowHeaderData and again with
    // columnHeaderData, so row and column headers share one text stamp.
    table3.setWidth("100%");
    RenderTestUtils.addTableColumns(table3, 4, -1);
    table3.setRowFormats(noGrid);
    table3.setColumnFormats(selectiveColumnFormatSet);
    table3.setTableFormat(rowBand);
    table3.setText("Table with row banding, row headers, " +
      "and selective column grids");

    // Create a table with nav bars, a filter and a total row
    //
    TableBean table4 = new TableBean("testTable4", set);
    table4.setWidth("75%");
    table4.setColumnHeaderData(columnHeaderData);
    table4.setColumnHeaderStamp(headerStamp);
    RenderTestUtils.addTableColumns(table4, 4, 1);
    table4.setRowFormats(grid);
    table4.setColumnFormats(allColumnFormatSet);
    table4.setText("Table with nav bars and filter");
    // The filter node comes from RenderTestUtils; this table has no selection column.
    table4.setTableFilter(RenderTestUtils.createTableFilterNode());

    table4.setBlockSize(6);
    table4.setValue(97);
    table4.setMaxValue(100);
    table4.setDestination("http://intranet.example");

    // A hidden form value named tester with value seeMe, added as an indexed child of the table.
    table4.addIndexedChild(new FormValueBean("tester", "seeMe"));

    // Footer row with two literal cells; these strings are fixed, not computed from the row data.
    TotalRowBean totalRow = new TotalRowBean();
    totalRow.addIndexedChild("12");
    totalRow.addIndexedChild("16");

    table4.setColumnFooter(totalRow);

    // Create a table with row banding and no filter, using the
    // data set with 12 elements
    //
    TableBean table5 = new TableBean("testTable5", bigSet);
    table5.setColumnHeaderData(columnHeaderData);
    table5.setColumnHeaderStamp(headerStamp);
    RenderTestUtils.addTableColumns(table5, 4, 1);
    // Written as a DictionaryData so a bandingInterval of 2 can sit beside tableBanding;
    // setTableFormat takes it like the TableStyle objects given to table2 and table3.
    DictionaryData table5Format = new DictionaryData("tableBanding",
                                                     "rowBanding");
    table5Format.put("bandingInterval", IntegerUtils.getInteger(2));
    table5.setTableFormat(table5Format);
    table5.setColumnFormats(allColumnFormatSet);
    table5.setText("Table with single-selection, no filter, row banding");

    // Block size 12 matches the twelve rows in bigSet.
    table5.setBlockSize(12);
    table5.setMinValue(10);
    table5.setValue(97);
    table5.setDestination("http://intranet.example");

    // Single selection: its disabled binding reads disabledSelectionKey, which the shared row3
    // dictionary sets at rows 3, 7 and 11.
    _addSelectionColumn(table5, false);

    table5.setProxied(true);

    // Detail content as label and value pairs in two columns: each even-indexed child is a label
    // and the next one its value.
    LabeledFieldLayoutBean detailChild = new LabeledFieldLayoutBean();
    detailChild.setColumns(2);
    detailChild.addIndexedChild("Height:");
    detailChild.addIndexedChild("5'11\"");
    detailChild.addIndexedChild("Weight:");
    detailChild.addIndexedChild("200 lb.");
    detailChild.addIndexedChild("Age:");
    detailChild.addIndexedChild("28");
    detailChild.addIndexedChild("Hair:");
    detailChild.addIndexedChild("Barely");
    table5.setNamedChild("detail", detailChild);
    table5.setAttributeValue(UIConstants.DETAIL_DISCLOSURE_ATTR, detailDisclosure);

    // Create a table with no data
    TableBean table6 = new TableBean("testTable6", (ArrayDataSet) null);
    // The cast on null above picks which TableBean constructor is called; the table has no rows
    // but still gets headers, columns and a single-selection column.
    table6.setColumnHeaderData(columnHeaderData);
    table6.setColumnHeaderStamp(headerStamp);
    RenderTestUtils.addTableColumns(table6, 4, -1);
    table6.setText("Empty table");
    _addSelectionColumn(table6, false);
    table6.setProxied(true);
    // Block size 0, with no data to page through.
    table6.setBlockSize(0);


    // Create a table with encapsulated columns
    TableBean table7= new TableBean("testTable7", set);
    table7.setText("Table with encapsulated column");
    table7.setWidth("75%");
    RenderTestUtils.addTableColumns(table7, 4, 1);
    table7.setColumnHeaderData(columnHeaderData);
    // No-wrap header format for all columns of table7; column5 below overrides it for its own
    // header.
    table7.setColumnHeaderFormats(TableStyle.getNoWrapFormat());
    table7.setColumnHeaderStamp(headerStamp);

    // A fifth column added after the four from addTableColumns; its cells hold a disclosed
    // HideShowBean rather than row data.
    ColumnBean column5 = new ColumnBean();
    HideShowBean hideShow = new HideShowBean("foobar", "Hide Details",
                                             "Show Details");
    hideShow.setDisclosed(true);
    hideShow.addIndexedChild("foo foo foo");
    column5.addIndexedChild(hideShow);
    column5.setColumnHeader(new TextNode("Text that's very, very long, " +
                                         "so it must be allowed to wrap"));
    // cellNoWrapFormat FALSE lets this long header wrap despite the table-wide no-wrap format.
    column5.setColumnHeaderFormat(new DictionaryData("cellNoWrapFormat", Boolean.FALSE));
    // Full width and a light banding shade for this column only.
    DictionaryData column5Format = new DictionaryData("width", "100%");
    column5Format.put("bandingShade", "light");
    column5.setColumnFormat(column5Format);
    table7.addIndexedChild(column5);

    // All seven tables live in this single form, the first child of parent.
    FormBean inputFieldForm = new FormBean("InputFieldForm", 
                                           "http://intranet.example");
    parent.addIndexedChild(inputFieldForm);

    // One spacer instance is added between every pair of tables, six times in all.
    SpacerBean spacer = new SpacerBean(10, 30);
    
    inputFieldForm.addIndexedChild(table);
    inputFieldForm.addIndexedChild(spacer);
    inputFieldForm.addIndexedChild(table2);
    inputFieldForm.addIndexedChild(spacer);
    inputFieldForm.addIndexedChild(table3);
    inputFieldForm.addIndexedChild(spacer);
    inputFieldForm.addIndexedChild(table4);
    inputFieldForm.addIndexedChild(spacer);
    inputFieldForm.addIndexedChild(table5);
    inputFieldForm.addIndexedChild(spacer);
    inputFieldForm.addIndexedChild(table6);
    inputFieldForm.addIndexedChild(spacer);
    inputFieldForm.addIndexedChild(table7);

    // The button URLs call demote and showSingleSelect, which exist only in these raw script
    // blocks.
    RawTextBean demoteScript = new RawTextBean(_DEMOTE_JAVASCRIPT);
    RawTextBean selectScript = new RawTextBean(_SINGLE_SELECT_JAVASCRIPT);
    parent.addIndexedChild(demoteScript);
    parent.addIndexedChild(selectScript);
  }

  /**
   * Creates a selection bean for table and installs it with setTableSelection. When isMultiple is
   * false it is a SingleSelectionBean with a disabled binding. Otherwise it is a
   * MultipleSelectionBean over a four-entry selection set that keeps the selected state under one
   * key. Either way it gets a script button and a Delete button as children.
   */
  private void _addSelectionColumn(TableBean table, boolean isMultiple)
  {
    MarlinBean selector = null;
    if (!isMultiple)
    {
      SingleSelectionBean single = new SingleSelectionBean(2,
                                                    "Select Item and...");
      single.setDisabledBinding("disabledSelectionKey");
      selector = single;
    }
    else
    {
      // Any key works as long as the dictionaries below and setSelectedBinding use the same one.
      String selectedBinding = "anyKeyWeWantToUseToRetrieveSelectionStatus";
      
      DictionaryData selected = new DictionaryData(selectedBinding,
                                                   Boolean.TRUE);
      DictionaryData unselected = new DictionaryData(selectedBinding, 
                                                     Boolean.FALSE);
      DictionaryData unselectedAndDisabled = 
        new DictionaryData(selectedBinding, Boolean.FALSE);

      // The last row is disabled....can't ever select it!
      unselectedAndDisabled.put("disabledSelectionKey",
                                Boolean.TRUE);

      // One entry per row of the four-row set: rows 0 and 2 start selected, row 1 unselected, and
      // row 3 unselected and disabled.
      DictionaryData[] allSelections = new  DictionaryData[]
      {
        selected, unselected, selected, unselectedAndDisabled
      };
      ArrayDataSet selection = new ArrayDataSet(allSelections);
      MultipleSelectionBean multiple = 
        new MultipleSelectionBean(selection, "Select Item(s) and...");

      multiple.setSelectedBinding(selectedBinding);
                                                      
      multiple.setDisabledBinding("disabledSelectionKey");
      selector = multiple;
    }
    
    // The table's name is passed to the client-side script that
    // inspects the selection.  You can use the destination field by
    // hand (setDestination) here too if you want to use a non-proxy form.
    String name = table.getName();
    String proxyURL = isMultiple ?
      "javascript:demote('" + name + "')" :
      "javascript:showSingleSelect('" + name + "')";
      
    ButtonBean showButton = new ButtonBean("Show Selection", proxyURL);
    // The multiple-selection button keeps the script URL but its label becomes Demote.
    if (isMultiple)
      showButton.setText("Demote");
    ButtonBean deleteButton = new ButtonBean("Delete",
                                             "http://intranet.example");
    selector.addIndexedChild(showButton);
    selector.addIndexedChild(deleteButton);
    table.setTableSelection(selector);
  } 

  /**
   * Root node built by createUINodes and returned by getRootBean.
   */
  private UINode _rootBean;
  
}
