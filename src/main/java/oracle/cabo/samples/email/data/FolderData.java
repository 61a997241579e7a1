package oracle.cabo.samples.email.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.mail.Folder;
import javax.mail.MessagingException;

import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.ClientStateTreeDataProxy;

/**
 * A mail folder of a user. The folder tree and the folder grid name their nodes by index paths:
 * "0" is the account, whose children are the root folders, "0.1" its second child and so on; the
 * tree's state is the expanded paths apart by commas.
 */
public class FolderData
{
  public FolderData(UserData data, Folder folder)
  {
    _data = data;
    _folder = folder;
  }

  public static FolderData[] toFolderData(UserData data, Folder[] folders)
  {
    FolderData[] result = new FolderData[folders.length];
    for (int i = 0; i < folders.length; i++)
      result[i] = new FolderData(data, folders[i]);
    return result;
  }

  public Folder getFolder()
  {
    return _folder;
  }

  public String getName()
  {
    return _folder.getName();
  }

  public String getFullName()
  {
    return _folder.getFullName();
  }

  public UserData getUserData()
  {
    return _data;
  }

  /** The folders in this one. */
  public FolderData[] getChildren() throws MessagingException
  {
    // Only a folder that can hold folders is listed. Any other folder has no children.
    if ((_folder.getType() & Folder.HOLDS_FOLDERS) == 0)
      return new FolderData[0];
    return toFolderData(_data, _folder.list());
  }

  /**
   * The folder tree: the account, and under it, when expanded, the folders, each a link that
   * opens it. The state is the one the "expand" event left in the user's tree proxy.
   */
  static Object getTree(RenderingContext context, UserData data) throws MessagingException
  {
    String state = null;
    String node = null;
    // Until an expand event stores a ClientStateTreeDataProxy, state and node stay null and only
    // the account node "0" is expanded.
    if (data.getTreeProxy() instanceof ClientStateTreeDataProxy)
    {
      state = ((ClientStateTreeDataProxy) data.getTreeProxy()).getState();
      node = ((ClientStateTreeDataProxy) data.getTreeProxy()).getNode();
    }
    Set<String> expanded = _expanded(state, node);
    return new ListDataObjectList(Arrays.asList(
      _treeNode(context, data, "0", data.getAddress(), data.getRootFolders(), expanded)));
  }

  /**
   * Every folder's children are read, expanded or not, because each child's getChildren() is
   * called before its node is built.
   */
  private static DataObject _treeNode(final RenderingContext context, UserData data,
                                      final String path, String text, FolderData[] children,
                                      final Set<String> expanded)
    throws MessagingException
  {
    List<DataObject> nodes = new ArrayList<DataObject>();
    for (int i = 0; i < children.length; i++)
      nodes.add(_treeNode(context, data, path + "." + i, children[i].getName(),
                          children[i].getChildren(), expanded));
    // A node with children links only to an expand event that toggles it and carries the current
    // expanded set. A leaf links to changeFolder. For "0" with no root folders, _fullName is null,
    // so folderName is left out of the URL.
    String destination = (children.length > 0)
      ? UserData.eventURL(context, "expand", "source", "folderTree", "node", path,
                          "state", String.join(",", expanded))
      : UserData.eventURL(context, "changeFolder", "folderName", _fullName(data, path));
    DictionaryData row = new DictionaryData("text", text);
    row.put("destination", destination);
    row.put("expandable", (children.length == 0) ? null
                          : expanded.contains(path) ? "expanded" : "collapsed");
    row.put("nodes", new ListDataObjectList(nodes));
    return row;
  }

  /**
   * The folder grid: the rows under the focused node (its own first), each expanded node's
   * children below it, after the grid event of this request (result property "folders"); the top
   * node is expanded unless the state says otherwise.
   */
  static DataObject getGrid(RenderingContext context, UserData data) throws MessagingException
  {
    // The grid state lives only in this request's event result and the URLs it builds. With no
    // "folders" property, a fresh proxy starts from its own root.
    EventResult result = EventResult.getEventResult(BajaRenderingContext.getBajaContext(context));
    Object proxy = (result == null) ? null : result.getProperty("folders");
    ClientStateHGridDataProxy grid = (proxy instanceof ClientStateHGridDataProxy)
      ? (ClientStateHGridDataProxy) proxy : new ClientStateHGridDataProxy();
    String root = grid.getRoot();
    List<DataObject> rows = new ArrayList<DataObject>();
    boolean open = _gridRows(context, data, grid, rows, root, 0);
    String state = grid.getState(root, open, 0);
    DictionaryData gridData = new DictionaryData("rows", new ListDataObjectList(rows));
    gridData.put("expandAllURL", _gridURL(context, "expandAll", state, root, null));
    gridData.put("collapseAllURL", _gridURL(context, "collapseAll", state, root, null));
    gridData.put("topURL", _gridURL(context, "folderFocus", state, "0", null));
    return gridData;
  }

  /** Adds the row of the node at path and those below it; whether it is expanded. */
  private static boolean _gridRows(RenderingContext context, UserData data,
                                   ClientStateHGridDataProxy grid, List<DataObject> rows,
                                   String path, int depth)
    throws MessagingException
  {
    FolderData folder = _folder(data, path);
    FolderData[] children = (folder == null) ? data.getRootFolders() : folder.getChildren();
    // A node without children is never open. Only "0" passes true as the second argument, matching
    // the top node being expanded by default.
    boolean open = (children.length > 0) && grid.isExpanded(path, "0".equals(path));
    String state = grid.getState(path, open, 0);
    DictionaryData row = new DictionaryData("text",
                                            (folder == null) ? data.getAddress() : folder.getName());
    // Two em per level: depth 2 gives "padding-left:4em".
    row.put("indent", "padding-left:" + (2 * depth) + "em");
    if (folder != null)
    {
      row.put("count", Integer.valueOf(folder.getFolder().getMessageCount()));
      row.put("changeURL",
              UserData.eventURL(context, "changeFolder", "folderName", folder.getFullName()));
    }
    if (children.length > 0)
    {
      row.put("toggleText", open ? "collapse" : "expand");
      // The toggle keeps the grid's root and names this node. Focusing makes this node the root
      // instead.
      row.put("toggleURL", _gridURL(context, "folderExpand", state, grid.getRoot(), path));
    }
    row.put("focusURL", _gridURL(context, "folderFocus", state, path, null));
    rows.add(row);
    if (open)
      for (int i = 0; i < children.length; i++)
        _gridRows(context, data, grid, rows, path + "." + i, depth + 1);
    return open;
  }

  private static String _gridURL(RenderingContext context, String event, String state,
                                 String root, String node)
  {
    return UserData.eventURL(context, event, "source", "folders", "state", state, "root", root,
                             "node", node);
  }

  /** The expanded paths of the state ("0" alone when there is none), node's toggled. */
  private static Set<String> _expanded(String state, String node)
  {
    // A LinkedHashSet keeps the state's order and drops duplicates, so the state rebuilt with
    // String.join stays stable.
    Set<String> expanded = new LinkedHashSet<String>();
    // A null state (no expand event yet) expands "0". An empty state expands nothing.
    if (state == null)
      expanded.add("0");
    else if (!state.isEmpty())
      expanded.addAll(Arrays.asList(state.split(",")));
    // The node is toggled: state "0,0.1" with node "0.1" gives {"0"}, and with node "0.2" gives
    // {"0", "0.1", "0.2"}.
    if ((node != null) && !expanded.remove(node))
      expanded.add(node);
    return expanded;
  }

  /** The folder of a path, null for the account (or a path that names no folder). */
  private static FolderData _folder(UserData data, String path) throws MessagingException
  {
    // "0.1.2" splits into "0", "1", "2". Step 0 is the account and is skipped, so "0" alone yields
    // null. A non-numeric step throws NumberFormatException.
    String[] steps = path.split("\\.");
    FolderData folder = null;
    FolderData[] children = data.getRootFolders();
    for (int i = 1; i < steps.length; i++)
    {
      int index = Integer.parseInt(steps[i]);
      // An index out of range, for example after the folders changed, yields null, which _gridRows
      // shows as the account.
      if ((index < 0) || (index >= children.length))
        return null;
      folder = children[index];
      children = folder.getChildren();
    }
    return folder;
  }

  private static String _fullName(UserData data, String path) throws MessagingException
  {
    FolderData folder = _folder(data, path);
    return (folder == null) ? null : folder.getFullName();
  }

  private final UserData _data;
  private final Folder _folder;
}
