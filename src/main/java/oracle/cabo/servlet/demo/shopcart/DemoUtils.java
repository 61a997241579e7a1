package oracle.cabo.servlet.demo.shopcart;

import javax.servlet.ServletConfig;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.demo.DemoPageFlowEngine;
import oracle.cabo.servlet.demo.DemoUIXPageBroker;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.ClientStateTreeDataProxy;

/**
 * This class contains all the common business logic shared
 * amongst all the other classes in the demo. 
 */
public class DemoUtils
{
  /**
   * The GlobalData is stored under "shopGlobal" in the servlet context, and its adapter is
   * registered so it can be read as a DataObject.
   */
  public static void init(DemoUIXPageBroker broker, ServletConfig config)
    {
    // register a global container.
    config.getServletContext().setAttribute("shopGlobal",new GlobalData());
    GlobalDataDataObject.registerAdapter();

    // The demo's pages go through the shopping cart page flow engine.
    if (broker.getPageFlowEngine() instanceof DemoPageFlowEngine)
    {
      ShopCartPageFlowEngine shopFlow = new ShopCartPageFlowEngine();
      for (int i = 0; i < _PAGES.length; i++)
        ((DemoPageFlowEngine) broker.getPageFlowEngine())
          .registerPageFlowEngine(_PAGES[i], shopFlow);
    }
    }

  private static final String[] _PAGES = {
    "Login", "Home", "BrowseCats", "Header", "OrderHistory", "ShopCart",
    "Delivery", "Billing", "Approvers", "Submit", "Catalog" };

  /*
   * event handler for node expansion.
   */
  public static EventResult doExpand(BajaContext context,
                                     Page fromPage,
                                     PageEvent event)
    {
    // read the tree state from the event parameters.
    String state = event.getParameter("state");
    String node = event.getParameter("node");
    String selection = event.getParameter("selection");
    // The tree state from the request is kept in the event result. _TREE_PROXY_DATA_OBJECT reads
    // it back when rendering.
    Object proxy = new ClientStateTreeDataProxy(null, state, node, selection);
    EventResult result = new EventResult(fromPage);
    result.setProperty("proxy", proxy);
    return result;
  }

  /*
   * Retrieve the ClientStateTreeDataProxy that is associated with
   * the current URL request.
   */
  public static DataObject getTreeProxy(RenderingContext rc,
                                        String ns,
                                        String name)
    {
    // The namespace and name are ignored, and one shared object is returned. The proxy is looked
    // up again on each selectValue.
    return _TREE_PROXY_DATA_OBJECT;
  }

  private static final DataObject _TREE_PROXY_DATA_OBJECT = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object key)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult result = EventResult.getEventResult(bc);
      Object proxy = result == null ?
        null : result.getProperty("proxy");
      // With no event result or no stored proxy, an empty tree state is used.
      if (proxy == null)
      {
        proxy = new ClientStateTreeDataProxy(null, null, null, null);
      }
      return proxy;
    }
  };


  /**
   * Return the value of the event from which we can start the table.  Note
   * that 1 is subtracted from the handler because it expects zero-based
   * sets, but the table expects 1-based sets.
   */
  public static int getTableStart(PageEvent event)
  {
    // For example, a value of 11 gives a start of 10. A missing or non-numeric value makes
    // parseInt throw.
    int start = Integer.parseInt(event.getParameter("value"));
    return start - 1;
  }
}
