// Stand-in for oracle.cabo.ui.data.tree.ClientStateHGridDataProxy: an HGrid's expansion state as the client sent it.
package oracle.cabo.ui.data.tree;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The client state is a list of tokens apart by spaces: "+path" an expanded node, "-path" a
 * collapsed one, "*+" / "*-" all expanded / collapsed, "@path:start:size" the first child shown of
 * a node whose children are shown size at a time. A path is the indexes from the top node, apart
 * by dots ("0.2" is the third child of the top node "0"); the root is the path shown at the top.
 */
public class ClientStateHGridDataProxy
{
  public ClientStateHGridDataProxy()
  {
    this(null, null);
  }

  /** Focus on root. */
  public ClientStateHGridDataProxy(String state, String root)
  {
    if (state != null)
      for (String token : state.trim().split("\\s+"))
        if (token.length() > 0)
          _tokens.add(token);
    _root = (root == null || root.length() == 0) ? "0" : root;
  }

  /** Every node expanded or collapsed. */
  public ClientStateHGridDataProxy(String state, String root, boolean expandAll)
  {
    this(state, root);
    _tokens.removeIf(t -> !t.startsWith("@"));
    _tokens.add(expandAll ? "*+" : "*-");
  }

  /** The node flipped between expanded and collapsed. */
  public ClientStateHGridDataProxy(String state, String root, String node)
  {
    this(state, root);
    if (node != null)
    {
      boolean expanded = isExpanded(node, false);
      _tokens.remove("+" + node);
      _tokens.remove("-" + node);
      _tokens.add((expanded ? "-" : "+") + node);
    }
  }

  /** The node's window of children moved back (previous) or on by its size. */
  public ClientStateHGridDataProxy(String state, String root, String node, boolean previous)
  {
    this(state, root);
    for (String token : _tokens)
    {
      String[] parts = token.split(":");
      if (token.startsWith("@") && (parts.length == 3) && parts[0].equals("@" + node))
      {
        int size = Integer.parseInt(parts[2]);
        int start = Math.max(0, Integer.parseInt(parts[1]) + (previous ? -size : size));
        _tokens.remove(token);
        _tokens.add(parts[0] + ":" + start + ":" + size);
        break;
      }
    }
  }

  public String getRoot()
  {
    return _root;
  }

  /** Whether the node at path is expanded; dflt when the state does not say. */
  public boolean isExpanded(String path, boolean dflt)
  {
    if (_tokens.contains("+" + path) || _tokens.contains("-" + path))
      return _tokens.contains("+" + path);
    return _tokens.contains("*+") || (!_tokens.contains("*-") && dflt);
  }

  /** The index of the first child shown of the node at path. */
  public int getStart(String path)
  {
    for (String token : _tokens)
      if (token.startsWith("@" + path + ":"))
        return Integer.parseInt(token.split(":")[1]);
    return 0;
  }

  /**
   * The state to send with an event on the node at path: saying whether it is expanded and, for a
   * window of size children, its start.
   */
  public String getState(String path, boolean expanded, int size)
  {
    Set<String> tokens = new LinkedHashSet<String>(_tokens);
    tokens.remove("+" + path);
    tokens.remove("-" + path);
    tokens.add((expanded ? "+" : "-") + path);
    if (size > 0)
    {
      tokens.removeIf(t -> t.startsWith("@" + path + ":"));
      tokens.add("@" + path + ":" + getStart(path) + ":" + size);
    }
    return String.join(" ", tokens);
  }

  private final Set<String> _tokens = new LinkedHashSet<String>();
  private final String _root;
}
