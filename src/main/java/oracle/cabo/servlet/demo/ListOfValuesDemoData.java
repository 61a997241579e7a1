/*
 * Serves the data and handles the events of a list-of-values (LOV) demo that searches the rows
 * supplied by PeakData. All state for a session lives in one UserData object stored under the
 * "LovUserData" session key. The rendering callbacks that take a RenderingContext only read it.
 * The event handlers that take a BajaContext load it, change it and save it back. Inside UserData
 * each source field has its own FieldData, and the current source decides which one every getter
 * and setter acts on. After a search, _updateDataSet cuts the results into a display page of at
 * most four rows and rebuilds the table parameters.
 */
package oracle.cabo.servlet.demo;

import java.net.URI;
import java.net.URISyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.FlattenedDataSet;

/**
 * Holds only static data providers, with the signature (RenderingContext, page, name), and event
 * handlers, with the signature (BajaContext, Page, PageEvent); any state is kept in the
 * session-held UserData.
 */
public class ListOfValuesDemoData
{
  /**
   * Returns the display page built by _updateDataSet, which stays null until a filter or goto
   * event has run, because a fresh UserData starts with no data set.
   */
  public static Object getDataSet(RenderingContext rc,
                                  String page,
                                  String name)
  {
    UserData udata = _getUserData(rc);
    return udata.getDataSet();    
  }

  public static Object getAddRowDataSet(RenderingContext rc,
                                        String page,
                                        String name)
  {
    UserData udata = _getUserData(rc);
    return udata.getAddRowDataSet();    
  }
  
  /**
   * The category names come straight from PeakData and do not depend on the session state.
   */
  public static Object getCategoryNames(RenderingContext rc,
                                        String page,
                                        String name)
  {
    return _getCategoryNames();
  }

  /**
   * Returns the map that _updateTableParams built (alternateText, max, size, start), or null
   * before the first filter or goto event.
   */
  public static Object getTableParameters(RenderingContext rc,
                                          String page,
                                          String name)
  {
    UserData udata = _getUserData(rc);
    return udata.getTableParameters();
  }
  
  /**
   * Collects the settings the search area needs; categoryChoice is the display form of the column
   * name for the current source's column.
   */
  public static Object getGeneralParams(RenderingContext rc,
                                        String page,
                                        String name)
  {
    HashMap parms = new HashMap(7);
    UserData udata = _getUserData(rc);
    
    parms.put("categoryChoice", _getCategoryName(udata.getColNum(), false));
    parms.put("source", udata.getSource());
    // defaultMode is the mode chosen through setSearchMode, and currentMode is the mode after any
    // toggle.
    parms.put("defaultMode", udata.getSearchMode(true));
    parms.put("currentMode", udata.getSearchMode(false));
    parms.put("modeChoices", _lovSearchModes);
    parms.put("advSearchFields", _advancedSearchFields);
    parms.put("instructions", udata.getInstructions());
    parms.put("returnDestination", udata.getReturnDestination());
    
    return parms;
  }
  
  /**
   * Each source field gets its own map of row, fieldText and searchText entries; see
   * UserData.getAllFields.
   */
  public static Object getFieldSet(RenderingContext rc,
                                   String page,
                                   String name)
  {
    UserData udata = _getUserData(rc);

    return udata.getAllFields();
  }
  
  /**
   * Returns the same static three-row list, built once in the static block, on every call.
   */
  public static Object getLOVTableDataSet(RenderingContext rc,
                                          String page,
                                          String name)
  {
    return _lovTableDataSet;    
  }
  
  public static EventResult handleLovValidateEvent (BajaContext bc, 
                                                    Page page, 
                                                    PageEvent pe)
  {
    // Validates the field content by searching for it. The field value is
    // valid only if the search returns exactly one row; otherwise the
    // "showWindow" property asks the client to open the LOV window.
    
    String source = pe.getParameter("source");
    UserData udata = _getUserData(bc);
    
    udata.setSource(source);
    // Validation always searches column 0 and overwrites whatever category the field had chosen
    // before.
    udata.setColNum(0);
    // Storing the text also clears isValid, and a blank value or the default text is stored as
    // null.
    udata.setSearchText(pe.getParameter("searchText"));
    udata.search();
    
    // For example, a text that matches three peaks gives tabSize 3, so valid is false and the
    // client is asked to show the window.
    boolean valid = (udata.getTabSize() == 1);
    udata.setValid(valid);
    
    _saveUserData(bc, udata);

    EventResult result = new EventResult(page);
    HashMap sw = new HashMap(1);
    sw.put("showWindow", new Boolean(!valid));
    // The property is keyed by the source field, so the client can tell which field the showWindow
    // flag belongs to.
    result.setProperty(source, sw);
      
    return result;
  }
  
  public static EventResult handleLovFilterEvent (BajaContext bc, 
                                                  Page page, 
                                                  PageEvent pe)
  {
    // Runs the LOV search. For agents of type 2 the user is redirected to
    // the separate LOV page given by the "uri" parameter.
    
    UserData udata = _getUserData(bc);
    
    String source = pe.getParameter("source");
    // The source has to be set first, because every UserData call after this one works on the
    // FieldData of the current source.
    udata.setSource(source);
    
    String mode = pe.getParameter("searchAreaMode");
    
    // Without a searchAreaMode the current mode falls back to the default and this field's search
    // texts are emptied; the null mode then takes the basic branch below.
    if (mode == null)
      udata.setSearchMode();
    
    if ("advanced".equals(mode))
    {
      Map map;
      String fieldName, fieldText;
      int colNum;
      
      // Each advanced field's parameter is stored at its own category column, so the text of field
      // "second" goes to search index 2.
      for (int i = 0; i < _advancedSearchFields.size(); i++)
      {
        map = (Map)_advancedSearchFields.get(i);
        fieldName = (String)map.get("name");
        fieldText = pe.getParameter(fieldName);
        colNum = ((Integer)map.get("category")).intValue();
        udata.setSearchText(fieldText, colNum);
      }
    }
    else
    {
      // The chosen category name is mapped to its column number, and the single search text is
      // stored at that column.
      udata.setColNum(_getCategoryNum(pe.getParameter("categoryChoice")));
      udata.setSearchText(pe.getParameter("searchText"));
    }
    
    // The search also resets the start row to 1 and replaces the selections with a fresh array
    // sized to the new result count.
    udata.search();
    
    // The display page is rebuilt from the new results before the state is saved.
    _updateDataSet(udata);
    _saveUserData(bc, udata);

    // Only agents of type 2 go on to the redirect; every other agent stays on the current page.
    if (bc.getAgent().getAgentType() != 2)
      return new EventResult(page);
    
    String lovPage = pe.getParameter("uri");
    
    // A uri with a scheme or authority part is not followed, and the user stays on this page.
    if (lovPage != null && !_isLocalTarget(lovPage))
      return new EventResult(page);
    
    // The URI of the current request becomes the place to return to, which getGeneralParams
    // exposes as returnDestination.
    udata.setReturnDestination(bc.getServletRequest().getRequestURI());
    
    return new EventResult(RedirectUtils.getRedirectPage(bc, lovPage));
  }
  
  public static EventResult handleCancelEvent (BajaContext bc, 
                                               Page page, 
                                               PageEvent pe)
  {
    // Returns to the page given by "returnDest", or stays on this page if
    // there is none.
    
    String lovInputPage = pe.getParameter("returnDest");

    // A relative path is followed; anything with a scheme or host part, or no returnDest at all,
    // keeps the user here. Cancelling leaves the selections unchanged.
    if (lovInputPage == null || !_isLocalTarget(lovInputPage))
      return new EventResult(page);
    
    return new EventResult(RedirectUtils.getRedirectPage(bc, lovInputPage));
  }
  
  public static EventResult handleGotoEvent (BajaContext bc, 
                                             Page page, 
                                             PageEvent pe)
  {
    UserData udata = _getUserData(bc);
    
    // The posted selections are merged before the start row changes, because _handleSelections
    // places the posted rows using the old start row.
    _handleSelections(pe, udata);
    
    String valParam = pe.getParameter("value");
    
    // The value is the new 1-based start row; non-numeric text makes Integer.parseInt throw
    // NumberFormatException.
    if (valParam != null)
      udata.setStartRow(Integer.parseInt(valParam));
    
    _updateDataSet(udata);
    _saveUserData(bc, udata);
    
    return new EventResult(page);
  }
  
  public static EventResult handleLovSelectEvent (BajaContext bc, 
                                                  Page page, 
                                                  PageEvent pe)
  {
    // Stores the selected rows, marks the field valid if any row is selected
    // and returns to the page given by "returnDest", if any.
    
    UserData udata = _getUserData(bc);
    
    _handleSelections(pe, udata);
    // The field counts as valid only if at least one row is now selected.
    udata.setValid();
    _saveUserData(bc, udata);
    
    String lovInputPage = pe.getParameter("returnDest");

    if (lovInputPage == null || !_isLocalTarget(lovInputPage))
      return new EventResult(page);
    
    return new EventResult(RedirectUtils.getRedirectPage(bc, lovInputPage));
  }
  
  public static EventResult handleLovUpdateEvent (BajaContext bc, 
                                                  Page page, 
                                                  PageEvent pe)
  {
    // Leaves the state untouched and just renders the page again.
    return new EventResult(page);
  }
  
  public static EventResult handleLovSearchModeEvent (BajaContext bc, 
                                                      Page page, 
                                                      PageEvent pe)
  {
    UserData udata = _getUserData(bc);

    // An event named setSearchMode sets both the default and the current mode; any other event
    // name only toggles the current mode.
    if ("setSearchMode".equals(pe.getName()))
    {
      String mode = pe.getParameter("searchAreaMode");
      udata.setSearchMode(mode);
    }
    else
      udata.toggleSearchMode();
      
    _saveUserData(bc, udata);

    return new EventResult(page);
  }
  
  public static EventResult doReset (BajaContext bc, 
                                     Page page, 
                                     PageEvent pe)
  {
    // Replaces the stored state with a fresh UserData, whose default and current modes are both
    // "filter".
    _saveUserData(bc, new UserData());   
    return new EventResult(page);
  }
  
  /**
   * Per-session state. It holds one FieldData per source field, the current source that picks
   * which FieldData most methods use, the display page, the table parameters, the search modes and
   * the return destination.
   */
  private static class UserData
  {
    /**
     * Replaces the current field's selections with an all-false array sized to its tabSize.
     */
    public void clearSelections()
    {
      _clearSelections(_getFieldData());
    }
    
    public Object getAddRowDataSet()
    {
      // Builds the rows added through the LOV table's add button. These rows
      // are kept in a separate addRowDataSet rather than in _dataSet.
      //
      // _source is temporarily switched to "lovAddButton" so that the field
      // data of the add button is used, and restored at the end. The
      // selections are cleared once they have been added.
      
      Object saveSource = _source;
      
      // First time, make a default data set from the field's search value.
      
      _source = "lovAddButton";
      // _getFieldData now returns the add button's entry, creating it on the first use.
      FieldData fd = _getFieldData();
      
      if (fd.addRowDataSet == null)
      {
        // With no earlier search, the add button's field is searched with a null text in its
        // current column; what that matches is left to PeakData.
        if (fd.tabData == null || fd.tabSize == 0)
        {
          setSearchText(null);
          _search(fd);
        }
          
        fd.addRowDataSet = new ArrayList();
        // The first row of the results becomes the first entry of the add-row list.
        fd.addRowDataSet.add(fd.tabData.get(0));
      }
      
      // Then add the selected rows.
      
      for (int i = 0; i < fd.selections.length; i++)
      {
        // Selection index i refers to tabData row i, so a row selected again in a later call is
        // added a second time.
        if (fd.selections[i] == true)
          fd.addRowDataSet.add(fd.tabData.get(i));
      }

      // Clearing the selections here means each selection is added only once.
      _clearSelections(fd);
      _source = saveSource;
      return fd.addRowDataSet;    
    }

    public Map getAllFields()
    {
      // Returns the current form or search values for all used fields, keyed
      // by field. For selected rows, the entries have simple row numbers
      // (row1, row2, etc). A valid field without selections gets the first
      // matching row. For each used category there is a "searchText<n>"
      // entry, which may be null if no search text was entered. The entry of
      // the current source is also stored as "current", and the default
      // search text as "defaultText".
      
      final String col0Name = ListOfValuesDemoData._getCategoryName(0, true);
      HashMap mappedData = new HashMap();
      Iterator fieldNames = _fieldData.keySet().iterator();
      
      while (fieldNames.hasNext())
      {
        Object key = fieldNames.next();
        
        // The entry of a null source is stored under the private sentinel and is left out of the
        // result.
        if (key == _DEFAULT_KEY)
          continue;
        
        int row = 1;
        HashMap data = new HashMap();
        FieldData fd = _getFieldData(key);
        String fieldText = null;
        
        for (int i = 0; i < fd.selections.length; i++)
        {
          if (fd.selections[i] == true)
          {
            Object rowData = fd.tabData.get(i);
            
            // For example, selections [false, true, true] give row1 = tabData[1] and row2 =
            // tabData[2], and fieldText comes from row1's column-0 value.
            data.put("row" + row++, rowData);
            
            if (fieldText == null)
              fieldText = (String)((Map)rowData).get(col0Name);
          }
        }
        
        String currentSearchText = _getSearchText(fd, fd.colNum);
        
        // A valid field with no selections falls back to the first result row, such as the single
        // match that the validate event found.
        if (fd.isValid)
        {
          if (fieldText == null)
          {
            Object rowData = fd.tabData.get(0);
            
            data.put("row" + row, rowData);
            fieldText = (String)((Map)rowData).get(col0Name);
          }
        }
        else
          fieldText = currentSearchText;

        data.put("fieldText", fieldText);
        
        ListIterator searches = _getSearchIterator(fd);
        
        if (searches != null)
        {
          while (searches.hasNext())
          {
            int index = searches.nextIndex();
            
            // The index is the column, so a search list [null, "K"] gives searchText0 = null and
            // searchText1 = "K".
            data.put("searchText" + index, (String)searches.next());
          }
        }
        
        mappedData.put(key, data);
        
        if (key.equals(_source))
        {
          data.put("title", 
                   "Available values for " + (String)_source);
          
          // The same map object is stored under both the field key and "current", so the title
          // shows up under both.
          mappedData.put("current", data);
        }
      }
      
      mappedData.put("defaultText", 
                     _getDefaultText());
      return mappedData;    
    }
    
    public int getColNum()
    {
      return _getFieldData().colNum;
    }
    
    public Object getDataSet()
    {
      return _dataSet;    
    }
    
    public String getReturnDestination()
    {
      return _returnDestination;    
    }
    
    /**
     * The instructions grow with the current mode: advanced gets the most text, then filter; basic
     * and simple both get the basic text.
     */
    public String getInstructions()
    {
      if (_isAdvanced(false))
        return _advInstrs;
      
      if (_isFilter(false))
        return _fltrInstrs;
      
      return _basicInstrs;
    }
    
    public String getSearchMode(boolean def)
    {
      return (def)?_defaultMode:_currentMode;    
    }
    
    /**
     * The row is zero-based; a row past the selections array throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean getSelection(int row)
    {
      return _getFieldData().selections[row];
    }
    
    public Object getSource()
    {
      return _source;
    }
    
    public int getStartRow()
    {
      return _getFieldData().startRow;
    }
    
    public List getTabData()
    {
      return _getFieldData().tabData;    
    }
    
    public int getTabSize()
    {
      return _getFieldData().tabSize;    
    }
    
    public Object getTableParameters()
    {
      return _params;    
    }
    
    public void setColNum(int col)
    {
      _getFieldData().colNum = col;
    }
    
    public void setDataSet(Object dataSet)
    {
      _dataSet = dataSet;    
    }
    
    public void setReturnDestination(String returnDest)
    {
      _returnDestination = returnDest;    
    }
    
    /**
     * Makes the current mode the default again and empties the current field's search texts.
     */
    public void setSearchMode()
    {
      _currentMode = _defaultMode;
      _resetSearchText();
    }
    
    /**
     * A null or unknown mode falls back to "basic"; both the default and the current mode change.
     */
    public void setSearchMode(String mode)
    {
      if (!"basic".equals(mode) && 
          !"filter".equals(mode) &&
          !"simple".equals(mode) &&
          !"advanced".equals(mode))
        _defaultMode = "basic";
      else
        _defaultMode = mode;
      
      _currentMode = _defaultMode;
    }
    
    /**
     * Leaving advanced mode goes to "simple" and resets the column to 0; any other mode switches
     * to advanced. Only the current mode changes.
     */
    public void toggleSearchMode()
    {
      if (_isAdvanced(false))
      {
      _currentMode = "simple";
        setColNum(0);
      }
      else
        _currentMode = "advanced";
    }
    
    public void search()
    {
      FieldData fd = _getFieldData();
      
      _search(fd);
    }
    
    public void setSearchText(String text)
    {
      FieldData fd = _getFieldData();
      
      _setSearchText(fd, text, fd.colNum);
    }
    
    public void setSearchText(String text, int col)
    {
      FieldData fd = _getFieldData();
      
      _setSearchText(fd, text, col);
    }
    
    public void setSelection(int row, boolean val)
    {
      _getFieldData().selections[row] = val;
    }
    
    public void setSource(String source)
    {
      // Every source that starts with "lovAddButton", such as "lovAddButton2", collapses onto one
      // key and so shares one FieldData; a null source throws NullPointerException.
      if (source.startsWith("lovAddButton"))
        _source = "lovAddButton";
      else
        _source = source;
    }
    
    public void setStartRow(int startRow)
    {
      _getFieldData().startRow = startRow;
    }
    
    public void setTableParameters(Object params)
    {
      _params = params;
    }
    
    public void setValid(boolean valid)
    {
      _getFieldData().isValid = valid;
    }
    
    /**
     * Sets isValid to true exactly when some row is selected, stopping at the first selected row.
     */
    public void setValid()
    {
      FieldData fd = _getFieldData();

      fd.isValid = false;
      
      for (int i = 0; i < fd.selections.length; i++)
      {
        if (fd.selections[i] == true)
        {
          fd.isValid = true;
          break;
        }
      }
    }
    
    private void _clearSelections(FieldData fd)
    {
      fd.selections = new boolean[fd.tabSize];    
    }
    
    private ListIterator _getSearchIterator(FieldData fd)
    {
      if (fd.searchText != null)
        return fd.searchText.listIterator();
      else
        return null;
    }
    
    private List _getSearchText(FieldData fd)
    {
      return fd.searchText;
    }
    
    /**
     * Returns null when there is no list or the column lies past its end; for example, a list of
     * size 2 with col 3 gives null.
     */
    private String _getSearchText(FieldData fd, int col)
    {
      String rv = null;
      
      if (fd.searchText != null)
      {
        try
        {
          rv = (String)fd.searchText.get(col);
        }
        catch (IndexOutOfBoundsException e)
        {
        }
      }
      
      return rv;
    }
    
    private boolean _isAdvanced(boolean def)
    {
      return (def)?"advanced".equals(_defaultMode):
                   "advanced".equals(_currentMode);
    }
    
    private boolean _isFilter(boolean def)
    {
      return (def)?"filter".equals(_defaultMode):
                   "filter".equals(_currentMode);
    }
    
    /**
     * Only the current field's search texts are replaced, here with an empty list.
     */
    private void _resetSearchText()
    {
      _getFieldData().searchText = new ArrayList();
    }
    
    /**
     * Advanced mode passes the whole per-column list to PeakData; the other modes pass only the
     * text of the current column.
     */
    private void _search(final FieldData fd)
    {
      if (_isAdvanced(false))
        fd.tabData = _getDataRowsFromSource(_getSearchText(fd));
      else
        fd.tabData = _getDataRowsFromSource(_getSearchText(fd, fd.colNum), fd.colNum);
      
      // The result count, the start row and the selections are all reset together, so the
      // selections stay the same length as tabData.
      fd.tabSize = fd.tabData.size();
      fd.startRow = 1;
      _clearSelections(fd);
    }
    
    private void _setSearchText(final FieldData fd, String text, final int col)
    {
      // Any change to a search text marks the field invalid until a new validate or select event
      // runs.
      fd.isValid = false;
      
      if (text != null)
      {
        text = text.trim();
        
        // For example, "  " trims to an empty string and is stored as null, and so is a text equal
        // to the default text.
        if ((text.length() < 1) ||
            _getDefaultText().equals(text))
          text = null;
      }
      
      if (fd.searchText == null)
        fd.searchText = new ArrayList();
      
      try
      {
        fd.searchText.set(col, text);
      }
      catch (IndexOutOfBoundsException e)
      {
        // An ArrayList can not set a non-existing index value, so pad the
        // list up to the column first.
        
        fd.searchText.ensureCapacity(col + 1);
        
        // Pads with nulls up to the column; for example, size 1 with col 3 adds nulls at 1 and 2,
        // then the text at 3.
        while (fd.searchText.size() < col)
          fd.searchText.add(null);

        fd.searchText.add(text);
      }
    }
    
    private FieldData _getFieldData()
    {
      return _getFieldData(_source);
    }

    /**
     * FieldData entries are created lazily, so reading a field that was never used adds an empty
     * entry to the map.
     */
    private FieldData _getFieldData(final Object key)
    {
      FieldData fd;
      Object k = key;
      
      if (k == null)
        k = _DEFAULT_KEY;
      
      if ((fd = (FieldData)_fieldData.get(k)) == null)
      {
        fd = new FieldData();
        _fieldData.put(k, fd);
      }
      
      return fd;
    }
    
    /**
     * tabData holds the result rows as maps, selections runs parallel to tabData, startRow is the
     * 1-based first row shown, and searchText is indexed by category column.
     */
    private class FieldData
    {
      public List tabData = null;
      public List addRowDataSet = null;
      public ArrayList searchText = null;
      public int startRow = 1;
      public int tabSize = 0;
      public int colNum = 0;
      public boolean[] selections = new boolean[0];
      public boolean isValid = false;
    }
    
    /**
     * Keys are source names, or _DEFAULT_KEY for a null source.
     */
    private HashMap _fieldData = new HashMap();
    private Object _source = null;
    private Object _dataSet = null;
    private Object _params = null;
    private String _defaultMode = "filter";
    private String _currentMode = _defaultMode;
    
    public String _returnDestination = null;
    private static final Object _DEFAULT_KEY = new Object();
  }
  
  private static void _handleSelections(PageEvent pe,
                                        UserData udata)
  {
    // For lov table goto and select events, brings the stored selection
    // state in sync with the selections sent by the client.
    
    final String tblName = "lovTbl";
    // The select-mode parameter name is derived from the table name "lovTbl".
    String selName = FlattenedDataSet.getFlattenedName(tblName, "selectMode");
    String selParam = pe.getParameter(selName);
    
    // "all" and "none" apply to every result row, not just the rows shown on the page.
    if (selParam != null && 
        ("none".equals(selParam) || "all".equals(selParam)))
    {
      boolean val = "all".equals(selParam);
      
      for (int i = 0; i < udata.getTabSize(); i++)
        udata.setSelection(i, val);
    }
    
    PageEventFlattenedDataSet set = new PageEventFlattenedDataSet(pe, tblName);
    int startRowIndex = udata.getStartRow() - 1; // zero based row #
    // The posted rows cover only the shown page; a start row of 5 with 4 posted rows covers
    // indexes 4 to 7.
    int endRowIndex = startRowIndex + set.getLength();
    int index = SelectionUtils.getSelectedIndex(set);
    
    if (index == -1) // no single selection: take each page row's own state
    {
      for (int rownum = startRowIndex, i = 0; rownum < endRowIndex; rownum++, i++)
      {
        DataObject row = set.getItem(i);
        Object value = row.selectValue(null, "selected");
        
        // Any non-null "selected" value counts as selected.
        udata.setSelection(rownum, (value != null));
      }
    }
    else
    {
      // For example, a start row of 5 with posted index 1 selects zero-based row 5 and clears all
      // the others.
      int selectedIndex = startRowIndex + index;
      
      udata.clearSelections();
      udata.setSelection(selectedIndex, true);
    }
  }
  
  /**
   * A target counts as local when it has no scheme and no authority: "lov.jsp?x=1" is local,
   * "//host/p" is not, and text that will not parse is rejected.
   */
  private static boolean _isLocalTarget(String target)
  {
    try
    {
      URI uri = new URI(target);
      return (uri.getScheme() == null) && (uri.getRawAuthority() == null);
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }
  
  /**
   * Builds the shown page; with tabSize 6 and startRow 5, only rows 4 and 5 are copied.
   */
  private static void _updateDataSet(UserData udata)
  {
    List dataSet = new ArrayList();
    List tabData = udata.getTabData();
    int startRow = udata.getStartRow() - 1;
    int endRow = startRow + _dispRows;
    
    if (endRow > tabData.size())
      endRow = tabData.size();
    
    Map data;
    
    for (int i = startRow; i < endRow; i++)
    {
      // Each row is copied so that the display keys added below do not change the rows in tabData.
      data = new HashMap((Map)tabData.get(i));
      
      data.put("selected", new Boolean(udata.getSelection(i)));
      // index is zero-based for the selection logic, while rowid is one-based.
      data.put("index", new Integer(i));
      data.put("rowid", new Integer(i + 1));

      dataSet.add(data);
    }
    
    udata.setDataSet(dataSet);
    
    _updateTableParams(udata);
  }
  
  private static void _updateTableParams(final UserData udata)
  {
    HashMap parms = new HashMap();
    final int tabSize = udata.getTabSize();
    
    parms.put("alternateText", _NO_DATA);
    parms.put("max", IntegerUtils.getString(tabSize));
    // The size is the smaller of the display row count and tabSize; tabSize 2 gives "2" and
    // tabSize 10 gives "4". All values are strings.
    parms.put("size", IntegerUtils.getString((_dispRows > tabSize)?tabSize:_dispRows));
    parms.put("start", IntegerUtils.getString(udata.getStartRow()));
    
    udata.setTableParameters(parms);
  }
  
  private static UserData _getUserData(BajaContext bc)
  {
    // When no state is stored, a fresh UserData is returned; it goes into the session only when
    // _saveUserData is called.
    UserData ud = 
      (UserData)DemoSessionSave.getSessionValue(bc, _LOV_DATA_KEY);
    
    if (ud == null)
      ud = new UserData();
    
    return ud;
  }
  
  private static UserData _getUserData(RenderingContext rc)
  {
    UserData ud = 
      (UserData)DemoSessionSave.getSessionValue(rc, _LOV_DATA_KEY);
    
    if (ud == null)
      ud = new UserData();
    
    return ud;
  }

  private static void _saveUserData(RenderingContext rc, UserData udata)
  {
    DemoSessionSave.putSessionValue(rc, _LOV_DATA_KEY, udata);
  }
  
  private static void _saveUserData(BajaContext bc, UserData udata)
  {
    DemoSessionSave.putSessionValue(bc, _LOV_DATA_KEY, udata);
  }
  
  /**
   * Every search, category and default-text query is passed on to PeakData.
   */
  private static List _getDataRowsFromSource(final String st, final int col)
  {
    return PeakData.getMatchingRows(st, col);
  }
  
  private static List _getDataRowsFromSource(final List st)
  {
    return PeakData.getMatchingRows(st);
  }
  
  private static List _getCategoryNames()
  {
    return PeakData.getColumnNames();
  }
  
  private static String _getCategoryName(final int catno, boolean data)
  {
    return PeakData.getColumnName(catno, data);
  }
  
  private static String _getDefaultText()
  {
    return PeakData.getDefaultText();
  }
  
  private static int _getCategoryNum(String catname)
  {
    return PeakData.mapCategoryNameToNumber(catname);
  }
  
  private final static String _LOV_DATA_KEY = "LovUserData";
  private final static String _CATEGORY_CHOICE = "categoryChoice";
  private final static String _SOURCE = "source";
  private final static String _SEARCH_TEXT = "searchText";
  private final static String _ALTERNATE_TEXT = "alternateText";
  private final static String _MAXVAL = "max";
  private final static String _SIZE = "size";
  private final static String _START = "start";
  private final static String _NO_DATA = "No Data Found";
  private final static String _VALUE = "value";
  private final static String _SELECTED = "selected";
  private final static String _LOV_BUTTON = "lovAddButton";
  private final static String _FIELD_TEXT = "fieldText";
  private final static String _RETURN_DEST = "returnDest";
  private final static String _DEFAULT_MODE = "defaultMode";
  private final static String _CURRENT_MODE = "currentMode";
  private final static String _SEARCH_MODE = "searchAreaMode";
  private final static String _SET_SEARCH_MODE = "setSearchMode";
  private final static String _MODE_LIST = "modeChoices";
  private final static String _MODE_BASIC = "basic";
  private final static String _MODE_FILTER = "filter";
  private final static String _MODE_SIMPLE = "simple";
  private final static String _MODE_ADVANCED = "advanced";
  
  /**
   * The number of rows in the static LOV table.
   */
  private final static int _lovTableSize = 3;
  /**
   * The number of result rows shown on one page.
   */
  private final static int _dispRows = 4;
  
  private final static List _lovTableDataSet;
  private final static List _lovSearchModes; // model is map with val/txt map entries
  private final static List _advancedSearchFields; // model is map with field properties
  
  private final static String _changeInstrs = "Here you can change or refine your search.";
  private final static String _tryInstrs = " Try entering a search text of 'A', 'K', or 'M' and clicking the 'Go' button.";
  
  private final static String _basicInstrs = _changeInstrs + _tryInstrs;
  private final static String _fltrInstrs = _basicInstrs + " Try searching locations using an 'N'.";
  private final static String _advInstrs = _fltrInstrs + " Or, try searching for all peaks with altitudes beginning with '80' having a location beginning with 'P'.  (Note: all searches are plain text searches, no sub-strings, no less-than or greater-than, but hey, it's just a simple demo!)";

  // pairs of display text and mode value
  private static String[] _searchModeStrings = 
    {
     "Basic (" + _MODE_BASIC + ")",
     _MODE_BASIC,
     "Basic with a category filter (" + _MODE_FILTER + ")",
     _MODE_FILTER,
     "Basic with advanced toggle (" + _MODE_SIMPLE + ")",
     _MODE_SIMPLE,
     "Advanced (" + _MODE_ADVANCED + ")",
     _MODE_ADVANCED
    };

  /**
   * Builds the three static lists once, when the class is loaded.
   */
  static
  {
    _lovTableDataSet = new ArrayList(_lovTableSize);
    
    for (int i = 0; i < _lovTableSize; i++)
    {
      HashMap row = new HashMap();
      
      row.put("LOVid", "TabLovId" + i);
      row.put("lname", "TabLovName" + i);
      
      String targ = "TabLovTargID" + i;
      
      row.put("targetID", targ);
      
      String[] targs = { targ };
      
      // targetIDs is a one-element array that holds the same id as targetID.
      row.put("targetIDs", targs);
      
      _lovTableDataSet.add(row);
    }
    
    _lovSearchModes = new ArrayList(4);

    // Each pass uses two entries, the display text and then the value, so the array must have an
    // even length.
    for (int i = 0; i < _searchModeStrings.length; )
    {
      HashMap mode = new HashMap(3);

      mode.put("txt", _searchModeStrings[i++]);
      mode.put("val", _searchModeStrings[i++]);
      _lovSearchModes.add(mode);
    }
    
    _advancedSearchFields = new ArrayList(4);

    // The four advanced fields map to columns 0, 2, 1 and 3, so their order differs from the
    // column order.
    _advancedSearchFields.add(__buildSearchField("first", 0));
    _advancedSearchFields.add(__buildSearchField("second", 2));
    _advancedSearchFields.add(__buildSearchField("third", 1));
    _advancedSearchFields.add(__buildSearchField("fourth", 3));
  }
  
  /**
   * name is the request parameter that handleLovFilterEvent reads, dataName matches the
   * searchText<n> key from getAllFields, and prompt is the display name of the column.
   */
  private static Map __buildSearchField(String name, int catnum)
  {
    Map field = new HashMap(3);
    
    field.put("name", name);
    field.put("dataName", "searchText" + catnum);
    field.put("category", new Integer(catnum));
    field.put("prompt", _getCategoryName(catnum, false));
    return field;
  }
}
