package oracle.cabo.servlet.demo;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;
import oracle.cabo.servlet.event.PageFlowEngine;
import oracle.cabo.servlet.event.TrivialPageFlowEngine;

public class DemoPageFlowEngine extends TrivialPageFlowEngine
{
  /*
   * Maps <code>String</code> prefixes to PageFlowEngines
   */
  private final Hashtable _subEngines = new Hashtable();

  /**
   * Pages matched by a registered prefix go entirely to that engine; all other pages use the
   * inherited handling.
   */
  public Page handleRequest(
                BajaContext context,
                Page sourcePage,
                PageEvent event,
                EventHandler defaultEventHandler
                )
         throws PageEventException
  {
    // We'll see if we've got a sub-pageflow that can handle this

    PageFlowEngine flow = _getPageFlowEngine(sourcePage);
    if (flow != null)
    {
      // Yes, we've got a sub-pageflow that might handle this.
      return flow.handleRequest(
        context,
        sourcePage,
        event,
        defaultEventHandler);
    }
    else
    {
      // No sub-pageflow matches; use the default handling
      return super.handleRequest(
        context,
        sourcePage,
        event,
        defaultEventHandler);
    }
  }

  /*
   * Allows you to register different page flow engines for different
   * sub-portions of your page flow based on your page name.  It just
   * picks the sub-page flow with the longest matching prefix.
   */
  public void registerPageFlowEngine(String prefix, PageFlowEngine handler)
  {
    // Registering the same prefix again replaces the earlier engine.
    _subEngines.put(prefix, handler);
  }

  /*
   * We just look up the prefix in the _subEngines hashtable that's the
   * longest match.
   */
  private PageFlowEngine _getPageFlowEngine(Page sourcePage)
  {
    // With no source page no prefix can match.
    if (sourcePage == null)
      return null;

    String name = sourcePage.getName();

    // Starting at -1 lets an empty prefix match every page, though any longer match still wins.
    int longestLength = -1;
    PageFlowEngine bestFit = null;

    for(Enumeration engines = _subEngines.keys();
        engines.hasMoreElements();
        )
    {
      String prefix = (String)engines.nextElement();
      if (name.startsWith(prefix))
      {
        // Strict comparison means only prefixes of different lengths compete; two equal-length
        // prefixes cannot both match one name. For "shop/cart" with "shop" and "shop/c"
        // registered, "shop/c" wins.
        if (prefix.length() > longestLength)
        {
          longestLength = prefix.length();
          bestFit = (PageFlowEngine)_subEngines.get(prefix);
        }
      }
    }

    return bestFit;
  }
}
