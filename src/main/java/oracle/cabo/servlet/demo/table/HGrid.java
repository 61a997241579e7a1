/*
 * Handles HGrid expand, focus and window events by building two ClientStateHGridDataProxy objects
 * from the event's "state", "root" and "node" parameters, and stores them in an EventResult
 * through _sMakeResult. One proxy serves the HGrid and is keyed by a grid ID taken from the
 * event's source; the other serves the tree and always uses root "0". During rendering,
 * _TREE_PROXY_DATA_OBJECT reads these proxies back out of the current EventResult by key.
 * _ENCODE_GROUP builds page URLs that carry a "group" property.
 */
package oracle.cabo.servlet.demo.table;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;

/**
 * This class provides ACE to handle HGrid case where lazy loading is not possible on the client.
 */
public class HGrid
{
  public static EventResult doHGridExpandEvent(
    BajaContext bc, 
    Page        page,
    PageEvent   event) 
  {

    // For data, we get node and root which are used to construct HGridDataProxy
    // together with the client state.
    String state = event.getParameter("state");
    String root = event.getParameter("root");
    String node = event.getParameter("node");    

    // This proxy keeps the root sent by the client, so the HGrid stays focused where it was; the
    // tree proxy on the next line ignores it.
    ClientStateHGridDataProxy hGridProxy = new ClientStateHGridDataProxy(state, root, node);
    // We use a default root path for the tree.
    ClientStateHGridDataProxy treeProxy = new ClientStateHGridDataProxy(state, "0", node); 
    
    return _sMakeResult (page, _getGridID(event), hGridProxy, treeProxy);
  }  
  
  public static EventResult doHGridFocusEvent(
    BajaContext bc, 
    Page        page,
    PageEvent   event)
  {
    String state = event.getParameter("state");
    String root = event.getParameter("root");
    String name = event.getName();
    
    ClientStateHGridDataProxy hGridProxy;
    // "collapseAll" and "expandAll" pass false or true to the proxy. Any other event name uses the
    // two-argument constructor with no expand flag.
    if(name.equals("collapseAll"))
      hGridProxy = new ClientStateHGridDataProxy(state, root, false);
    else if((name.equals("expandAll")))
      hGridProxy = new ClientStateHGridDataProxy(state, root, true);
    else
      hGridProxy = new ClientStateHGridDataProxy(state, root);
    
    ClientStateHGridDataProxy treeProxy = new ClientStateHGridDataProxy(state, "0");
    
    return _sMakeResult(page, _getGridID(event), hGridProxy, treeProxy);
  }
  
  /** 
   * Support for large record set navigation.
   * @param bc
   * @param page
   * @param event
   * @return
   */
  public static EventResult doHGridWindowEvent(
      BajaContext bc, 
      Page        page,
      PageEvent   event)
  {
    String state = event.getParameter("state");
    String root  = event.getParameter("root");
    String node  = event.getParameter("node");    
    String name = event.getName();

    
     // The boolean is true only for the "previous" event name, so any other name, such as a
     // next-block event, is passed as false.
     ClientStateHGridDataProxy hGridProxy  = new ClientStateHGridDataProxy(state, root, node, name.equals("previous"));
     ClientStateHGridDataProxy treeProxy = new ClientStateHGridDataProxy(state, "0");

     return _sMakeResult(page, _getGridID(event), hGridProxy, treeProxy);
  }  
  
  
  private static  EventResult _sMakeResult(
    Page page, String gridID, 
    ClientStateHGridDataProxy hgrid,
    ClientStateHGridDataProxy tree)
  {
    EventResult result = new EventResult(page);
    // The propertyID's of the properties must be the same as the keys used to request them 
    // in the grabs on the jsp.
    result.setProperty("hgrid"+gridID, hgrid);
    // The tree key has no grid ID, so only one tree proxy is stored per result no matter which
    // grid fired the event.
    result.setProperty("tree", tree);
  
    return result;
  }  
//////////////////////////////////////////////////////////////////////
///
/// DataObjects for hgrid grabs.
///
  
  public static DataObject getGroupURL(RenderingContext rc, String ns, String name)
  {
    return _ENCODE_GROUP;
  }
  
  
  private static String _getGridID(PageEvent event)
  {
    String source = event.getParameter("source");

    String gridID = "";
    // The length check makes a source of exactly "HGridTarget" give an empty ID, the same as a
    // null or unrelated source. The key is then plain "hgrid". For example, "HGridTarget2" gives
    // "2" and the key "hgrid2".
    if (source != null && source.startsWith(_PPR_HGRID_NAME) && 
        (source.length() > _PPR_HGRID_NAME.length())) 
    {
      gridID = source.substring( _PPR_HGRID_NAME.length());
    }    
    return gridID;
  }
  
  /////////////////////////////////////////////////////////////////////
  ///
  /// PRIVATE SUPPORT CLASS _ENCODE_GROUP
  ///
  
  private static final DataObject _ENCODE_GROUP= new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object group)
    { 
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      // The page is cloned so that setting "group" changes only the URL being built. The page
      // being rendered keeps its properties.
      Page page = (Page) BajaRenderingContext.getPage(rc).clone();
      page.setProperty("group", group.toString());
      return bc.getPageEncoder().encodePageURL(page);
    }
  };
  
/////////////////////////////////////////////////////////////////////////////
///
/// THE TREES DATA NEXT
///

  public static DataObject getTreeProxy(RenderingContext rc, String ns, String name)
  {
    return  _TREE_PROXY_DATA_OBJECT;
  }
  
  private static final DataObject _TREE_PROXY_DATA_OBJECT = new DataObject() 
    {
      
      public Object selectValue(RenderingContext rc, Object key)
      {  
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        EventResult result = EventResult.getEventResult(bc);
        
        // The grab key is used directly as the EventResult property name, such as "tree" or
        // "hgrid2". It must match the keys set in _sMakeResult.
        String source = key.toString();
        ClientStateHGridDataProxy proxy = 
          (result == null) ? null : (ClientStateHGridDataProxy)result.getProperty(source);
        // On the first render there is no EventResult, or the key was never set. An empty proxy is
        // then returned in place of null.
        if(proxy == null)
          proxy = new ClientStateHGridDataProxy();

        return  proxy;   
      }
    };
  
  private static final String _PPR_HGRID_NAME = "HGridTarget";
}
