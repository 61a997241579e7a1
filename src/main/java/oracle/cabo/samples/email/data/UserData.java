package oracle.cabo.samples.email.data;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.Store;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.style.UserStyleSheet;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.TreeDataProxy;

/**
 * The logged-in user of the e-mail sample, kept in the session: the account, the open mail
 * store, the folders, the current folder's messages and the last message sent or saved.
 */
public class UserData implements DataObject
{
  public static UserData getUserData(BajaContext context)
  {
    HttpSession session = context.getServletRequest().getSession(false);
    // getSession(false), so reading never creates a session.
    return (session == null) ? null : (UserData) session.getAttribute(_SESSION_KEY);
  }

  /** Keeps the data in the session; null removes it. */
  public static void setUserData(BajaContext context, UserData data)
  {
    // Creates a session when there is none, even when only removing.
    HttpSession session = context.getServletRequest().getSession(true);
    if (data == null)
      session.removeAttribute(_SESSION_KEY);
    else
      session.setAttribute(_SESSION_KEY, data);
  }

  /**
   * The data provider of the pages: "email" is the logged-in user's data, another name the data
   * object of that key of it. With no user logged in (as login_login marks it in the session),
   * "email" only answers "loggedOut" (TRUE) and "loggedIn" (FALSE).
   */
  public static DataObject getData(RenderingContext context, String namespace, String name)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(context);
    UserData data = getUserData(bc);
    HttpSession session = bc.getServletRequest().getSession(false);
    // Both the stored data and the flag login_login sets are needed. The session is not null here,
    // because data came from it.
    if ((data != null) && Boolean.TRUE.equals(session.getAttribute(_LOGGED_IN_KEY)))
      return "email".equals(name) ? data : (DataObject) data.selectValue(context, name);
    // A lambda DataObject; every other key gives null.
    return (c, key) -> "loggedOut".equals(key) ? Boolean.TRUE
                       : "loggedIn".equals(key) ? Boolean.FALSE : null;
  }

  /** The URL of an event on the page being rendered; params are names and values, null ones left out. */
  public static String eventURL(RenderingContext context, String event, Object... params)
  {
    Map<Object, Object> map = new LinkedHashMap<Object, Object>();
    // Params come in name/value pairs: ("value", 20) gives value=20, and ("node", null) leaves
    // node out. An odd count fails on params[i + 1].
    for (int i = 0; i < params.length; i += 2)
      if (params[i + 1] != null)
        map.put(params[i], params[i + 1]);
    return BajaRenderingContext.getBajaContext(context).getPageEncoder()
      .encodePageAndEvent(true, BajaRenderingContext.getPage(context), event, map);
  }

  /** Closes the store. */
  public void destroy()
  {
    try
    {
      if (_store != null)
        _store.close();
    }
    catch (MessagingException e)
    {
      // the connection is gone already
    }
  }

  /**
   * Keys "loggedIn", "loggedOut", "userName", "address", "style" (the theme as a style element),
   * "folderName", "list" (the messages), "message" (the selected one), "preferences", "lastSent",
   * "lastSaved", "optionsShown" (the event asked for the options), "previewShown",
   * "previousMessageURL", "nextMessageURL", "tree" and "grid" (the folder tree and grid).
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    try
    {
      switch (String.valueOf(key))
      {
        case "loggedIn": return Boolean.TRUE;
        case "loggedOut": return Boolean.FALSE;
        case "userName": return _userName;
        case "address": return getAddress();
        // The theme is inserted through its string form.
        case "style": return (_theme == null) ? null : "<style>" + _theme + "</style>";
        case "folderName": return (_currentFolder == null) ? null : _currentFolder.getName();
        case "list": return getPagedMessages();
        case "message": return (getPagedMessages() == null) ? null
                                 : getPagedMessages().getCurrentMessage();
        case "preferences": return _preferences;
        case "lastSent": return _lastSent;
        case "lastSaved": return _lastSaved;
        // True only when this request's result, as messages_showOptions builds it, carries
        // disclosePreferences.
        case "optionsShown": return Boolean.valueOf((_result(context) != null) &&
          Boolean.TRUE.equals(_result(context).getProperty("disclosePreferences")));
        case "previewShown": return Boolean.valueOf(_preferences.isPreviewMessageMode() &&
          (getPagedMessages() != null) && (getPagedMessages().getCurrentMessage() != null));
        case "previousMessageURL": return _navigateURL(context, -1);
        case "nextMessageURL": return _navigateURL(context, 1);
        case "tree": return FolderData.getTree(context, this);
        case "grid": return FolderData.getGrid(context, this);
        default: return null;
      }
    }
    catch (MessagingException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static EventResult _result(RenderingContext context)
  {
    return EventResult.getEventResult(BajaRenderingContext.getBajaContext(context));
  }

  /** The URL that opens the message that far from the selected one, or null for none. */
  private String _navigateURL(RenderingContext context, int step)
  {
    PagedFolder paged = getPagedMessages();
    int index = (paged == null) ? -1 : paged.getCurrentMessageIndex();
    // With 10 messages, index 0 has no previous and index 9 has no next. No selection gives
    // neither.
    if ((index < 0) || (index + step < 0) || (index + step >= paged.getTotal()))
      return null;
    return eventURL(context, "navigate", "value", index + step);
  }

  public String getUserName()
  {
    return _userName;
  }

  public void setUserName(String userName)
  {
    _userName = userName;
  }

  public void setPassword(String password)
  {
    _password = password;
  }

  public String getDomain()
  {
    return _domain;
  }

  public void setDomain(String domain)
  {
    _domain = domain;
  }

  /** The user's mail address, name@domain. */
  public String getAddress()
  {
    return _userName + "@" + _domain;
  }

  public PreferencesData getPreferences()
  {
    return _preferences;
  }

  public void setPreferences(PreferencesData preferences)
  {
    _preferences = preferences;
  }

  public void setTheme(UserStyleSheet theme)
  {
    _theme = theme;
  }

  public Store getStore()
  {
    return _store;
  }

  public void setStore(Store store)
  {
    _store = store;
  }

  public FolderData[] getRootFolders()
  {
    return _rootFolders;
  }

  public void setRootFolders(FolderData[] rootFolders)
  {
    _rootFolders = rootFolders;
  }

  public FolderData getCurrentFolder()
  {
    return _currentFolder;
  }

  /** The folder's messages are read when next asked for. */
  public void setCurrentFolder(FolderData currentFolder)
  {
    _currentFolder = currentFolder;
    // Setting the same folder again also rereads it. Sort, page and selection are kept because
    // PagedFolder matches the previous list by full name.
    _pagedStale = true;
  }

  /** The messages of the current folder, or null for none. */
  public synchronized PagedFolder getPagedMessages()
  {
    // Synchronized, so concurrent requests of the session read the folder only once per change.
    if (_pagedStale && (_currentFolder != null))
    {
      try
      {
        _pagedMessages = new PagedFolder(_currentFolder, _pagedMessages);
      }
      catch (MessagingException e)
      {
        throw new IllegalStateException(e);
      }
      // Cleared only after a successful read, so after a failure the next call reads again.
      _pagedStale = false;
    }
    return _pagedMessages;
  }

  public void setLastSentMessage(MessageData message)
  {
    _lastSent = message;
  }

  public void setLastSavedMessage(MessageData message)
  {
    _lastSaved = message;
  }

  public TreeDataProxy getTreeProxy()
  {
    return _treeProxy;
  }

  public void setTreeProxy(TreeDataProxy treeProxy)
  {
    _treeProxy = treeProxy;
  }

  private static final String _LOGGED_IN_KEY = "oracle.cabo.samples.email.EmailEvents.isLoggedIn";
  private static final String _SESSION_KEY = "oracle.cabo.samples.email.data.UserData";

  private String _userName;
  private String _password;
  private String _domain;
  private PreferencesData _preferences;
  private UserStyleSheet _theme;
  private Store _store;
  /**
   * Empty until login lists the folders, so the tree and grid render with no folders.
   */
  private FolderData[] _rootFolders = new FolderData[0];
  private FolderData _currentFolder;
  private PagedFolder _pagedMessages;
  private boolean _pagedStale;
  private MessageData _lastSent;
  private MessageData _lastSaved;
  private TreeDataProxy _treeProxy;
}
