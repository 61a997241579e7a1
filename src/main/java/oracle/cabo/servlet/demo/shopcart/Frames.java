/*
 * Wraps two ShopperState event handlers so that, after each one runs, the result is a Page built
 * from the originating page and the name Catalog.
 */
package oracle.cabo.servlet.demo.shopcart;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

/**
 * Events that simulate the original version of the shopping
 * cart application.
 */
public class Frames
{
  public static EventResult doBrowseCatalog(BajaContext context,
                              Page fromPage,
                              PageEvent event) 
    throws Throwable
    {
    // Only this call's side effects are used. Any exception it throws propagates.
    ShopperState.doBrowseCatalog(context, fromPage, event);
    return new EventResult(new Page(fromPage, "Catalog"));
    }

  public static EventResult doGo(BajaContext context,
                              Page fromPage,
                              PageEvent event) 
    throws Throwable
    {
    ShopperState.doGo(context, fromPage, event);
    return new EventResult(new Page(fromPage, "Catalog"));
    }
}
