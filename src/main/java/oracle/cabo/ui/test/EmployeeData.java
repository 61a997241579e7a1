package oracle.cabo.ui.test;

import java.util.Hashtable;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;

/**
 * This class is intended to be a convenient class for accessing
 * a fake table of employee data.
 *
 * <p>This class basically generates some "canned" data, consisting of
 * the following column keys:
 * <ul>
 * <li>detail:<br>This column contains the row number of the row.
 * <li>fName:<br>First name
 * <li>lName:<br>Last name
 * <li>wPhone:<br>Work phone
 * <li>hPhone:<br>Home phone
 * <li>location:<br>Employee location
 * <li>costCenter:<br>The cost center
 * <li>mailID:<br>Mail Alias
 * <li>managerID:<br>Mail Alias of Manager
 * <li>jobTitle:<br>Job Title
 * <li>detailView:<br>Either "form" or "table", used to select a new
 * view.
 * </ul>
 */
public class EmployeeData
{
  /**
   * <code>DataBoundValue</code> key for the employeee's first name.
   */
  public static final String F_NAME = "fName";

  /**
   * <code>DataBoundValue</code> key for the employeee's last name.
   */
  public static final String L_NAME = "lName";

  /**
   * <code>DataBoundValue</code> key for the employeee's work phone number.
   */
  public static final String W_PHONE = "wPhone";

  /**
   * <code>DataBoundValue</code> key for the employeee's home phone number.
   */
  public static final String H_PHONE = "hPhone";

  /**
   * <code>DataBoundValue</code> key for the employeee's location.
   */
  public static final String LOCATION = "location";

  /**
   * <code>DataBoundValue</code> key for the employeee's cost center.
   */
  public static final String COST_CENTER = "costCenter";

  /**
   * <code>DataBoundValue</code> key for the employeee's mail alias.
   */
  public static final String MAIL_ID = "mailID";

  /**
   * <code>DataBoundValue</code> key for the mail alias of the
   * employeee's manager.
   */
  public static final String MANAGER_ID = "managerID";

  /**
   * <code>DataBoundValue</code> key for the employeee's job title.
   */
  public static final String JOB_TITLE = "jobTitle";

  /**
   * <code>DataBoundValue</code> key for the employeee's row number.
   */
  public static final String DETAIL = "detail";

  /**
   * <code>DataBoundValue</code> key for whether 
   * the employeee's should be displayed
   * via a table-based or form-based detail view.
   */
  public static final String DETAIL_VIEW = "detailView";

  /**
   * <code>DataBoundValue</code> key for the value 
   * to set for the <code>DETAIL_VIEW</code> key in order to indicate 
   * a table-based detail view.
   */
  public static final String TABLE_VIEW = "table";

  /**
   * <code>DataBoundValue</code> key for the value 
   * to set for the <code>DETAIL_VIEW</code> key in order to indicate 
   * a form-based detail view.
   */
  public static final String FORM_VIEW = "form";

  /**
   * Returns a fake list of employees.
   */
  public static DataObjectList getEmployeeData()
  {
    return _DATA;
  }

  /**
   * @param columnKey a column key representing a column
   * containing the primary key
   * @return a DataObject that maps from a primary key
   * to a DataObject for that a row.
   */
  public static DataObject getIndexDataObject(String columnKey)
  {
    // Ensures _sKeyIndexMap exists before the key lookup below.
    _maybeInitializeColumns();

    // Create a DataObject that maps from index to
    // our employee data if one hasn't been created already
    DataObject indexDataObject;
    // Index objects are created lazily per column and cached in a static array sized to the column
    // count.
    if (_sIndexDataObjects == null)
      _sIndexDataObjects = new DataObject[_COLUMN_KEYS.length];

    Integer columnIndex = (Integer)_sKeyIndexMap.get(columnKey);
    // An unknown column key returns null rather than throwing.
    if (columnIndex == null)
      return null;

    int colIndex = columnIndex.intValue();
    indexDataObject = _sIndexDataObjects[colIndex];

    if (indexDataObject == null)
    {
      indexDataObject = _DATA.createIndexDataObject(colIndex);
      _sIndexDataObjects[colIndex] = indexDataObject;
    }

    return indexDataObject;
  }

  /**
   * Returns a list of ColumnBeans, using the specified column keys.
   */
  public static ColumnBean[] getColumns(String[] columnKeys)
  {
    ColumnBean[] columns = new ColumnBean[columnKeys.length];
    getColumns(columnKeys, columns);
    return columns;
  }

  /**
   * Fills the given array with the ColumnBeans for the specified
   * column keys; unknown keys yield null.
   */
  public static void getColumns(String[] columnKeys, UINode[] columns)
  {
    // The target array may be longer than the key list; slots past columnKeys.length are left
    // unchanged.
    if ((columns == null) || (columnKeys.length > columns.length))
      throw new IllegalArgumentException();

    _maybeInitializeColumns();
    int columnCount = columnKeys.length;
    for (int i = 0; i < columnCount; i++)
    {
      ColumnBean currColumn = null;
      Object index = _sKeyIndexMap.get(columnKeys[i]);
      if (index != null)
        currColumn = _sColumns[((Integer)index).intValue()];

      columns[i] = currColumn;
    }
  }

  private static void _maybeInitializeColumns()
  {
    // Initialization is unsynchronized; concurrent first calls may each build the tables, and the
    // last assignment wins.
    if (_sColumns != null)
      return;

    // One header stamp is shared by all columns; each column supplies its own "text" value through
    // setColumnHeaderData.
    StyledTextBean headerStamp = new StyledTextBean();
    headerStamp.setAttributeValue(
                                  UIConstants.TEXT_ATTR,
                                  new DataBoundValue("text"));

    int columnCount = _COLUMN_KEYS.length;
    // Capacity of 1.5 times the key count, e.g. 11 keys give 16, keeping the table under its
    // default load factor.
    Hashtable keyIndexMap = new Hashtable((int)(columnCount * 1.5));
    ColumnBean[] columns = new ColumnBean[columnCount];

    for (int i = 0; i < columnCount; i++)
    {
      String currKey = _COLUMN_KEYS[i];
      keyIndexMap.put(currKey, IntegerUtils.getInteger(i));

      ColumnBean currColumn = new ColumnBean();
      currColumn.setColumnHeader(headerStamp);
      currColumn.setColumnHeaderData(new DictionaryData("text", _COLUMN_TEXT[i]));
      StyledTextBean columnStamp = new StyledTextBean();
      columnStamp.setAttributeValue(
                                    UIConstants.TEXT_ATTR,
                                    new DataBoundValue(currKey));

      currColumn.addIndexedChild(columnStamp);

      columns[i] = currColumn;
    }

    // Assigned only after both tables are complete, so the null check at the top never sees a
    // half-built state from this thread.
    _sKeyIndexMap = keyIndexMap;
    _sColumns = columns;
  }

  /**
   * Read-only list over a string matrix whose rows are wrapped in DataObjects lazily and then
   * reused.
   */
  private static class StringDataObjectList implements DataObjectList
  {
    public StringDataObjectList(
      String[][] stringData,
      String[]   keys)
    {
      if (stringData == null)
        throw new IllegalArgumentException();

      if (keys == null)
        throw new IllegalArgumentException();

      _stringData = stringData;
      _dataObjects = new StringDataObject[stringData.length];
      _keys = keys;
    }

    public int getLength()
    {
      return _stringData.length;
    }

    public DataObject getItem(int index)
    {
      // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException from the array access.
      StringDataObject dataObject = _dataObjects[index];
      if (dataObject == null)
      {
        dataObject = new StringDataObject(_stringData[index], _keys);
        _dataObjects[index] = dataObject;
      }

      return dataObject;
    }

    public DataObject createIndexDataObject(
      int colIndex)
    {
      // colIndex equal to _keys.length passes this check, and a later lookup then fails with
      // ArrayIndexOutOfBoundsException.
      if ((colIndex < 0) ||
          (colIndex > _keys.length))
        throw new IllegalArgumentException();

      return new IndexDataObject(colIndex);
    }

    private static class StringDataObject implements DataObject
    {
      public StringDataObject(
        String[] data,
        String[] keys)
      {
        if (data == null)
          throw new IllegalArgumentException();

        if (keys == null)
          throw new IllegalArgumentException();

        // Each row must have exactly one value per key, since values are matched to keys by
        // position.
        if (data.length != keys.length)
          throw new IllegalArgumentException();

        _data = data;
        _keys = keys;
      }

      public Object selectValue(
        RenderingContext context,
        Object select)
      {
        // Linear search; with duplicate keys the first match wins, and an unknown key gives null.
        for (int i = 0; i < _keys.length; i++)
        {
          if (_keys[i].equals(select))
            return _data[i];
        }

        return null;
      }

      private String[] _data;
      private String[] _keys;
    }

    /**
     * Non-static so lookups can read the outer list's rows and reuse its cached row objects.
     */
    private class IndexDataObject implements DataObject
    {
      public IndexDataObject(
        int colIndex)
      {
        _colIndex = colIndex;
      }

      public Object selectValue(
        RenderingContext context,
        Object select)
      {
        int rowCount = _stringData.length;
        int colIndex = _colIndex;

        for (int i = 0; i < rowCount; i++)
        {
          String currString = _stringData[i][colIndex];
          // Identity check first lets a null select match a null cell; otherwise values are
          // compared with equals.
          if ((currString == select) ||
              ((currString != null) &&
               currString.equals(select)))
          {
            // Returns the first row whose column matches, so duplicate keys hide later rows.
            return getItem(i);
          }
        }

        return null;
      }

      public String toString()
      {
        return super.toString() + " index=" + _colIndex;
      }

      private int _colIndex;
    }

    private String[][]          _stringData;
    private String[]            _keys;
    private transient StringDataObject[]
                                _dataObjects;
  }

  /**
   * Order fixes each column's index, and must match _COLUMN_TEXT and every row of
   * _EMPLOYEE_STRINGS position by position.
   */
  private static final String[] _COLUMN_KEYS = new String[] {DETAIL, F_NAME,
                                                            L_NAME, W_PHONE,
                                                            H_PHONE, LOCATION,
                                                            COST_CENTER, MAIL_ID,
                                                            MANAGER_ID, JOB_TITLE,
                                                            DETAIL_VIEW };

  /**
   * The first header is a non-breaking space so the detail column has an empty but rendered
   * header.
   */
  private static final String[] _COLUMN_TEXT =
                                              new String[] {"\u00A0", "First Name",
                                                            "Last Name", "Work Phone",
                                                            "Home Phone", "Location",
                                                            "Cost Center", "Mail ID",
                                                            "Manager ID", "Job Title",
                                                            "Detail View" };

  private static final String[][] _EMPLOYEE_STRINGS =
                                                     new String[][] {new String[] {"0", "Alice", "Anders", "5550100100", "5550100200", "1ex0100", "0633", "aanders.us", "\u00A0", "Senior Director, Gui Technology", TABLE_VIEW},
                                                                     new String[] {"1", "Bob", "Baker", "5550100101", "5550100201", "1ex0101", "0633", "bbaker.us", "aanders.us", "Consulting Technical Staff", FORM_VIEW},
                                                                     new String[] {"2", "Carol", "Chen", "5550100102", "5550100202", "1ex0102", "0633", "cchen.us", "aanders.us", "Bali Development Manager", TABLE_VIEW},
                                                                     new String[] {"3", "David", "Dunn", "5550100103", "\u00A0", "1ex0103", "0633", "ddunn.us", "aanders.us", "Senior Bali Development Manager", TABLE_VIEW},
                                                                     new String[] {"4", "Erin", "Ellis", "5550100104", "5550100204", "1ex0104", "0633", "eellis.us", "cchen.us", "Consulting Technical Staff", FORM_VIEW},
                                                                     new String[] {"5", "Fiona", "Fisher", "5550100105", "\u00A0", "1ex0105", "0633", "ffisher.us", "cchen.us", "Consulting Technical Staff", FORM_VIEW},
                                                                     new String[] {"6", "Gavin", "Grant", "5550100106", "5550100206", "2ex0106", "0633", "ggrant.us", "cchen.us", "Principal Technical Staff", FORM_VIEW},
                                                                     new String[] {"7", "Hannah", "Hale", "5550100107", "5550100207", "1ex0107", "0633", "hhale.us", "ddunn.us", "Principal Technical Staff", FORM_VIEW},
                                                                     new String[] {"8", "Ivan", "Irwin", "5550100108", "\u00A0", "1ex0108", "0633", "iirwin.us", "ddunn.us", "Principal Technical Staff", TABLE_VIEW},
                                                                     new String[] {"9", "Julia", "Jensen", "5550100109", "\u00A0", "3ex0109", "0633", "jjensen.us", "aanders.us", "Technical Writer 5", TABLE_VIEW},
                                                                     new String[] {"10", "Kevin", "Kerr", "5550100110", "\u00A0", "1ex0110", "0633", "kkerr.us", "ddunn.us", "Senior Member of Technical Staff", FORM_VIEW},
                                                                     new String[] {"11", "Laura", "Lane", "5550100111", "\u00A0", "1ex0111", "0633", "llane.us", "cchen.us", "Senior Member of Technical Staff", FORM_VIEW},
                                                                     new String[] {"12", "Martin", "Moss", "\u00A0", "5550100212", "1ex0112", "0633", "mmoss.us", "aanders.us", "Member of Technical Staff", FORM_VIEW},
                                                                     new String[] {"13", "Nina", "Nash", "\u00A0", "\u00A0", "\u00A0", "0633", "nnash.us", "cchen.us", "Member of Technical Staff", FORM_VIEW},
                                                                     new String[] {"14", "Oscar", "Ortiz", "5550100114", "5550100114", "1ex0114", "0633", "oortiz.us", "cchen.us", "Member of Technical Staff", FORM_VIEW}
                                                     };

  /**
   * Built during class initialization after the arrays above, which it depends on by declaration
   * order.
   */
  private static final StringDataObjectList _DATA =
                                                   new StringDataObjectList(_EMPLOYEE_STRINGS, _COLUMN_KEYS);

  private static ColumnBean[]        _sColumns;
  private static DataObject[]        _sIndexDataObjects;
  private static Hashtable   _sKeyIndexMap;
}
