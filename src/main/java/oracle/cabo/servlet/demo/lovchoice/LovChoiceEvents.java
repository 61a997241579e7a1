package oracle.cabo.servlet.demo.lovchoice;

import java.beans.IntrospectionException;
import java.util.List;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.FlattenedDataSet;

/**
 * Event handlers for the LOV choice demo pages
 */
public final class LovChoiceEvents
{
  /**
   * The name of the LOV table, also used as the session key of its LovTableState
   */
  public static final String LOV_TABLE_NAME     = "lovChoiceTable";

  // Names of session-scope beans
  private static final String _USER_DATA_KEY    = "userDataForLovChoice";

  /**
   * Row keys read from each LovTableState.DObjMap; they must match the column keys of the table
   * data.
   */
  private static final String _LOCATION_KEY     = "location";
  private static final String _ACTIVITY1_KEY    = "activity1";
  private static final String _ACTIVITY2_KEY    = "activity2";


  /**
   * Given a table event (goto),
   * update the table state associated with the table.
   * @param bc The BajaContext.
   * @param page The page where the event has occurred.
   * @param event The event object.
   * @param tState the LovTableState object (gotten from the http session).
   */
  public static void updateTableState(BajaContext  bc,
                                      Page         page,
                                      PageEvent    event,
                                      LovTableState tState)
    throws IntrospectionException
  {
    // A non-numeric or missing "value" makes Integer.parseInt throw NumberFormatException, but
    // only on a goto event.
    String valueParam = event.getParameter("value");
    String eventName  = event.getName ();

    if ("goto".equals(eventName))
    {
      // Selections are saved before the start index moves, because they are stored relative to the
      // block the user was viewing when the event was sent.
      _handleSelections(bc, page, event);
      int value = Integer.parseInt(valueParam);
      // The value is 1-based; PagedList.setStartIndex throws IndexOutOfBoundsException when it
      // lies outside 1..table size.
      tState.setStartIndex(value);
    }
  } // updateTableState()

  /**
   * The event handler for table events on the lovChoiceTable page.
   * Updates the LovTableState stored in the session, if there is one.
   */
  public static EventResult handleTableEvent(BajaContext bc,
                                             Page        page,
                                             PageEvent   event)
      throws IntrospectionException
  {
    // getSession() creates a session if there is none, so sess is never null here.
    HttpSession  sess   = bc.getServletRequest().getSession();
    LovTableState tState = (LovTableState) sess.getAttribute(LOV_TABLE_NAME);

    // With no state in the session (never rendered, or removed after OK) the event is ignored.
    if (tState != null)
      updateTableState(bc, page, event, tState);
    // Null result keeps the current page.
    return null;
  } // handleTableEvent()

  /**
   * Updates the selections of the LovTableState in the session from the
   * table parameters of the event.
   * selectMode  = "none" or "all" means clear or select all.
   * @param bc The BajaContext.
   * @param page The Page object.
   * @param event The event object.
   */
  private static void
      _handleSelections(BajaContext bc,
                        Page        page,
                        PageEvent   event
                        )
  {  
    HttpSession  sess            = bc.getServletRequest().getSession();
    LovTableState tState           = (LovTableState)sess.getAttribute(LOV_TABLE_NAME);
    String       selName;
    String       selParam;
         
    if(tState == null)
    {
      // The event is still processed by the caller; only the selection update is skipped.
      bc.getErrorLog().logMessage("Table state is null.");
      return;
    }
    // Flattened parameter name built from the table name; it must match the name the table renders
    // under.
    selName = FlattenedDataSet.getFlattenedName(LOV_TABLE_NAME, "selectMode");
    selParam = event.getParameter(selName);
    // Return value unused; it only builds a copy of the current block.
    tState.getSelections();

    if (selParam != null &&
             ("none" .equals(selParam) ||
              "all"  .equals(selParam)   ))
    {
      // Don't need to update the pager
      Boolean val = new Boolean("all".equals(selParam));
      // Applies to every row of the full table, not just the visible block.
      tState.setAllSelections(val);
      return;
    }
    
    // Holds only the rows of the submitted block, so indexes 0..sz-1 map to full-table rows from
    // startRowIndex.
    PageEventFlattenedDataSet set = new PageEventFlattenedDataSet(event, LOV_TABLE_NAME);
    int sz = set.getLength();
    // We are only seeing that subset of the selection array which is
    // associated with the current block
    int startRowIndex = tState.getStartIndex() - 1;
    // Unused; e.g. start index 26, sz 25 gives rows 25..49.
    int endRowIndex = sz + startRowIndex;
    // Returns -1 when the table has no single-selection value; then per-row "selected" flags are
    // used instead.
    int index = SelectionUtils.getSelectedIndex(set);

    // Single selection: with start index 26 and index 3, full-table row 28 becomes the only
    // selected row.
    if (index != -1)
    {
      // Only one selection
      int selectedIndex = startRowIndex + index;
      // First, clear all other selections
      tState.setAllSelections(Boolean.FALSE);
      // Out-of-range indexes are silently ignored by setSelections.
      tState.setSelections(selectedIndex, Boolean.TRUE);
    }
    else
    {
      for (int i = 0; i < sz; i++)
      {
        DataObject row = set.getItem(i);
        Object value = row.selectValue(null, "selected");
        // Any non-null "selected" value counts as selected; unchecked rows are cleared, so the
        // block is fully rewritten.
        Boolean val = (value == null) ? Boolean.FALSE : Boolean.TRUE;
        tState.setSelections(startRowIndex + i, val);
      }
    }
  } // _handleSelections()

  /**
   * Records the selection without leaving the dialog page.
   */
  public static EventResult handleLovSelectFromDialogEvent(BajaContext bc,
                                             Page        page,
                                             PageEvent   event)
  {
    // Returns the same page so the dialog stays open.
    _handleSelections(bc, page, event);
    // Return to the dialog page...
    return new EventResult(page);
  }

  /**
   * Event handler called upon OK from LOV dialog (or sheet)
   * The user can add either zero, one, two or
   * three or perhaps more places to visit (which get added
   * to the list of places in the session UserData object).
   * @param bc The servlet base context (may contain session)
   * @param page The page object
   * @param event The event object
   */
  public static EventResult handleLovUpdateEvent(BajaContext bc,
                                                 Page        page,
                                                 PageEvent   event)
  {
    // All of the state read here is session-scoped.
    HttpSession  sess            = bc.getServletRequest().getSession();
    LovTableState tState           = (LovTableState)sess.getAttribute(LOV_TABLE_NAME);
    UserData     uData           = _getUserData(sess);

    if (tState != null && uData != null)
    {
      // Same length as tableList, because both come from the list given to the LovTableState
      // constructor.
      Boolean[] selections = tState.getAllSelections();
      List tableList = tState.getTableData();
      VacationSpot vacationSpot = null;

      int sz = tableList.size();
      
      for(int i=0; i<sz; i++)
      {
        // Handle the selected choices in the LOV
        if (Boolean.TRUE.equals(selections[i]))
        {
          LovTableState.DObjMap vacationDO = (LovTableState.DObjMap)tableList.get(i);
          String location = (String)vacationDO.get(_LOCATION_KEY);
          // Locations already known are skipped, so repeated OKs never add duplicates.
          if (location != null && uData.findVacationSpot(location) == null)
          {
            String activity1 = (String)vacationDO.get(_ACTIVITY1_KEY);
            String activity2 = (String)vacationDO.get(_ACTIVITY2_KEY);
            // Only the last newly added spot stays in vacationSpot, and that becomes the favorite.
            vacationSpot = new VacationSpot(location, activity1, activity2);
            // Add this new choice.
            uData.addVacationSpot(vacationSpot);
          }
        }
      }

      // We can do several selects, but only one favorite
      if (vacationSpot != null)
        uData.setFavoriteVacation(vacationSpot);

      // Remove the little table state bean
      sess.removeAttribute(LOV_TABLE_NAME);

      // The table state is cleared, so the next dialog opening starts with fresh selections.
      return null;
    }
    return null;
  }

  /**
   * Event handler called when the user selects an item from the list of items
   * associated with the favorite vacation choice.
   * @param bc Servlet base context (may contain session)
   * @param page
   * @param event
   */
  public static EventResult handleLovChoiceUpdateEvent(BajaContext bc,
                                                       Page        page,
                                                       PageEvent   event)
  {
    HttpSession sess  = bc.getServletRequest().getSession();
    UserData      uData = _getUserData(sess);
    // Location string from the choice; if no spot matches, the favorite becomes null.
    String        selectedLocation = event.getParameter("lovChoiceName");
    if(uData != null && selectedLocation != null)
    {
      VacationSpot  favVacation = uData.findVacationSpot(selectedLocation);
      // May set null when the location is unknown.
      uData.setFavoriteVacation(favVacation);
    }
    return null;
  }

  /** 
   * Makes sure the UserData object exists in the session.
   */
  public static EventResult createUserData(BajaContext bc,
                                                 Page        page,
                                                 PageEvent   event)
  {
    HttpSession sess = bc.getServletRequest().getSession();
    // Called for its side effect of creating and seeding the bean.
    _getUserData(sess);
    return null;
  }

  /** Return the UserData object associated with the session.
  *   The session bean will be created if it does not already exist.
  *   @param sess The HttpSession object
  *   @return UserData object
  */  
  private static UserData _getUserData(HttpSession sess)
  {
    // Not synchronized; concurrent first requests in one session may each create a bean, and the
    // last set wins.
    UserData uData =
      (UserData)sess.getAttribute(_USER_DATA_KEY);
  
    if (uData == null)
    {
      // Create the bean which stores all information associated with
      // this user
      uData = new UserData();
      
      //add some seeded entires
      VacationSpot favoriteVacation = new VacationSpot("Moab (seeded)",
                                                       "mt biking",
                                                       "climbing");
      // The three seeds fill slots 0..2, which UserData's replacement rotation never touches.
      uData.addVacationSpot(favoriteVacation);
      

      uData.addVacationSpot(new VacationSpot("Joshua Tree (seeded)",
                                             "coyote study",
                                             "climbing"));

      uData.addVacationSpot(new VacationSpot("Mesa Verde (seeded)",
                                             "walking",
                                             "culture study"));

      // Same instance as the stored seed, so findVacationSpot and the favorite agree.
      uData.setFavoriteVacation(favoriteVacation);

       
      // Have the session attribute be associated with the user data bean
      sess.setAttribute(_USER_DATA_KEY, uData);
    }

    return uData;
  } //_getUserData
  
} //class LovChoiceEvents
