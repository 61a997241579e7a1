/*
 * Event handlers for the folder HGrid, each rebuilding the grid's client-side expansion state from
 * the request. Expand, focus, and expand or collapse all each construct a
 * ClientStateHGridDataProxy from the "state" and "root" parameters, plus a node or an expand flag.
 * They return the same page with that proxy set as a property named by the "source" parameter.
 * getProxy supplies a shared data object whose "hGrid" key yields a default proxy for rendering
 * before any event.
 */
package oracle.cabo.samples.email.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;

/**
 * Event handler for folder HGrid events.
 */
public class HGridEvents
{
  /**
   * Handle folder expansion events.
   */
  public static EventResult folders_expand(BajaContext bContext,
                                           Page page, PageEvent event)
  {
    String state  = event.getParameter("state");
    String root   = event.getParameter("root");
    String node   = event.getParameter("node");
    String source = event.getParameter("source");

    ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy(state,
                                                                    root, node);
    EventResult res = new EventResult(page);
    
    // The property name is taken from the request's "source", so the proxy is tied to the grid
    // that sent the event.
    res.setProperty(source, proxy);

    return res;
  }

  /**
   * Handle folder focus changes.
   */
  public static EventResult folders_focus(BajaContext bContext,
                                          Page page, PageEvent event)
  {
    String state  = event.getParameter("state");
    String root   = event.getParameter("root");
    String source = event.getParameter("source");

    // Focus passes no node, only the state and the new root.
    ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy(state, root);
   
    EventResult res = new EventResult(page);

    res.setProperty(source, proxy);

    return res;
  }


  /**
   * Handle expand all events.
   */
  public static EventResult folders_expandAll(BajaContext bContext,
                                              Page page, PageEvent event)
  {
    // Expand all and collapse all share one helper and differ only in the boolean they pass.
    return hGrid_expandAll(bContext, page, event, true);
  }


  /**
   * Handle collapse all events.
   */
  public static EventResult folders_collapseAll(BajaContext bContext,
                                                Page page, PageEvent event)
  {
    return hGrid_expandAll(bContext, page, event, false);
  }
  
  
  public static DataObject getProxy(RenderingContext rContext,
                                    String namespace, String name)
  {
    // Ignores both namespace and name and returns the same shared object every time.
    return _PROXY;
  }

  
  private static EventResult hGrid_expandAll(BajaContext bContext,
                                             Page page, PageEvent event,
                                             boolean isExpand)
  {
    String state  = event.getParameter("state");
    String root   = event.getParameter("root");
    String source = event.getParameter("source");

    ClientStateHGridDataProxy proxy;
    proxy = new ClientStateHGridDataProxy(state, root, isExpand);
   
    EventResult res = new EventResult(page);
    
    res.setProperty(source, proxy);

    return res;
  }

  
  /**
   * Holds no fields, so a single instance can serve every request. Each lookup of "hGrid" builds a
   * new default proxy, and any other key gives null.
   */
  private static final DataObject _PROXY = new DataObject()
  {
    public Object selectValue(RenderingContext rContext, Object key)
    {
      if ("hGrid".equals(key))
      {
        return new ClientStateHGridDataProxy();
      }
      else
      {
        return null;
      }
    }
  };
  
  
}
