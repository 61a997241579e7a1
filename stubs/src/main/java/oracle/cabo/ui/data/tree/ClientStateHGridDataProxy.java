// Stand-in for oracle.cabo.ui.data.tree.ClientStateHGridDataProxy: an HGrid's expansion and focus as the client sent them.
package oracle.cabo.ui.data.tree;

/**
 * The state the client sent (the expanded nodes), the focus root, the node whose expansion the
 * event toggles, and whether the event expands (TRUE) or collapses (FALSE) all; null for none.
 */
public class ClientStateHGridDataProxy
{
  public ClientStateHGridDataProxy()
  {
    this(null, null, null, null);
  }

  public ClientStateHGridDataProxy(String state, String root)
  {
    this(state, root, null, null);
  }

  public ClientStateHGridDataProxy(String state, String root, boolean expandAll)
  {
    this(state, root, null, Boolean.valueOf(expandAll));
  }

  public ClientStateHGridDataProxy(String state, String root, String node)
  {
    this(state, root, node, null);
  }

  private ClientStateHGridDataProxy(String state, String root, String node, Boolean expandAll)
  {
    _state = state;
    _root = root;
    _node = node;
    _expandAll = expandAll;
  }

  public String getState()
  {
    return _state;
  }

  public String getRoot()
  {
    return _root;
  }

  public String getNode()
  {
    return _node;
  }

  public Boolean getExpandAll()
  {
    return _expandAll;
  }

  private final String _state;
  private final String _root;
  private final String _node;
  private final Boolean _expandAll;
}
