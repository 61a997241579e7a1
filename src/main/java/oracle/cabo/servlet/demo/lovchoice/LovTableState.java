package oracle.cabo.servlet.demo.lovchoice;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * This class keeps track of which page of a table is currently being displayed.
 * It also keeps an array of selection flags for all rows of the table.
 * These selections are filled from the table page as view page is displayed.
 * Each time the events happen, this selected list is updated.
 * As the user navigates to the next page of the table, the list of items
 * from the previous page is maintained, and the new items are selected.
 */

public class LovTableState
{
  /**
   * To the user of this data-structure, it appears that _tableData holds
   * the data for just one page
   */
  public LovTableState(List tableData, int blockSize)
  {
    // The pager shares tableData, and selections hold one flag per full-table row.
    _dataPager  = new PagedList(tableData, blockSize);
    _selections = new Boolean[tableData.size()];
    // Fills with FALSE so no slot is left null.
    setAllSelections(Boolean.FALSE);
  }
  
  //  Returns the list which tracks the full set of items in the table,
  //  independent of the current page.
  public List getTableData()        { return _dataPager.getRootList(); }

  /**
   *  Gets the list with current set of records which are being paged:
   *  its index zero corresponds to the first row of the current range
   */
  public List getCurrentRecordSet() { return _dataPager;                   }
  
  /**
   *  Gets an array corresponding to selections in the
   *  current record range--that is, these selections are relative to
   *  the records returned by getCurrentRecordSet()
   */
  public Boolean[] getSelections()
  {
    int blockSize = getBlockSize();
    // Converts the 1-based start index to a 0-based array index.
    int startIndex = getStartIndex() - 1;
    Boolean[] selectionsInRange = new Boolean[blockSize];

    int maxSelections = _selections.length;

    // Stops at the table end, so in a short last block the trailing entries stay null.
    for (int i = 0; i < blockSize && (startIndex + i) < maxSelections ; i++)
    {
      selectionsInRange[i] = _selections[startIndex + i];
    }
   
    return selectionsInRange;
  }
  
  /** 
   *  Convience device.
   *  Get all of the selections, irrespective of the current range.
   *  Returns an array as long as the original set.
   */
  public Boolean[] getAllSelections() { return _selections; }

  /**
   * Set whole array of selections; ignored if the length differs
   */
  public void setSelections(Boolean[] selections)
  {
    // A different-length array is ignored rather than partly copied.
    if (selections.length != _selections.length)
      return;

    for (int i = 0; i < _selections.length; i++)
    {
      _selections[i] = selections[i];
    }
  }
  
  /**
   *  Clear/set selections for all individuals
   */
  public void setAllSelections(Boolean setValue)
  {
    for (int i = 0; i < _selections.length; i++)
    {
      _selections[i] = setValue;
    }
  }

  /**
   *  Set selection at idx
   */
  public void setSelections(int index, Boolean val)
  {
    // Out-of-range index is silently ignored.
    if(index < 0 || index >= _selections.length)
      return;

    _selections[index] = val;
  }
  
  // ===================================================
  // These are needed to support UI Table. Otherwise, could
  // be tucked away back into the pager subclass
  
  /**
   * Set the current block start index for this view and update the cursor.
   */
  public void setStartIndex(int start)   { _dataPager.setStartIndex(start); }

  /**
   * 1-based index of the first row in the current block.
   */
  public int  getStartIndex()       { return _dataPager.getStartIndex(); }
  public int  getBlockSize()        { return _dataPager.getBlockSize (); }
  public int  getLastIndex()        { return _dataPager.getLastIndex (); }
  
  // The following is the implementation of the List object that pulls
  // out the range of records we are paging.
  // This class uses
  // its peer getStartIndex and getBlockSize to specify a sub-set of records
  // from the base set which are stored in that list passed in the constructor.
  // =======================================================================
  private static class PagedList extends java.util.AbstractList
  { 
    /**
     * @param rootList the full set of records
     * @param blockSize blocksize for a page
     */
    public PagedList(List rootList, int blockSize)
    {
      _data       = rootList;
      _blockSize  = blockSize;
    }
    
    /**
     * Get the list of data for the full table independent of the
     * current range (block size and start index)
     */
    public List getRootList() { return _data; }
    
    /**
     * Get the record at the passed in index relative to the current range
     * (as controlled by block size and start index).
     * Normally, the current range corresponds to a UI Table's display window 
     */
    public Object get(int index)
    {
      // Translate as if indices are 1-based
      return _data.get(index + _startIndex - 1);
    }
  
    /**
     * E.g. 30 rows, block 25, start 26: 30-26+1 = 5 rows.
     */
    public int size()
    { 
      // No matter what the current index is,
      // the last block might be small, so size is the smaller of
      // _blockSize or backing data's size - start (corrected for
      // 1-based indexing)
      //
      // This is needed to support UI Table.
  
      int sz = _data.size() - _startIndex + 1;
      
      // Clamped to the block size for every block except a short last one.
      if(sz > _blockSize)
        sz = _blockSize;
      return sz;
    }
  
    public int getBlockSize()
    {
      return _blockSize;
    }

    // Defined public because needed to support UI Tables
    public int getLastIndex()
    {
      // 1-based index of the last row, equal to the row count.
      return _data.size();
    }

    public int getStartIndex()
    {
      return _startIndex;
    }

    public void setStartIndex(int index)
    {
      // 1 is always accepted, even for an empty table; other values must lie in 1..size.
      if( index != 1 && (index < 1 || index > _data.size()) )
      {
         throw new IndexOutOfBoundsException("index:" + index + " size:" + _data.size());
      }

      _startIndex = index;
    }
    
    // This is the state of the table cursor (1-based)
    private int _startIndex = 1;

    // This is the root set of data from which this class pulls out significant portions
    private final List _data;

    /**
     * Fixed at construction.
     */
    private int _blockSize;
  }
  
  // ===================================================
  // This class keeps track of the selections
  private final PagedList _dataPager;
  /**
   * Length equals the full table size and never changes.
   */
  private final Boolean[] _selections;

  /**
   * Returns the data object which looks up (or creates) the LovTableState
   * that tracks the UI table's state
   * @param rc
   * @param ns ignored
   * @param name ignored
   * @return the data object returning the LovTableState
   */
  public static DataObject createTableState(RenderingContext rc, String ns, String name)
  {
    // The shared instance is returned; the real state is looked up per call.
    return _TABLE_STATES;
  }

  /**
   * The real state is retrieved from the HttpSession, keyed by
   * LovChoiceEvents.LOV_TABLE_NAME
   */
  private static final DataObject _TABLE_STATES = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object key)
    {
      // Assumes the immediate ancestor is the table node.
      UINode table = rc.getAncestorNode(0);
      
      Object nameAttr = table.getAttributeValue(rc, UIConstants.NAME_ATTR);
      
      String name = (nameAttr == null) ? "defaultName" : nameAttr.toString();
  
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      // getSession(false) does not create a session; without one, no state is built.
      HttpSession sess = bc.getServletRequest().getSession(false);
      if(sess == null)
      {
        rc.getErrorLog().logMessage("Could not create LovTableState for '" + 
                                     name + 
                                    "' because:" + 
                                    "HttpSession not created");
        return null;
      }

      // Looked up and stored under LOV_TABLE_NAME, the key the table's events use.
      LovTableState tState = (LovTableState)sess.getAttribute(LovChoiceEvents.LOV_TABLE_NAME);
      if(tState == null)
      {
        Number blockSizeAttr = (Number)table.getAttributeValue(rc, UIConstants.BLOCK_SIZE_ATTR);
        // Defaults to 25 rows per page when the table gives no block size.
        int    blockSize     = (blockSizeAttr == null)?25:blockSizeAttr.intValue();
        
        Object tableDataAttr = table.getAttributeValue(rc, UIConstants.TABLE_DATA_ATTR);
        // A null list leaves tableList empty and the state has zero rows.
        DataObjectList tableData = BeanAdapterUtils.getAdapterList(rc, tableDataAttr);
        
        ArrayList tableList = new ArrayList();

        if (tableData != null)
        {
          // Transform the tableData object into a list of maps
          int sz = tableData.getLength();
          
          for(int i=0; i<sz; i++)
            tableList.add(new DObjMap(tableData.getItem(i)));
        }

        tState = new LovTableState(tableList, blockSize);
        
        // Stored once per session; later table data changes are not seen until the attribute is
        // removed.
        sess.setAttribute(LovChoiceEvents.LOV_TABLE_NAME, tState);
      }
      
      return tState;
    }
  };
  
  /**
   * A little class which wraps a DataObject and turns it into a Map object.
   */
  public static final class DObjMap extends AbstractMap
  {
    /**
     * Wraps without copying; values are read live from the DataObject.
     */
    public DObjMap(DataObject dob)
    {
      _dob = dob;
    }
    
    public Object get(Object key)
    {
      // The null context is passed to selectValue, so the wrapped DataObject must tolerate a null
      // RenderingContext.
      return _dob.selectValue(null, key);
    }
    
    // Only get() is supported; the entry set is always empty
    public Set entrySet() { return Collections.EMPTY_SET; }
    
    /**
     * Since entrySet is empty, size(), containsKey and iteration see no entries.
     */
    private final DataObject _dob;
  }

} //class LovTableState
