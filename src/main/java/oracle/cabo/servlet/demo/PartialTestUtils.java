/*
 * Handles the events and supplies the render-time data for a set of partial-page demo pages. The
 * event handlers read request parameters and update one PartialTestState object, which
 * DemoSessionSave stores under a fixed key and which is created on first access. They then return
 * an EventResult, usually for the same page. The data providers read that same object while
 * rendering and expose it as DataObjects, mostly DictionaryData maps and paged lists. The player
 * roster is cloned from a static template on first use, so sorting, inserting rows and editing
 * salaries change only that copy. The hide/show flags are stored as separate values rather than
 * inside the state object. The JSP variants take a RenderingContext and a ServletRequest in place
 * of a BajaContext and a PageEvent.
 */
package oracle.cabo.servlet.demo;

import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;

import javax.servlet.ServletRequest;

import oracle.bali.share.Assert;
import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.FlattenedDataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.cabo.ui.partial.PartialPageRendererUtils;
import oracle.cabo.ui.partial.PartialPageUtils;

/**
 * Holds only static methods. The event handlers share the signature (BajaContext, Page,
 * PageEvent). The data providers share (RenderingContext, namespace, name), and none of them reads
 * the namespace or name arguments.
 */
public class PartialTestUtils
{
  /**
   * Namespace used by getExpensesData when it caches its ExpensesDataObject as a rendering-context
   * property, so one parsed instance answers every cell lookup in that context.
   */
  private static final String _DEMO_NAME_SPACE = "http://xmlns.oracle.com/uix/demo";

  // ---------------------------------------------------------------------
  // ---Partial Page Event Handlers
  // ---------------------------------------------------------------------

  public static EventResult doPartialRefresh(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    // Just return the same page
    return new EventResult(page);
  }
    
  /**
   * Ignores the incoming page and returns a newly built Page named "page", so the result is a
   * distinct Page object rather than the one that raised the event.
   */
  public static EventResult doFullRefresh(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    // Just return a full page
    Page fullPage = new Page("page");
    return new EventResult(fullPage);
  }

  /**
   * Builds the same "page" Page as doFullRefresh, but wraps it in the page returned by
   * RedirectUtils, so the event result is that redirect page rather than the target itself.
   */
  public static EventResult doRedirect(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    Page fullPage = new Page("page");
    Page redirectPage = RedirectUtils.getRedirectPage(context, fullPage);
    return new EventResult(redirectPage);
  }  

  /**
   * Changes no state and returns the current page unchanged.
   */
  public static EventResult navigateURI (BajaContext context,
					 Page        page,
					 PageEvent   event)
  {
    return new EventResult(page);
  }

  /**
   * Saves the color string sent in the "source" parameter. A missing parameter keeps the previous
   * choice, and getCarColorData later maps the saved string to an image path and a description.
   */
  public static EventResult pickCarColor(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    // Never null, because the state is created and saved the first time it is looked up.
    PartialTestState state = _getPartialTestState(context);
    String color = event.getParameter("source");
    if (color != null)
      state.setCarColor(color);

    return new EventResult(page);
  }

  /**
   * The saved make decides which models list getCarMakeData returns. Without the parameter the
   * earlier make, or that method's default, still applies.
   */
  public static EventResult pickCarMake(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    String make = event.getParameter("auto-populate-make");
    if (make != null)
      state.setCarMake(make);

    return new EventResult(page);
  }

  /**
   * Any value other than exactly "on" clears the flag, including a missing parameter, which is
   * what a browser sends for an unchecked checkbox.
   */
  public static EventResult changeCheckState(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    String isOn = event.getParameter("partialCheckBoxName");
    PartialTestState state = _getPartialTestState(context);
    state.setCheckBoxState("on".equals(isOn));

    return new EventResult(page);
  }

  /**
   * Saves a display name. getPlayerData compares it with each player's "name" value, not with the
   * "id".
   */
  public static EventResult pickPlayer(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    String playerName = event.getParameter("player");
    if (playerName != null) state.setPlayerName(playerName);

    return new EventResult(page);
  }

  /**
   * Unlike pickPlayer, this saves an id. getSubTabPlayerData matches it against each player's "id"
   * and against the sub-tab id list.
   */
  public static EventResult pickSubTabPlayer(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    String playerID = event.getParameter("player");
    if (playerID != null) state.setSubTabPlayerID(playerID);

    return new EventResult(page);
  }

  /**
   * A missing parameter keeps the stored type. getValidationData reports "none" until a type is
   * set.
   */
  public static EventResult pickValidationType(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    String validationType = event.getParameter("validationType");
    if (validationType != null)
    {
      state.setValidationType(validationType);
    }

    return new EventResult(page);
  }

  /**
   * Only a submitted value replaces the message. getValidationData shows a default prompt until
   * then.
   */
  public static EventResult submitValidation(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    String value = event.getParameter("validation-input");
    if (value != null)
      state.setValidationMessage("Form submitted with value: " + value);

    return new EventResult(page);
  }

  /**
   * The view string is saved as sent. getPlayerData falls back to "form" while nothing is stored.
   */
  public static EventResult togglePlayerView(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    String playerView = event.getParameter("view");
    if (playerView != null) state.setPlayerView(playerView);

    return new EventResult(page);
  }

  /**
   * Sets the edit flag first and then delegates to pickPlayer, so one event both changes the mode
   * and selects the player. getPlayerData clears the flag after reading it, so edit mode lasts for
   * one render only.
   */
  public static EventResult editPlayer(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    state.setEditPlayer(_EDIT_PLAYER);

    return pickPlayer(context, page, event);
  }

  public static EventResult gotoPage(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    String value = event.getParameter("value");
    // The target page name is the prefix with the raw parameter appended. For example, value "2"
    // yields a Page named "partialFlow2".
    return new EventResult(new Page("partialFlow" + value));
  }

  /**
   * The "value" parameter is 1-based, matching the playersValue that getPlayerData publishes, so
   * one is subtracted before storing. For example, "6" makes index 5 the first visible row.
   * Non-numeric text is logged and leaves the index unchanged.
   */
  public static EventResult gotoPlayer(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    String value = event.getParameter("value");
    if (value != null)
    {
      try
      {
        int startIndex = Integer.parseInt(value);
        state.setPlayerStartIndex(startIndex - 1);
      }
      catch (NumberFormatException e)
      {
        context.getErrorLog().logError(e);
      }
    }

    // Runs even when "value" is absent, so salaries typed into the visible table rows are copied
    // into the players before the view moves to another range.
    _updateSalaries(context, event, "tableNavigationFormTable");
    
    return new EventResult(page);
  }

  /**
   * JSP counterpart of gotoPlayer. It reads the parameter from the servlet request and updates
   * only the start index; it does not copy salaries.
   */
  public static void gotoPlayerJSP(
    RenderingContext ctx,
    ServletRequest   request
    )
  {
    PartialTestState state = _getPartialTestState(ctx);

    String value = request.getParameter("value");
    if (value != null)
    {
      try
      {
        int startIndex = Integer.parseInt(value);
        state.setPlayerStartIndex(startIndex - 1);
      }
      catch (NumberFormatException e)
      {
        ctx.getErrorLog().logError(e);
      }

    } 
  }

  /**
   * Inserts a placeholder player into the session roster, four rows after the current start index.
   */
  public static EventResult addPlayer(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    // Goes through _getPlayers so the insert changes this state's copy and never the static
    // template.
    Player[] players = _getPlayers(state);

    int startIndex = state.getPlayerStartIndex();
    Player newPlayer = new Player("newguy", "New Guy", "?", "?",
                                  "?", "?", "?", "?", "?", "?", "?");

    // NOTE: code simply assumes the page size is 5
    int index = startIndex + 4;
    // Clamps the insert point to the array length, so near the end the new player is appended.
    // With 24 players and start index 20, 20+4 is 24, which is clamped to 24, the last slot of the
    // new 25-element array.
    if (index >= players.length) index = players.length;

    // Java arrays cannot grow, so a new array one element longer is built. The elements before the
    // insert point are copied unchanged.
    Player[] newPlayers = new Player[players.length + 1];
    System.arraycopy(players, 0, newPlayers, 0, index);
    newPlayers[index] = newPlayer;
    // Shifts the rest one slot to the right. With start index 0, the new player lands at index 4
    // and the old row 4 moves to index 5.
    System.arraycopy(players, index, newPlayers, index + 1,
                     players.length - index);

    // Storing the new array is required; later readers obtain the roster only through the state,
    // so otherwise the insert would be lost.
    state.setPlayers(newPlayers);

    return new EventResult(page);
  }

  /**
   * Adds one to a counter that PartialTestState starts at zero, so there is always an Integer to
   * unwrap.
   */
  public static EventResult updateTotal(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    Integer total = state.getTotal();
    state.setTotal(IntegerUtils.getInteger(total.intValue() + 1));

    return new EventResult(page);
  }

  /**
   * Sorts the roster by name and records on the name column header which sort the header should
   * offer next.
   */
  public static EventResult sortPlayers(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    Player[] players = _getPlayers(state);
    DataObjectList headers = _getPlayerHeaderData(state);

    String stateParam = event.getParameter("state");
    // Only the exact string "descending" selects a descending sort; a missing parameter or any
    // other value sorts ascending.
    boolean ascending = !"descending".equals(stateParam);

    Comparator comparator = null;
    Object sortable = null;
    // The header is given the opposite of the order just applied: an ascending sort marks it
    // "descending" and a descending sort marks it "ascending".
    if (ascending)
    {
      comparator = PlayerNameComparator.getAscendingComparator();
      sortable = "descending";
    }
    else
    {
      comparator = PlayerNameComparator.getDescendingComparator();
      sortable = "ascending";
    }

    // Sorts the state's array in place, so the new order persists for paging, for the insert
    // position in addPlayer and for the lookups by name. The header updated next is index 1, the
    // "Name" column, which matches this name-based comparator.
    Sort.qSort(players, players.length, comparator);

    // Update the header data
    ((PlayerHeaderData) headers.getItem(1)).setSortable(sortable);

    return new EventResult(page);
  }

  /**
   * An event named "show" stores TRUE and any other event name stores FALSE. The "source"
   * parameter picks which flag is changed.
   */
  public static EventResult hideShow(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    Boolean disclosed = "show".equals(event.getName()) ?
      Boolean.TRUE : Boolean.FALSE;

    String source = event.getParameter("source");
    // Any unrecognised or missing source falls back to the link flag.
    String key = _LINK_DISCLOSED_KEY;
    if ("formHideShow".equals(source))
      key = _FORM_DISCLOSED_KEY;
    else if ("headerHideShow".equals(source))
      key = _HEADER_DISCLOSED_KEY;
    else if ("sideBarHideShowDocs".equals(source))
      key = _DOCS_DISCLOSED_KEY;
    else if ("sideBarHideShowReleases".equals(source))
      key = _RELEASES_DISCLOSED_KEY;
    else if ("sideBarHideShowDemos".equals(source))
      key = _DEMOS_DISCLOSED_KEY;

    // Stored as a standalone value rather than in PartialTestState. getHideShowData reads it back
    // with a per-flag default.
    _putSessionValue(context, key, disclosed);

    // When the form gets hidden, keep the table's submitted data.
    if (disclosed == Boolean.FALSE && key == _FORM_DISCLOSED_KEY)
    {
      // Comparing by reference works here because disclosed is always one of the two Boolean
      // constants and key is only ever assigned one of the constant strings. Hiding the form saves
      // the table's submitted salaries so they are not lost.
      _updateSalaries(context, event, "formHideShowTable");
    }
    
    return new EventResult(page);
  }

  /**
   * JSP counterpart of hideShow. The show or hide choice comes from the "event" request parameter,
   * and no table salaries are copied.
   */
  public static void hideShowJSP(
    RenderingContext ctx,
    ServletRequest   request
    )
  {
    Boolean disclosed = "show".equals(request.getParameter("event")) ?
      Boolean.TRUE : Boolean.FALSE;

    String source = request.getParameter("source");
    String key = _LINK_DISCLOSED_KEY;
    if ("formHideShow".equals(source))
      key = _FORM_DISCLOSED_KEY;
    else if ("headerHideShow".equals(source))
      key = _HEADER_DISCLOSED_KEY;
    else if ("sideBarHideShowDocs".equals(source))
      key = _DOCS_DISCLOSED_KEY;
    else if ("sideBarHideShowReleases".equals(source))
      key = _RELEASES_DISCLOSED_KEY;
    else if ("sideBarHideShowDemos".equals(source))
      key = _DEMOS_DISCLOSED_KEY;

    _putSessionValue(ctx, key, disclosed);
  }

  /**
   * The "value" parameter is an offset within the visible rows, added to the start index. For
   * example, start index 5 and value "2" toggle players[7]. Unparseable text leaves the offset at
   * 0, so the first visible row is used.
   */
  public static EventResult hideShowPlayer(
    BajaContext context,
    Page        page,
    PageEvent   event
    )
  {
    PartialTestState state = _getPartialTestState(context);
    Player[] players = _getPlayers(state);

    int startIndex = state.getPlayerStartIndex();

    int offset = 0;
    String value = event.getParameter("value");
    if (value != null)
    {
      try
      {
        offset = Integer.parseInt(value);
      }
      catch (NumberFormatException e)
      {
      }
    }

    Player player = players[startIndex + offset];
    // Stored in the player's own value map under "disclosed", which a row template can read
    // through selectValue.
    player.setDisclosed("show".equals(event.getName()));

    return new EventResult(page);
  }  

  /**
   * Same lookup as hideShowPlayer, but it toggles the separate "statsDisclosed" value, so a row's
   * details and its statistics open and close independently.
   */
  public static EventResult hideShowPlayerStats(
     BajaContext context,
     Page        page,
     PageEvent   event
     )
  {
    PartialTestState state = _getPartialTestState(context);
    Player[] players = _getPlayers(state);

    int startIndex = state.getPlayerStartIndex();

    int offset = 0;
    String value = event.getParameter("value");
    if (value != null)
    {
      try
      {
        offset = Integer.parseInt(value);
      }
      catch (NumberFormatException e)
      {
      }
    }

    Player player = players[startIndex + offset];
    player.setStatsDisclosed("show".equals(event.getName()));

    return new EventResult(page);
  }

  // ---------------------------------------------------------------------

  public static DataObject getCheckStateData(
    RenderingContext context,
    String           namespace,
    String           name
    )
  {
    // Returns one shared instance, which is possible because CheckBoxData reads the current state
    // on each selectValue call.
    return CheckBoxData.sharedInstance();
  }

  public static DataObject getTimeData(
    RenderingContext context,
    String           namespace,
    String           name
    )
  {
    // Shared instance; each lookup formats the time at that moment, so nothing is cached.
    return TimeData.sharedInstance();
  }

  public static DataObject getErrorData(
    RenderingContext context,
    String           namespace,
    String           name
    )
  {
    // Shared instance; whether an error is reported depends on the rendering pass in progress when
    // it is read.
    return ErrorData.sharedInstance();
  }

  /**
   * With no color chosen yet, the red car entry is shown. Otherwise the stored string is looked up
   * as a key in the key/value pairs of _CAR_DATA.
   */
  public static DataObject getCarColorData(
    RenderingContext context,
    String namespace,
    String name
    )
  {
    PartialTestState state = _getPartialTestState(context);
    String color = state.getCarColor();
    if (color == null) return _RED_CAR_DATA;

    return (DataObject) ArrayMap.get(_CAR_DATA, color);
  }

  /**
   * Returns the full makes list, the selected make and that make's models. With no stored make the
   * first make in the list is used, so the models entry is always filled from a known key.
   */
  public static DataObject getCarMakeData(
    RenderingContext context,
    String namespace,
    String name
    )
  {
    PartialTestState state = _getPartialTestState(context);
    String make = state.getCarMake();
    if (make == null) make = _BUICK_MAKE;

    DictionaryData data = new DictionaryData();
    data.put(_MAKES_KEY, _CAR_MAKES_LIST);
    data.put(_SELECTED_MAKE_KEY, make);
    data.put(_MODELS_KEY, ArrayMap.get(_CAR_MODELS_MAP, make));

    return data;
  }

  /**
   * Builds one dictionary with every view of the roster the demo pages need: the full list, paged
   * windows, the selected player, the view and edit modes, the counter, slider values and the
   * column headers.
   */
  public static DataObject getPlayerData(
    RenderingContext context,
    String namespace,
    String name
    )
  {
    PartialTestState state = _getPartialTestState(context);
    Player[] players = _getPlayers(state);

    // Get the selected player based on the player name, or default to
    // the first player
    Player player = null;
    // A stored name selects the first player whose name matches; if none matches, the selected
    // player stays null.
    String playerName = state.getPlayerName();
    if (playerName != null)
    {
      for (int i = 0; i < players.length; i++)
        if (playerName.equals(players[i].getName()))
        {
          player = players[i];
          break;
        }
    }
    else
    {
      // With no stored name, the first player in the current order is chosen and its name is
      // copied, so the selected name is filled too.
      player = players[0];
      playerName = player.getName();
    }

    // Get the playerView
    Object playerView = state.getPlayerView();
    // The view defaults to "form" and the edit mode defaults to "view" when nothing is stored.
    if (playerView == null)
      playerView = _FORM_PLAYER_VIEW;

    // Get the editPlayer
    Object editPlayer = state.getEditPlayer();
    if (editPlayer == null)
      editPlayer = _VIEW_PLAYER;

    // Create paged data object lists, the scrolled ones starting at the
    // player start index
    int startIndex = state.getPlayerStartIndex();
    DataObjectList allPlayers =
      new ArrayDataSet(players);
    // The first window always starts at row 0. The other two start at the stored start index, with
    // page sizes of 5 and 11, so paging moves them but never the first window.
    PagedDataObjectList fivePlayers =
      new PagedDataObjectList(allPlayers, 5, 0);
    PagedDataObjectList scrolledPlayers =
      new PagedDataObjectList(allPlayers, 5, startIndex);
    PagedDataObjectList largeScrolledPlayers =
      new PagedDataObjectList(allPlayers, 11, startIndex);
    Integer total = state.getTotal();

    DictionaryData data = new DictionaryData();
    data.put(_ALL_PLAYERS_KEY, allPlayers);
    data.put(_FIVE_PLAYERS_KEY, fivePlayers);
    data.put(_SCROLLED_PLAYERS_KEY, scrolledPlayers);
    data.put(_LARGE_SCROLLED_PLAYERS_KEY, largeScrolledPlayers);
    data.put(_SELECTED_PLAYER_KEY, player);
    data.put(_SELECTED_PLAYER_NAME_KEY, playerName);
    data.put(_PLAYER_VIEW_KEY, playerView);
    data.put(_EDIT_PLAYER_KEY, editPlayer);
    // Clears the edit flag right after it is published, so the edit mode set by editPlayer affects
    // this render only.
    state.setEditPlayer(null);
    data.put(_TOTAL_KEY, total);
    // Publishes the start index 1-based, so index 5 is shown as 6. gotoPlayer subtracts the one
    // again.
    data.put(_PLAYERS_VALUE_KEY, IntegerUtils.getInteger(startIndex + 1));
    // The maximum is the current roster length, which grows after each addPlayer. The size is
    // fixed at 5 to match the scrolled window.
    data.put(_PLAYERS_MAX_KEY, IntegerUtils.getInteger(players.length));
    data.put(_PLAYERS_SIZE_KEY, IntegerUtils.getInteger(5));
    data.put(_PLAYER_HEADERS_KEY, _getPlayerHeaderData(state));

    return data;
  }

  /**
   * Returns the sub-tab player and that player's position in the fixed sub-tab id list.
   */
  public static DataObject getSubTabPlayerData(
    RenderingContext context,
    String           namespace,
    String           name
    )
  {
    PartialTestState state = _getPartialTestState(context);
    Player[] players = _getPlayers(state);

    // Get the selected player based on the player ID, or default to
    // the first sub tab player
    Player player = null;
    String playerID = state.getSubTabPlayerID();
    // Falls back to the first sub-tab id, so the first tab is selected until pickSubTabPlayer
    // stores another id.
    if (playerID == null) playerID = _SUB_TAB_PLAYERS[0];
    for (int i = 0; i < players.length; i++)
      if (playerID.equals(players[i].getID()))
      {
        player = players[i];
        break;
      }

    // The index is the id's position in _SUB_TAB_PLAYERS; for example, the second id gives 1. An
    // id not in the list leaves i equal to the list length, 8.
    int i = 0;
    for ( ; i < _SUB_TAB_PLAYERS.length; i++)
      if (_SUB_TAB_PLAYERS[i].equals(playerID)) break;

    DictionaryData data = new DictionaryData();
    data.put(_SELECTED_PLAYER_KEY, player);
    data.put(_SELECTED_INDEX_KEY, IntegerUtils.getInteger(i));

    return data;
  }

  /**
   * Fills each value that has not been set yet with a fixed default, so the page always has a type
   * and a message to show.
   */
  public static DataObject getValidationData(
    RenderingContext context,
    String namespace,
    String name
    )
  {
    PartialTestState state = _getPartialTestState(context);
    Object validationType = state.getValidationType();
    if (validationType == null)
      validationType = "none";

    Object validationMessage = state.getValidationMessage();
    if (validationMessage == null)
      validationMessage = "Submit the form to test validation.";

    DictionaryData data = new DictionaryData();
    data.put(_VALIDATION_TYPE_KEY, validationType);
    data.put(_VALIDATION_MESSAGE_KEY, validationMessage);

    return data;
  }

  /**
   * Caches one ExpensesDataObject per rendering context under a private key object. The request is
   * parsed and the totals are computed once, even though every expense cell calls selectValue
   * separately.
   */
  public static DataObject getExpensesData(
    RenderingContext context,
    String namespace,
    String name
    )
  {
    DataObject expensesDO = (DataObject)context.getProperty(_DEMO_NAME_SPACE,
                             _EXPENSES_DO_KEY);
    if (expensesDO == null)
    {
      expensesDO = new ExpensesDataObject(context);
      context.setProperty(_DEMO_NAME_SPACE, _EXPENSES_DO_KEY, expensesDO);
    }
    return expensesDO;
  }
  
  
  
  /**
   * The link, form, releases and demos sections start hidden, and the header and docs sections
   * start shown, until hideShow stores a value for them.
   */
  public static DataObject getHideShowData(
    RenderingContext context,
    String namespace,
    String name
    )
  {
    Object linkDisclosed =
      _getSessionValue(context, _LINK_DISCLOSED_KEY, Boolean.FALSE);
    Object formDisclosed =
      _getSessionValue(context, _FORM_DISCLOSED_KEY, Boolean.FALSE);

    Object headerDisclosed =
      _getSessionValue(context, _HEADER_DISCLOSED_KEY, Boolean.TRUE);
    
    Object docsDisclosed =
      _getSessionValue(context, _DOCS_DISCLOSED_KEY, Boolean.TRUE);
    Object releasesDisclosed = 
      _getSessionValue(context, _RELEASES_DISCLOSED_KEY, Boolean.FALSE);      
    Object demosDisclosed =
      _getSessionValue(context, _DEMOS_DISCLOSED_KEY, Boolean.FALSE);

    DictionaryData data = new DictionaryData();
    data.put(_LINK_DISCLOSED_KEY, linkDisclosed);
    data.put(_FORM_DISCLOSED_KEY, formDisclosed);
    data.put(_HEADER_DISCLOSED_KEY, headerDisclosed);

    data.put(_DOCS_DISCLOSED_KEY, docsDisclosed);
    data.put(_RELEASES_DISCLOSED_KEY, releasesDisclosed);
    data.put(_DEMOS_DISCLOSED_KEY, demosDisclosed);

    return data;
  }

  // ---------------------------------------------------------------------
  // ---Private static methods and variables
  // ---------------------------------------------------------------------

  private static final DataObject _createCarData(
    String colorName,
    String description
    )
  {
    // The image path is built from the color name; for example, "red" gives images/car-red.jpg.
    DictionaryData data = new DictionaryData();
    data.put("source", "images/car-" + colorName + ".jpg");
    data.put("description", description);
    return data;
  }

  private static final DataObjectList _createModelsList(
    String[] models
    )
  {
    // Wraps the model names in a data set with the "model" key, which the models list is read
    // through.
    return new ArrayDataSet(models, _MODEL_KEY);
  }

  /**
   * Creates the state's roster on first use, so all later changes act on a private copy of the
   * static template.
   */
  private static Player[] _getPlayers(PartialTestState state)
  {
    Player[] players = state.getPlayers();
    if (players == null)
    {
      players = _clonePlayers(state);
      state.setPlayers(players);
    }
    return players;
  }

  private static Player[] _clonePlayers(PartialTestState state)
  {
    Player[] players = new Player[_PLAYERS.length];
    for (int i = 0; i < _PLAYERS.length; i++)
      players[i] = (Player) _PLAYERS[i].clone();
    return players;
  }

  // Copies the submitted salaries of the named table into the players.
  private static void _updateSalaries(
    BajaContext context,
    PageEvent   pageEvent,
    String      rootName
    )
  {
    // The event's flattened rows under rootName must each carry an "id" and a "salary". The
    // assertions require both, and require that the id matches an existing player.
    PartialTestState state = _getPartialTestState(context);

    // Get the players so we can set salaries
    Player[] players = _getPlayers(state);
    Assert.assertion(players != null);

    // Get the flattened data set of the updated tabular data
    FlattenedDataSet newData = new PageEventFlattenedDataSet(
      pageEvent, rootName);


    // Each submitted row is copied onto the player with the same id, so the order of the rows does
    // not matter and rows that were not shown stay untouched.
    for (int r = 0; r < newData.getLength(); r++)
    {
      DataObject row = newData.getItem(r);
      String id = (String) row.selectValue(null, "id");
      String salary = (String) row.selectValue(null, "salary");
      Assert.assertion(id != null);
      Assert.assertion(salary != null);
      Player player = _getPlayerByID(players, id);
      Assert.assertion(player != null);
      player.setSalary(salary);
    }
  }

  /**
   * Linear search by id that returns the first match, or null when no player has that id.
   */
  private static Player _getPlayerByID(Player[] players, String id)
  {
    for (int i = 0; i < players.length; i++) {
      Player player = players[i];
      if (player.getID().equals(id))
        return player;
    }
    return null;
  }  
  
  
  /**
   * Builds the header list once per state; later calls return the stored list, so sort marks set
   * by sortPlayers persist.
   */
  private static DataObjectList _getPlayerHeaderData(PartialTestState state)
  {
    DataObjectList data = state.getPlayerHeader();
    if (data != null) return data;

    // Each label is wrapped in a PlayerHeaderData, and only index 1, the "Name" column, starts
    // with sortable "yes", since that is the only column the comparator sorts on.
    DataObject[] dataArray = new DataObject[_PLAYER_HEADER_DATA.length];
    for (int i = 0; i < _PLAYER_HEADER_DATA.length; i++)
      dataArray[i] = new PlayerHeaderData(_PLAYER_HEADER_DATA[i]);
    ((PlayerHeaderData) dataArray[1]).setSortable("yes");

    data = new ArrayDataSet(dataArray);
    state.setPlayerHeader(data);
    return data;
  }

  
  
  /**
   * These four overloads route the BajaContext and RenderingContext forms to DemoSessionSave, so
   * the event handlers and the renderers share one store.
   */
  private static void _putSessionValue(
    BajaContext context,
    String key,
    Object value
    )
  {
    DemoSessionSave.putSessionValue(context, key, value);
  }

  private static void _putSessionValue(
     RenderingContext context,
     String           key,
     Object           value
    )
  {
    DemoSessionSave.putSessionValue(context, key, value);
  }

  private static Object _getSessionValue(
     RenderingContext context,
     String key,
     Object defaultValue
    )
  {
    return DemoSessionSave.getSessionValue(context, key, defaultValue);
  }

  private static Object _getSessionValue(
    BajaContext context,
    String      key,
    Object      defaultValue
    )
  {
    return DemoSessionSave.getSessionValue(context, key, defaultValue);
  }

  /**
   * Get-or-create for the rendering side; the BajaContext overload below does the same for event
   * handling.
   */
  private static PartialTestState _getPartialTestState(
    RenderingContext renderingContext
    )
  {
    PartialTestState state =
      (PartialTestState) DemoSessionSave.getSessionValue(
        renderingContext, _PARTIAL_TEST_STATE_PROPERTY, null);

    if (state == null)
    {
      PartialTestState initialState = new PartialTestState();
      // The new state is saved before it is returned, so later lookups through either context type
      // see this same instance rather than a fresh one.
      _setPartialTestState(renderingContext, initialState);
      return initialState;
    }

    return state;
  }

  private static PartialTestState _getPartialTestState(
    BajaContext context
    )
  {
    PartialTestState state =
      (PartialTestState) DemoSessionSave.getSessionValue(
        context, _PARTIAL_TEST_STATE_PROPERTY, null);

    if (state == null)
    {
      PartialTestState initialState = new PartialTestState();
      _setPartialTestState(context, initialState);
      return initialState;
    }

    return state;
  }

  private static void _setPartialTestState(
    RenderingContext renderingContext,
    Object           value
    )
  {
    DemoSessionSave.putSessionValue(
      renderingContext, _PARTIAL_TEST_STATE_PROPERTY, value);
  }

  private static void _setPartialTestState(
    BajaContext context,
    Object      value
    )
  {
    DemoSessionSave.putSessionValue(context, _PARTIAL_TEST_STATE_PROPERTY, value);
  }

  // ---------------------------------------------------------------------
  // ---Member classes
  // ---------------------------------------------------------------------


  private static class PartialTestState
  {
    public String getCarColor()
    {
      return _carColor;
    }

    public void setCarColor(
      String carColor
      )
    {
      _carColor = carColor;
    }

    public String getCarMake()
    {
      return _carMake;
    }

    public void setCarMake(
      String carMake
      )
    {
      _carMake = carMake;
    }

    public boolean getCheckBoxState()
    {
      return _checkBox;
    }

    public void setCheckBoxState(
      boolean checked
      )
    {
      _checkBox = checked;
    }

    public String getPlayerName()
    {
      return _playerName;
    }

    public String getSubTabPlayerID()
    {
      return _subTabPlayerID;
    }

    public void setPlayerName(
      String playerName
      )
    {
      _playerName = playerName;
    }

    public void setSubTabPlayerID(
      String playerID
      )
    {
      _subTabPlayerID = playerID;
    }

    public String getValidationType()
    {
      return _validationType;
    }

    public void setValidationType(
      String validationType
      )
    {
      _validationType = validationType;
    }

    public String getValidationMessage()
    {
      return _validationMessage;
    }

    public void setValidationMessage(
      String validationMessage
      )
    {
      _validationMessage = validationMessage;
    }

    public String getPlayerView()
    {
      return _playerView;
    }

    public void setPlayerView(
      String playerView
      )
    {
      _playerView = playerView;
    }

    public Object getEditPlayer()
    {
      return _editPlayer;
    }

    public void setEditPlayer(
      Object editPlayer
      )
    {
      _editPlayer = editPlayer;
    }

    public int getPlayerStartIndex()
    {
      return _playerStartIndex;
    }

    public void setPlayerStartIndex(
      int playerStartIndex
      )
    {
      _playerStartIndex = playerStartIndex;
    }

    public Player[] getPlayers()
    {
      return _players;
    }

    public void setPlayers(
      Player[] players
      )
    {
      _players = players;
    }

    public Integer getTotal()
    {
      return _total;
    }

    public void setTotal(
      Integer total
      )
    {
      _total = total;
    }

    public DataObjectList getPlayerHeader()
    {
      return _playerHeader;
    }

    public void setPlayerHeader(
      DataObjectList playerHeader
      )
    {
      _playerHeader = playerHeader;
    }

    /**
     * A null String field means "not chosen yet"; the data providers then use their defaults.
     */
    private String _carColor;
    private String _carMake;
    private boolean _checkBox = false;
    private String _playerName;
    private String _subTabPlayerID;
    private String _validationType;
    private String _validationMessage;
    private String _playerView;
    /**
     * Set to "edit" by editPlayer and cleared by getPlayerData after one read.
     */
    private Object _editPlayer;
    /**
     * Zero-based index of the first row in the scrolled windows; it starts at 0.
     */
    private int _playerStartIndex;
    /**
     * Stays null until _getPlayers first clones the template into it.
     */
    private Player[] _players;
    /**
     * Starts at zero so updateTotal can always unwrap it.
     */
    private Integer _total = IntegerUtils.getInteger(0);
    private DataObjectList _playerHeader;
  }


  /**
   * Reads the checkbox flag from the current state on every lookup, which is why one shared
   * instance is enough.
   */
  private static class CheckBoxData implements DataObject
  {
    public static DataObject sharedInstance()
    {
      return _sInstance;
    }

    public Object selectValue(
      RenderingContext context,
      Object           key
      )
    {
      PartialTestState state =
        PartialTestUtils._getPartialTestState(context);

      boolean isChecked = state.getCheckBoxState();

      // The key "text" returns a sentence, with "un" added when the box is clear; any other key
      // returns the flag as a Boolean.
      if ("text".equals(key))
        return "The checkBox is currently "+(isChecked?"":"un")+"checked";
      else
        return isChecked?Boolean.TRUE:Boolean.FALSE;
    }

    private CheckBoxData()
    {
    }

    private static CheckBoxData _sInstance = new CheckBoxData();
  }


  /**
   * Formats the current time on each lookup using a LONG time format in the JVM's default locale,
   * so every render shows a fresh value.
   */
  private static class TimeData implements DataObject
  {
    public static DataObject sharedInstance()
    {
      return _sInstance;
    }

    public Object selectValue(
      RenderingContext context,
      Object           key
      )
    {
      DateFormat format = DateFormat.getTimeInstance(
        DateFormat.LONG);

      String rawTime = format.format(new Date());

      // The key "current" adds a label to the time; any other key returns the bare formatted time.
      if ("current".equals(key))
        return "The current time is: "+rawTime;
      else
        return rawTime;
    }

    private TimeData()
    {
    }

    private static TimeData _sInstance = new TimeData();
  }



  /**
   * During a partial rendering pass this forces a redirect to the error page and reports an error.
   * During a full render it reports no error.
   */
  private static class ErrorData implements DataObject
  {
    public static DataObject sharedInstance()
    {
      return _sInstance;
    }

    public Object selectValue(
      RenderingContext context,
      Object           key
      )
    {
      String rv;
      if( PartialPageRendererUtils.isPartialRenderingPass(context) )
      {
        try 
        {
          PartialPageUtils.forceRedirectURL(context, "/xml/partialErrorPage.uix"); 
        }
        catch (IOException e)
        {
          // A failed redirect is only logged; the error text is still returned.
          context.getErrorLog().logError(e);
        }
        
        rv = "Error condition.";
      }
      else
      {
        rv = "No error condition.";
      }
      return rv;
    }

    private ErrorData()
    {
    }

    private static ErrorData _sInstance = new ErrorData();
  }


  /**
   * Keeps every attribute in one flat key/value array handled by ArrayMap, so selectValue can
   * answer any key, including the disclosure flags added later.
   */
  private static class Player implements DataObject, Cloneable
  {
    public Player (
      String id,
      String name,
      String number,
      String position,
      String height,
      String weight,
      String bats,
      String throwing,
      String born,
      String home,
      String salary
      )
    {
      Object[] values = null;

      // ArrayMap.put may return a different array, so each result is assigned back before the next
      // put.
      values = ArrayMap.put(values, "id", id);
      values = ArrayMap.put(values, "name", name);
      values = ArrayMap.put(values, "number", number);
      values = ArrayMap.put(values, "number", number);
      values = ArrayMap.put(values, "position", position);
      values = ArrayMap.put(values, "height", height);
      values = ArrayMap.put(values, "weight", weight);
      values = ArrayMap.put(values, "bats", bats);
      values = ArrayMap.put(values, "throws", throwing);
      values = ArrayMap.put(values, "born", born);
      values = ArrayMap.put(values, "home", home);
      values = ArrayMap.put(values, "salary", salary);

      _values = values;
    }


    public Object selectValue(
      RenderingContext context,
      Object           select
      )
    {
      // Unknown keys return whatever ArrayMap.get gives for a missing key.
      return ArrayMap.get(_values, select);
    }

    public String getID()
    {
      return (String) selectValue(null, "id");
    }

    public String getName()
    {
      return (String) selectValue(null, "name");
    }

    /**
     * The result is reassigned for the same reason as in the constructor: the put can return a new
     * array.
     */
    public void setSalary(String salary)
    {
      _values = ArrayMap.put(_values, "salary", salary);
    }

    public void setDisclosed(boolean disclosed)
    {
      _values = ArrayMap.put(_values, "disclosed",
                             disclosed ? Boolean.TRUE : Boolean.FALSE);
    }

    public void setStatsDisclosed(boolean disclosed)
    {
      _values = ArrayMap.put(_values, "statsDisclosed",
                             disclosed ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Copies the value array so setters on the clone do not change the original. The copy is
     * shallow, which is enough here because the stored values are Strings and Booleans.
     */
    public Object clone()
    {
      try
      {
        Player player = (Player) super.clone();
        player._values = new Object[_values.length];
        System.arraycopy(_values, 0, player._values, 0, _values.length);
        return player;
      }
      catch (CloneNotSupportedException cnse)
      {
        // Not reached, because Player implements Cloneable.
        return null;
      }
    }

    private Object[] _values;
  }


  /**
   * Answers "text" with the header label and "sortable" with the sort mark; any other key returns
   * null.
   */
  private static class PlayerHeaderData implements DataObject
  {
    public PlayerHeaderData(String text)
    {
      _text = text;
    }

    public Object selectValue(
      RenderingContext context,
      Object           select
      )
    {
      Object value = null;

      if ("text".equals(select))
      {
        return _text;
      }
      else if ("sortable".equals(select))
      {
        value = _sortable;
      }

      return value;
    }

    /**
     * Holds the sort state that sortPlayers sets; it starts as "yes" on the name column only.
     */
    public void setSortable(Object sortable)
    {
      _sortable = sortable;
    }

    private String _text;
    private Object _sortable;
  }


  /**
   * Two lazily created shared instances, one for each direction, are returned by the static
   * getters.
   */
  private static class PlayerNameComparator
    implements Comparator
  {
    public static Comparator getAscendingComparator()
    {
      if (_sAscending == null)
        _sAscending = new PlayerNameComparator(true);
      return _sAscending;
    }

    public static Comparator getDescendingComparator()
    {
      if (_sDescending == null)
        _sDescending = new PlayerNameComparator(false);
      return _sDescending;
    }

    /**
     * Uses case-sensitive String.compareTo on the "name" values. The descending order swaps the
     * two operands instead of negating the result.
     */
    public int compare(
      Object o1,
      Object o2
      )
    {
      String name1 = ((Player) o1).getName();
      String name2 = ((Player) o2).getName();

      if (_ascending)
        return name1.compareTo(name2);
      else
        return name2.compareTo(name1);
    }

    private PlayerNameComparator(boolean ascending)
    {
       _ascending = ascending;
    }

    private boolean _ascending;
    private static Comparator _sAscending;
    private static Comparator _sDescending;
  }
  
  /**
   * Holds a 7 by 4 grid of values read from the request, plus one extra row of column totals and
   * one extra column of row totals, giving an 8 by 5 array.
   */
  private static class ExpensesDataObject implements DataObject
  {
    private static final String _EXPENSE_NAME = "expense";

    public ExpensesDataObject(RenderingContext context)
    {
      _expenseValues = new double[_ROW_COUNT][_COL_COUNT];
      // Currency parsing and formatting use the rendering context's locale.
      _format = NumberFormat.getCurrencyInstance(
        context.getLocaleContext().getLocale());
      
      ServletRequest req = ServletRenderingContext.getServletRequest(context);
      // With no servlet request, every cell stays zero.
      if( req != null )
      {
        // Length of the "expense:" prefix, which is 8, kept so the name buffer can be cut back to
        // it after each row.
        int baseLen = _EXPENSE_LENGTH + 1;
        StringBuffer formValue = new StringBuffer(baseLen+2+1+2);
        formValue.append(_EXPENSE_NAME);
        formValue.append(':');      
        
        double total = 0d;
        int[] colTotals = new int[_DATA_COL_COUNT];
        // Each cell is read from the parameter "expense:<row>:<col>"; for example, row 2 and
        // column 3 read "expense:2:3".
        for( int i=0; i<_DATA_ROW_COUNT; i++ )
        {
          formValue.append(IntegerUtils.getString(i));
          formValue.append(':');
          
          // Marks the end of "expense:<row>:" so each column number can be appended and then
          // removed again.
          int resetLen = formValue.length();
          
          double rowTot = 0d;
          for ( int j=0; j< _DATA_COL_COUNT; j++)
          {
            formValue.append(IntegerUtils.getString(j));
            String valS = req.getParameter(formValue.toString());
            double val = _parseValue(valS); 
            
            rowTot += val;
            // Adds the cell to its column total in the last row, while the running grand total
            // also grows.
            _expenseValues[_ROW_COUNT-1][j] += val;
            total += val;
            
            _expenseValues[i][j]=val;
              
            formValue.setLength(resetLen);
          }
          
          // The row total goes in the extra last column, and the buffer is cut back to "expense:"
          // for the next row.
          _expenseValues[i][_DATA_COL_COUNT] = rowTot;
          formValue.setLength(baseLen);

        }

              
        // The grand total sits in the bottom-right cell, so selectValue serves it like any other
        // cell.
        _expenseValues[_ROW_COUNT-1][_DATA_COL_COUNT] = total;
      }
    }
    
    /**
     * Tries the locale's currency format first and then a plain number. For example, "12.5" fails
     * as currency and is read as 12.5. Null or unreadable text counts as 0.
     */
    private double _parseValue(String s)
    {
      if( s!=null ) 
      {
        try
        {
          return _format.parse(s).doubleValue();
        }
        catch( ParseException e)
        {
          try
          {
            return Double.parseDouble(s);
          }
          catch( NumberFormatException nfe )
          {
          }
        }
      }
      return 0d;
    }
    
    
    private String _formatValue(double v)
    {
      return _format.format(v);
    }
    
    /**
     * A coordinate that is not a number maps to 0, so such an id reads row 0 or column 0.
     */
    private int _parseCoord(String s)
    {
      try
      {
        return Integer.parseInt(s);
      }
      catch( NumberFormatException e)
      {
        return 0;
      }
    }
    
    /**
     * Ignores the select key and takes the cell position from the "id" of the node being rendered.
     * For example, an id of expense:2:4 returns row 2's total column.
     */
    public Object selectValue(RenderingContext context, Object select)
    {
      // the ExpensesData is only tied to a single cell in a table
      // so we can look at the current leaf node and retrieve 'id'
      // attribute.
      
      UINode current = context.getAncestorNode(0);
      if( current != null )
      {
        // the node we want will have its id attribute set like
        //   expense:<row>:<col>
        Object idO = current.getAttributeValue(context, UIConstants.ID_ATTR);
        if( idO != null )
        {
          String idString = idO.toString();
          int rowStart = idString.indexOf(':');
          if( rowStart != -1 )
          {
            int colStart = idString.indexOf(':', rowStart+1);
            if( colStart != -1 )
            {
              int row = _parseCoord(idString.substring(rowStart+1, colStart));
              int col = _parseCoord(idString.substring(colStart+1));
              
              // Each cell is formatted on its first lookup and then cached, so repeated renders of
              // a cell format it only once.
              String rs = _expenseStrings[row][col];
              if( rs == null )
              {
                rs = _formatValue(_expenseValues[row][col]);
                _expenseStrings[row][col] = rs;
              }
              return rs;
            }
          }
        }
      }
      
      return null;
    }
    
    /**
     * The prefix length is fixed at class load. The data row and column counts each get one more
     * slot for totals.
     */
    private static final int   _EXPENSE_LENGTH = _EXPENSE_NAME.length();
    private static final int   _DATA_ROW_COUNT = 7;
    private static final int   _ROW_COUNT      = _DATA_ROW_COUNT + 1;
    private static final int   _DATA_COL_COUNT = 4;
    private static final int   _COL_COUNT      = _DATA_COL_COUNT + 1;
    
    
    private NumberFormat       _format;
    private double[][]         _expenseValues;
    private String[][]         _expenseStrings = new String[_ROW_COUNT][_COL_COUNT];
  }
  
  // ---------------------------------------------------------------------
  // ---Private static final constants
  // ---------------------------------------------------------------------

  private static final Object _EXPENSES_DO_KEY = new Object();
   
  private static final String _DEMO_NAMESPACE = "http://www.example.org";
  /**
   * Key under which DemoSessionSave keeps the PartialTestState.
   */
  private static final String _PARTIAL_TEST_STATE_PROPERTY = "partialTestState";

  /**
   * Keys the data providers use in their dictionaries; the page templates must use the same
   * strings to read the values.
   */
  private static final Object _MAKES_KEY = "makes";
  private static final Object _MAKE_KEY = "make";
  private static final Object _MODELS_KEY = "models";
  private static final Object _MODEL_KEY = "model";
  private static final Object _SELECTED_MAKE_KEY = "selectedMake";
  private static final Object _ALL_PLAYERS_KEY = "allPlayers";
  private static final Object _FIVE_PLAYERS_KEY = "fivePlayers";
  private static final Object _SCROLLED_PLAYERS_KEY = "scrolledPlayers";
  private static final Object _LARGE_SCROLLED_PLAYERS_KEY = "largeScrolledPlayers";
  private static final Object _SELECTED_INDEX_KEY = "selectedIndex";
  private static final Object _SELECTED_PLAYER_KEY = "selectedPlayer";
  private static final Object _SELECTED_PLAYER_NAME_KEY = "selectedPlayerName";
  private static final Object _PLAYER_VIEW_KEY = "playerView";
  private static final Object _EDIT_PLAYER_KEY = "editPlayer";
  private static final Object _PLAYERS_MAX_KEY = "playersMax";
  private static final Object _PLAYERS_SIZE_KEY = "playersSize";
  private static final Object _PLAYERS_VALUE_KEY = "playersValue";
  private static final Object _VALIDATION_TYPE_KEY = "validationType";
  private static final Object _VALIDATION_MESSAGE_KEY = "validationMessage";
  private static final String _PLAYER_HEADERS_KEY = "playerHeaders";

  /**
   * Each string is both the session key that hideShow writes and the dictionary key that
   * getHideShowData publishes.
   */
  private static final String _LINK_DISCLOSED_KEY = "linkDisclosed";
  private static final String _FORM_DISCLOSED_KEY = "formDisclosed";
  private static final String _HEADER_DISCLOSED_KEY = "headerDisclosed";
  private static final String _DOCS_DISCLOSED_KEY = "docsDisclosed";
  private static final String _RELEASES_DISCLOSED_KEY = "releasesDisclosed";
  private static final String _DEMOS_DISCLOSED_KEY = "demosDisclosed";
  private static final String _TOTAL_KEY = "total";

  /**
   * Color keys that pickCarColor's "source" parameter must equal for getCarColorData to find the
   * matching car data.
   */
  private static final Object _RED_CAR_COLOR = "link-mixed-red";
  private static final Object _WHITE_CAR_COLOR = "link-mixed-white";
  private static final Object _BLUE_CAR_COLOR = "link-mixed-blue";
  private static final Object _GREEN_CAR_COLOR = "link-mixed-green";

  private static final DataObject _RED_CAR_DATA =
    _createCarData("red", "Red is a fine color for a car.");

  private static final DataObject _WHITE_CAR_DATA =
    _createCarData("white", "White would look great on this car.");

  private static final DataObject _BLUE_CAR_DATA =
    _createCarData("blue", "By choosing blue, you demonstrate your excellent taste in car colors.");

  private static final DataObject _GREEN_CAR_DATA =
    _createCarData("green", "Are you sure you want to have a green car?");

  /**
   * Alternating key, value pairs in the flat layout that ArrayMap.get searches.
   */
  private static final Object[] _CAR_DATA = new Object[] {
    _RED_CAR_COLOR, _RED_CAR_DATA,
    _WHITE_CAR_COLOR, _WHITE_CAR_DATA,
    _BLUE_CAR_COLOR, _BLUE_CAR_DATA,
    _GREEN_CAR_COLOR, _GREEN_CAR_DATA
  };

  /**
   * The first make is also getCarMakeData's default when no make is stored.
   */
  private static final String _BUICK_MAKE = "Buick";
  private static final String _CHEVROLET_MAKE = "Chevrolet";
  private static final String _CHRYSLER_MAKE = "Chrysler";
  private static final String _FORD_MAKE = "Ford";
  private static final String _HONDA_MAKE = "Honda";
  private static final String _TOYOTA_MAKE = "Toyota";

  private static final String[] _BUICK_MODELS = new String[] {
    "Century",
    "Le Sabre",
    "Park Avenue",
    "Regal",
    "Rendezvous"
  };

  private static final String[] _CHEVROLET_MODELS = new String[] {
    "Astro",
    "Avalanche",
    "Camaro",
    "Corvette",
    "Impala"
  };

  private static final String[] _CHRYSLER_MODELS = new String[] {
    "Concorde",
    "PT Cruiser",
    "Prowler",
    "Sebring",
    "Voyager"
  };

  private static final String[] _FORD_MODELS = new String[] {
    "Crown Victoria",
    "Escort",
    "Expedition",
    "Explorer",
    "Focus",
  };

  private static final String[] _HONDA_MODELS = new String[] {
    "Accord",
    "Civic",
    "Insight",
    "Passport",
    "S2000"
  };

  private static final String[] _TOYOTA_MODELS = new String[] {
    "Camry",
    "Celica",
    "Corolla",
    "Echo",
    "Prius"
  };

  /**
   * Every make is a key in _CAR_MODELS_MAP, so any make chosen from this list finds a models list.
   */
  private static final ArrayDataSet _CAR_MAKES_LIST = new ArrayDataSet(
    new Object[] { _BUICK_MAKE, _CHEVROLET_MAKE, _CHRYSLER_MAKE,
                   _FORD_MAKE, _HONDA_MAKE, _TOYOTA_MAKE },
      _MAKE_KEY);

  /**
   * Alternating make, models pairs; each models list is built once at class load and shared by all
   * requests.
   */
  private static final Object[] _CAR_MODELS_MAP = new Object[] {
    _BUICK_MAKE, _createModelsList(_BUICK_MODELS),
    _CHEVROLET_MAKE, _createModelsList(_CHEVROLET_MODELS),
    _CHRYSLER_MAKE, _createModelsList(_CHRYSLER_MODELS),
    _FORD_MAKE, _createModelsList(_FORD_MODELS),
    _HONDA_MAKE, _createModelsList(_HONDA_MODELS),
    _TOYOTA_MAKE, _createModelsList(_TOYOTA_MODELS)
  };

  /**
   * "form" is the default player view.
   */
  private static final Object _FORM_PLAYER_VIEW = "form";
  private static final Object _TABLE_PLAYER_VIEW = "table";

  /**
   * "edit" is set by editPlayer for one render; "view" is the fallback otherwise.
   */
  private static final Object _EDIT_PLAYER = "edit";
  private static final Object _VIEW_PLAYER = "view";

    /**
     * Template roster with 24 entries. It is never changed directly; each state clones it, and
     * this array order is the initial display order.
     */
    private static final Player[] _PLAYERS = new Player[] {
      new Player("arojjo", "Rolando Arrojo", "44", "Relief Pitcher",
                 "6-4", "220", "Right", "Right", "July 18, 1968",
                 "Havana, Cuba", "?"),
      new Player("burky", "John Burkett", "19", "Starting Pitcher",
                 "6-3", "215", "Right", "Right", "November 11, 1964",
                 "New Brighton, Pennsylvania", "5,500,000"),
      new Player("castillo", "Frank Castillo", "37", "Starting Pitcher",
                 "6-1", "200", "Right", "Right", "April, 1, 1969",
                 "El Paso, Texas", "2,250,000"),
      new Player("tony", "Tony Clark", "22", "First Base",
                 "6-7", "245", "Both", "Right", "June 15, 1972",
                 "Newton, KS", "?"),
      new Player("damon", "Johnny Damon", "8", "Center Field",
                 "6-2", "190", "Left", "Left", "November 11, 1973",
                 "Fort Riley, Kansas", "7,000,000"),
      new Player("daubs", "Brian Daubach", "23", "First Base",
                 "6-1", "201", "Right", "Left", "November 2, 1972",
                 "Belleville, Illinois", "2,325,000"),
      new Player("casey", "Casey Fossum", "15", "Relief Pitcher",
                 "6-1", "160", "Both", "Left", "January 9, 1978",
                 "Cherry Hill, NJ", "?"),
      new Player("guapo", "Rich \"El Guapo\" Garces", "34", "Relief Pitcher",
                 "6-0", "245", "Right", "Right", "May 18, 1971",
                 "Maracay, Venezuela", "?"),
      new Player("nomey", "Nomar Garciaparra", "5", "Shortstop",
                 "6-0", "180", "Right", "Right", "July 23, 1973",
                 "Whittier, CA", "8,600,000"),
      new Player("ricky", "Ricky Henderson", "12", "Outfield",
                 "5-10", "190", "Right", "Left", "December 25, 1958",
                 "Chicago, IL", "?"),
      new Player("dustin", "Dustin Hermanson", "?", "Starting Pitcher",
                 "6-2", "200", "Right", "Right", "December 21, 1972",
                 "Springfield, OH", "?"),
      new Player("shea", "Shea Hillenbrand", "29", "Third Base",
                 "6-1", "200", "Right", "Right", "July 27, 1975",
                 "Mesa, Arizona", "200,000"),
      new Player("lowe", "Derek Lowe", "32", "Pitcher",
                 "6-6", "200", "Right", "Right", "June 1, 1973",
                 "Dearborn, Michigan", "3,000,000"),
      new Player("pedro", "Pedro Martinez", "45", "Starting Pitcher",
                 "5-11", "170", "Right", "Right", "October 25, 1971",
                 "Manoguayabo, Dominican Republic", "13,500,000"),
      new Player("lou", "Lou Merloni", "26", "Infield",
                 "5-10", "194", "Right", "Right", "April 6, 1971",
                 "Framingham, MA", "?"),
      new Player("doug", "Doug Mirabelli", "?", "Catcher",
                 "6-1", "218", "Right", "Right", "October 18, 1970",
                 "Kingman, AZ", "?"),
      new Player("trot", "Trot Nixon", "7", "Right Field",
                 "6-2", "200", "Left", "Left", "April 11, 1974",
                 "Durham, North Carolina", "2,700,000"),
      new Player("offy", "Jose Offerman", "30", "Infield",
                 "6-0", "190", "Both", "Right", "November 11, 1968",
                 "San Pedro de Macoris, Dominican Republic", "6,500,000"),
      new Player("darren", "Darren Oliver", "?", "Relief Pitcher",
                 "6-2", "220", "Right", "Left", "October 6, 1970",
                 "Kansas City, MO", "?"),
      new Player("manny", "Manny Ramirez", "24", "Left Field",
                 "6-0", "205", "Right", "Right", "May 30, 1972",
                 "Santo Domingo, Dominican Republic", "15,500,000"),
      new Player("rey", "Rey Sanchez", "?", "Second Base",
                 "5-9", "175", "Right", "Right", "October 5, 1967",
                 "Rio Piedras, Puerto Rico", "?"),
      new Player("ugy", "Ugueth Urbina", "41", "Pitcher",
                 "6-1", "205", "Right", "Right", "February 15, 1974",
                 "Caracas, Venezuela", "6,700,000"),
      new Player("tekky", "Jason Varitek", "33", "Catcher",
                 "6-2", "218", "Right", "Right", "April 11, 1972",
                 "Rochester, MI", "3,500,000"),
      new Player("wakey", "Tim Wakefield", "49", "Pitcher",
                 "6-2", "210", "Right", "Right", "August 2, 1966",
                 "Melbourne, Florida", "3,200,000")
    };

    /**
     * Column labels wrapped by _getPlayerHeaderData; index 1, "Name", is the sortable column.
     */
    private static final String[] _PLAYER_HEADER_DATA = new String[] {
      "Number",
      "Name",
      "Position",
      "Height",
      "Weight",
      "Bats",
      "Throws",
      "Born",
      "Birthplace",
      "Salary"
    };

  /**
   * Player ids shown as sub tabs. The position of an id in this list is the selectedIndex that
   * getSubTabPlayerData returns.
   */
  private static final String[] _SUB_TAB_PLAYERS = new String[] {
    "nomey", "pedro", "manny", "trot", "damon", "tekky", "shea", "lowe"
  };
}
