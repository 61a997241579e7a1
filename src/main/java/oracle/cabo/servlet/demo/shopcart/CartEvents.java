package oracle.cabo.servlet.demo.shopcart;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.FlattenedDataSet;

/**
 * This contains all the business logic for changing the user's
 * shopping cart.
 */
public class CartEvents 
{
  /**
   * The constructor is private so that we can't create
   * objects of this class.
   */
  private CartEvents() {}

  /*
   * event handler for go button on the page flow buttons.
   */
  public static EventResult doGoto(BajaContext context,
                                Page fromPage,
                                PageEvent event)
    {
    // who are we and what is the cart?
    Cart cart = UserData.getUserData(context).shoppingCart;

    // get the value of the "where-to" link.
    String source = event.getParameter("source");
    // The value must be an integer, or parseInt throws NumberFormatException.
    String value = event.getParameter("value");
    int intValue = Integer.parseInt(value);

    // A step change only ever raises the recorded maximum, to one below the target step. For
    // example, with a maximum of 2 and a value of 5 it becomes 4.
    if (source.equals("CartNav") && PageList.getMaxVisited() < intValue)
    {
      PageList.setMaxVisited(intValue-1);
    }

    // a step change from the cart navigation bar
    if (source.equals("CartNav")) {
      // the form posting that triggers this event may carry
      // the delivery info, so store it before changing steps.
      _updateDeliveryInfo(context, event);
      return new EventResult (
        ShopCartPageFlowEngine.CHANGE_STEP_RESULT
        );
    }
    
    // A table range change from the cart table moves the table start, and null is returned for
    // that case.
    if (source.equals("CartData"))
    {
      cart.setTableStart(DemoUtils.getTableStart(event));
    }

    // For any other source nothing changes and null is returned.
    return null;
  }

  /*
   * sort
   */
  public static EventResult doSort(BajaContext context,
                                Page fromPage,
                                PageEvent e)
    {
    // who are we and what is the cart?
    Cart cart = UserData.getUserData(context).shoppingCart;

    // get the column to sort and its current sort state.
    String columnName = e.getParameter("value");
    String sortState = e.getParameter("state");
    // The state is the column's current one, so the sort is flipped: an ascending column is sorted
    // descending, and any other state sorts ascending.
    boolean isAscending = !sortState.equals("ascending");
    cart.sort(columnName, isAscending);

    // Returning the original page rerenders the same page.
    return new EventResult (fromPage);
  }  
  
  /**
   * Event handler for AddToCart button on ShopperState
   */
  public static EventResult doAddToCart(
    BajaContext context, 
    Page fromPage, 
    PageEvent event
    ) throws Throwable
  {
    // get the selected rows.
    PageEventFlattenedDataSet data = new PageEventFlattenedDataSet(event, "ShopperState");
        
    // Each selected row adds one unit. Selecting an item already in the cart raises the quantity
    // of that entry.
    int[] selectedIndices = SelectionUtils.getSelectedIndices(data);
    
    // Add to the user's cart
    UserData uData = UserData.getUserData(context);
    ShopperState sd = uData.shopperState;
    Cart cart = uData.shoppingCart;
    for (int i = 0; i < selectedIndices.length; i++)
    {
      Item it = sd.getRenderedItem(selectedIndices[i]);
      cart.addItem(it, 1);
    }

    return null;
  }

  /**
   * Event handler that updates the quantities in the cart.
   */
  public static EventResult updateQuantities(
    BajaContext context, 
    Page fromPage, 
    PageEvent event
    )
  {
    boolean error = false;
    Cart cart = UserData.getUserData(context).shoppingCart;
    FlattenedDataSet data = new PageEventFlattenedDataSet(event, "CartData");    
    // Rows are walked from the last to the first, so removing a row does not shift the positions
    // of rows still to be visited.
    for (int i = data.getLength() - 1; i >= 0; i--)
    {
      String quantityString = (String)data.getItem(i).selectValue(null, "quan");
      if (quantityString == null)
      {
        // quantity was not rendered, so don't update
      }
      else if ("".equals(quantityString))
      { // remove this item from the cart.
        // A row left empty is removed. A zero or negative number is also removed, through
        // updateItem.
        cart.updateItem(i, 0);
      }
      else
      {
        try
        {
          int qt = Integer.parseInt(quantityString);
          cart.updateItem(i, qt);
        }
        catch (NumberFormatException nfe)
        {
          // A value that is not a number leaves its row unchanged, and the other rows are still
          // updated.
          error = true;
        }
      }
    }
    
    if (error)
    {
      // If any row failed to parse, the same page is rendered again with an "error" property set
      // to true.
      EventResult errorResult = new EventResult(fromPage);
      errorResult.setProperty("error", Boolean.TRUE);
      return errorResult;
    }
    else
    {
      return null;
    }
  }

  // private helper methods here.

  /**
   * This utility parses form data received in the checkout page into a Date.
   */
  private static Date _parseDate(
    BajaContext context, 
    String dateText
    ) throws ParseException 
  {
    // Dates are read in the SHORT style of the request's locale.
    DateFormat dateParser = DateFormat.getDateInstance(
      DateFormat.SHORT,
      context.getLocaleContext().getLocale()
      );
    return dateParser.parse(dateText);
  }


  /**
   * Helper to fetch delivery information from the request.
   */
  private static void _updateDeliveryInfo(BajaContext context, PageEvent event)
  {
    // update delivery info for the cart.
    Cart cart = UserData.getUserData(context).shoppingCart;

    String temp = event.getParameter("date");
    if (temp != null) 
    {
      // A date that cannot be parsed is logged, and the cart keeps its old date.
      try {
        cart.setDate(_parseDate(context, temp));
      }
      catch (ParseException e) {
        context.getErrorLog().logError(e);
      }
    }

    // The presence of "urgent" sets the flag whatever its value. A missing parameter never clears
    // it.
    temp = event.getParameter("urgent");
    if (temp != null) 
      cart.setUrgent(true);

    // A parameter that is absent leaves its cart field unchanged.
    temp = event.getParameter("note");
    if (temp != null) 
      cart.setNote(temp);

    temp = event.getParameter("location");
    if (temp != null) 
      cart.setLocation(temp);

    temp = event.getParameter("project");
    if (temp != null) 
      cart.setProject(temp);  

    temp = event.getParameter("costCenter");
    if (temp != null) 
      cart.setCostCenter(temp);  

    temp = event.getParameter("taxable");
    if (temp != null) 
      cart.setTaxable(temp);
      
    temp = event.getParameter("who");
    if (temp != null) 
      cart.setWho(temp);  
  }
}
