package oracle.cabo.servlet.demo.table;

import javax.servlet.http.HttpSession;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;

/**
 * Data model for Table Details Demo.  This data model implements
 * the "goto N", "show all", and "hide all" functionality.
 * <p>
 * Note that this class is principally for demo purposes and therefore
 * it supports only basic functionality. For example, after insertion or
 * deletion of a record, client applications are responsible for maintaining
 * state of any Table based component (i.e. HTM, Navigation, HGrid).  It 
 * is the responsibility of client applications to contain code similar to
 * that found in this class to appropriately recompute component state (i.e.
 * to maintain consistent values for the currently selected "Goto N", the 
 * max value of the "N" goto, as well as the disclosed value for all of the
 * HTM rows).
 */

public class Details
{
  /**
   * Handles a "goto" event for the Table and Hide-Show-Table example.
   * @param bc
   * @param page
   * @param event
   */
  public static EventResult handleGotoEvent(
    BajaContext bc, 
    Page        page, 
    PageEvent   event) 
  {
    // With no event, or an event other than "goto", the table starts at 1. The "value" parameter
    // is 1-based; a missing or non-numeric value makes parseInt throw NumberFormatException.
    String gotoVal = (event != null && "goto".equals(event.getName())) ? event.getParameter("value"):"1";
    int value = Integer.parseInt(gotoVal) - 1;//DataObjectLists are 0-based.
    
    // A goto of 4 gives value 3, so the view starts at row 3 of the six rows.
    PagedDataObjectList currData = new PagedDataObjectList(_TABLE_DATA,_BLOCK_SIZE,value);
    // Store values in session in case they're needed later.
    HttpSession session = bc.getServletRequest().getSession(true);
    // Stored 1-based, as the user entered it; handleHideShow relies on this.
    session.setAttribute("tableValue", new Integer(value+1)); // value.
    session.setAttribute("tableMaxValue",                      // max value.
                         new Integer(_TABLE_DATA.getLength()));
    session.setAttribute("tableCurrentData", currData);
    
    //Set the PagedDataObjectList for the detail state elements so that it
    //starts at the same 0-based position as the rows shown on the current page.
    setCurrDetail(session,value);
   
    return new EventResult(page);
  }//end handleGotoEvent.
  
  /**
   * Get table data for the Table and Hide-Show-Table example.
   * @param rc
   * @param ns
   * @param name
   * @return
   */
  public static DataObject getTableData(
    RenderingContext   rc, 
    String             ns, 
    String             name)
  {
    HttpSession session = ServletRenderingContext.getHttpSession(rc);
    
      // The session can be null here, before any goto has created one.
      if (session != null && session.getAttribute("tableCurrentData") != null ) 
      {            
 
          return new DataObject() 
                {
                  public Object selectValue(RenderingContext rc, Object key)
                  {  
                    // Read on every call, so the view follows the latest goto; every key returns
                    // the same list.
                    return  session.getAttribute("tableCurrentData");   
                  }
                };//end return
      }// end if
      
      //this happens on the initial rendering: the first block, from row 0
      return new DataObject() 
            {

              public Object selectValue(RenderingContext context, Object key )
              {
                // The first block, from row 0; a new list is built on each call.
                return new PagedDataObjectList(Details._TABLE_DATA,
                                               Details._BLOCK_SIZE, 0);
              }
            };
      
  }// end gettTableData

  /**
   * Get data for the Table and Hide-Show-Table example.
   * @param rc
   * @param ns
   * @param name
   * @return
   */
  public static DataObject getData(
    RenderingContext   rc,
    String             ns, 
    String             name)
  {
    return new DataObject() {
      public Object selectValue(RenderingContext rc, Object key) {
        if ("blockSize".equals(key)) {
          // Block size 3; "maxValue" is the row count, 6.
          return _BLOCK_SIZE;
        }
        else if ("maxValue".equals(key)) {
          return IntegerUtils.getInteger(_TABLE_DATA.getLength());
        }
        
        return null;
      }
    };
  }  

  
  /**
   * Handles an ACE "hide" or "show" event for the HTM and Hide-Show-Table 
   * example.  If no disclosed state is stored in the session yet, the
   * default state from _getDefault is used.
   * @param bc
   * @param page
   * @param event
   * @return
   */  
  public static EventResult handleHideShow(
    BajaContext  bc, 
    Page         page, 
    PageEvent    event) 
  {
    
    HttpSession session = bc.getServletRequest().getSession(true);
    int intCurrVal = 1;
    // 1 until a goto has stored a value.
    Integer currVal = (Integer) session.getAttribute("tableValue");
    if (currVal != null) {
      intCurrVal = currVal;
    }
    
    //the disclosed state of every row is kept in the session.
    
    Object detailsObject = session.getAttribute("detailState");
    ArrayDataSet detailState;
    if (detailsObject == null) {
      // The first hide or show builds an all-hidden state; it is stored below, so later events
      // keep changing the same one.
      detailState = _getDefault();
    }
    else {
      detailState = (ArrayDataSet) detailsObject;
    }
    
    String tableName = event.getParameter("source");
    String value = event.getParameter("value");
    PageEventFlattenedDataSet ds = new PageEventFlattenedDataSet(event, tableName);
    String eventName = event.getName();
    // "all" changes every row of the table, not only the rows of the current block.
    if (value.equals("all")) {
      if (eventName.equals("show")) {  //show all
        for (int i = 0; i < detailState.getLength(); i++) {
          ((MyDisclosedDO) detailState.getItem(i)).setDisclosed(Boolean.TRUE);
        }
      }
      else if (eventName.equals("hide")) {  //hide all
        for (int i = 0; i < detailState.getLength(); i++) {
          ((MyDisclosedDO) detailState.getItem(i)).setDisclosed(Boolean.FALSE);
        }
      }
    }
    else { //must be a single disclosure, i.e. an atomic value.
      int index = Integer.parseInt(value);
      
      // The index counts from the start of the block; with a current value of 4 and an index of 1,
      // row 1 + 4 - 1 = 4 of the full state changes.
      index = index + intCurrVal - 1; //records are indexed at 0, just like arrays etc.
      MyDisclosedDO disclosed = (MyDisclosedDO) detailState.getItem(index);
      // Event names other than "show" and "hide" leave the row as it was.
      if (eventName.equals("show")) {
        disclosed.setDisclosed(Boolean.TRUE);
      }
      else if (eventName.equals("hide")) {
        disclosed.setDisclosed(Boolean.FALSE);
      }

    }
    // Stored back even when unchanged, so the default built on the first call persists.
    session.setAttribute("detailState", detailState);
    
    //set the seesion val for the paged queries later
    setCurrDetail(session,intCurrVal - 1);

    return new EventResult(page);
    
  }//end hideShow
  
  /**
   * Stores in the session a paged view of the disclosed state, starting
   * at the given 0-based position.
   */
  public static final void setCurrDetail(HttpSession session, int startVal)
  {
    DataObjectList ds = (DataObjectList) session.getAttribute("detailState");
    // Before the first hide or show there is no detail state, and nothing is stored.
    if(ds != null) {
      session.setAttribute("currDetailState", 
      new PagedDataObjectList(ds, _BLOCK_SIZE,  startVal));
    }
  }

  
  /**
   * Create and return a default ArrayDataSet that contains an array
   * of DataObjects representing our current disclosed state.  Default
   * disclosed value is false.
   * @return
   */
  private static ArrayDataSet _getDefault()
  {
    // One entry per table row, so indexes of the detail state match the rows of _TABLE_DATA.
    int tableLength = _TABLE_DATA.getLength();
    DataObject[] data = new DataObject[tableLength];
    for (int i = 0; i < tableLength; i++) {
      data[i] = new MyDisclosedDO(Boolean.FALSE);
    }
    return new ArrayDataSet(data);
  }

  public static DataSet _setTableData()
  {
    // Doctors have patients and hospital, engineers field and projects; the fields a row lacks are
    // null.
    DataObject [] data = new DataObject[6];
         
    data[0] = new MyDataObject("Billy","23","Doctor","20","MGH", null, null);
    data[1] = new MyDataObject("Sally","24","Doctor","30","UCSF", null, null);
    data[2] = new MyDataObject("Willy","25","Doctor","25","SFG", null, null);
    
    data[3] = new MyDataObject("Kelly","28","Engineer", null, null, "Sofware","30");
    data[4] = new MyDataObject("Jelly","21","Engineer", null, null, "Electrical","34");
    data[5] = new MyDataObject("Belly","26","Engineer", null, null, "Nuclear","5");
    
    return new ArrayDataSet(data);
    
    
  }

  /////////////////////////////////////////////////////////////////
  ///
  // PRIVATE SUPPORT CLASS : MyDisclosedDO
  ///
  
  /**
   * Implements the disclosed named propertey needed for the Detail HTM
   * This is an infinite DataObject and thus should be wrapped in an 
   * ArrayDataSet.
   */
  private static final class MyDisclosedDO implements DataObject 
  {
    public MyDisclosedDO(Boolean disclosed)
    {
      setDisclosed(disclosed);
    }
    
    public void setDisclosed(Boolean disclosed)
    {
      _disclosed = disclosed;
    }
    
    ////////////////////////////////////////////////////////
    /// INTERFACE METHODS AND VARS
    ///
    
    public Object selectValue(RenderingContext rc, Object key) 
    {
        // The same flag is returned for every key.
        return _disclosed;
    }
    
    private Boolean _disclosed = null;
    
  }//end MyDisclosedDO 
  
  /////////////////////////////////////////////////////////////////////
  ///
  /// PRIVATE SUPPORT CLASS : MyDataObject
  ///
  
  private static final class MyDataObject implements DataObject 
  { 
    public MyDataObject(String name, 
                        String age, 
                        String title, 
                        String patients, 
                        String hospital,
                        String field, 
                        String projects)
    {
      _name = name;
      _age = age;
      _title = title;
      _patients = patients;
      _hospital = hospital;
      
      _field = field;
      _projects = projects;
    }
    
    public Object selectValue(RenderingContext rc, Object key)
    {
      if ("name".equals(key))
      {
        return _name;
      }
      else if ("age".equals(key))
      {
        return _age;
      }
      else if ("title".equals(key))
      {
        return _title;
      }
      else if ("patients".equals(key))
      {
        return _patients;
      }
      else if ("hospital".equals(key))
      {
        return _hospital;
      }
      else if ("field".equals(key))
      {
        return _field;
      }
      else if ("projects".equals(key))
      {
        return _projects;
      }
      
      return null;
    }
    
    // Set in constructor
    private final String _name;
    private final String _age;
    private final String _title;
    private final String _patients;
    private final String _hospital;
    
    private final String _field;
    private final String _projects;
    
    private Boolean _disclosed;
    
  }//end MyDataObject
    
  
  /**
   * Static fields are set in the order they appear, so _setTableData must not read _BLOCK_SIZE,
   * which is set after it.
   */
  private static final DataSet _TABLE_DATA = _setTableData();
  private static final String _DETAIL_STATE_KEY = "detailState";
  private static final String _CURR_DETAIL_STATE_KEY = "currDetailState";
  
  /**
   * Six rows in blocks of three.
   */
  private static final Integer _BLOCK_SIZE = IntegerUtils.getInteger(3);

  /**
   * Handles a disclosure event of the detail table and returns the
   * disclosed state of every row.
   * @param bc
   * @param page
   * @param event
   * @return
   */
  public static EventResult doDetails(
    BajaContext bc, 
    Page page, 
    PageEvent event)
  { 
    // The result names no page and carries the disclosed states as the "tableDetails" property.
    EventResult result = new EventResult();
    result.setProperty("tableDetails", new DetailData(event));
    return result;
  }
  
  
  /**
   * Supports large RecordSets for the HTM demo. This allows the creation of
   * a rows that exceed the block size, but allows many rows
   */
  private static class DetailData implements DataObjectList
  {
    public DetailData(PageEvent event)
    {
      String tableName = event.getParameter("source");
      String val = event.getParameter("value");
      // The 0-based index of the row that fired the event; a missing or non-numeric value makes
      // parseInt throw.
      _value = Integer.parseInt(val);

      _ds = new PageEventFlattenedDataSet(event, tableName);
      int sz = _ds.getLength();
      // With no rows in the event, the length is the event row plus one; a value of 4 gives 5
      // rows, rows 0 to 3 hidden and row 4 disclosed.
      _size =  (sz > 0) ? sz : _value + 1;
    }
    
    public int getLength()
    {
      return _size;
    }

    public DataObject getItem(int i)
    {
      boolean isDisclosed = false;
      // Rows past the event's own data count as hidden before the toggle.
      if (i < _ds.getLength())
      {
        DataObject dob = _ds.getItem(i);
        Object disclosed = dob.selectValue(null, "detail");
        // Only the exact string "true" counts as disclosed.
        isDisclosed = "true".equals(disclosed);
      }
      // the row that fired the event toggles its disclosed state
      isDisclosed ^= (i == _value);
      // Two shared objects, answering only the key "disclosed".
      return  isDisclosed ? _DISCLOSED_TRUE : _DISCLOSED_FALSE;
    }
 
    private final PageEventFlattenedDataSet _ds;
    private final int _value;
    private final int _size;
  }
  private static final DataObject _DISCLOSED_TRUE = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object key)
    {
      return  "disclosed".equals(key) ? Boolean.TRUE : null;
    }
  };
  private static final DataObject _DISCLOSED_FALSE = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object key)
    {
      return  "disclosed".equals(key) ? Boolean.FALSE : null;
    }
  };  
}
