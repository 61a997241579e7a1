// Stand-in for oracle.cabo.ui.data.tree.ClientStateTreeDataProxy: a tree's expansion state as the client sent it.
package oracle.cabo.ui.data.tree;

public class ClientStateTreeDataProxy implements TreeDataProxy
{
  public ClientStateTreeDataProxy(Object treeData, String state, String node)
  {
    this(treeData, state, node, null);
  }

  public ClientStateTreeDataProxy(Object treeData, String state, String node, String selection)
  {
    _treeData = treeData;
    _state = state;
    _node = node;
    _selection = selection;
  }

  /** The expanded nodes the client sent. */
  public String getState()
  {
    return _state;
  }

  /** The node whose expansion the event toggles. */
  public String getNode()
  {
    return _node;
  }

  private final Object _treeData;
  private final String _state;
  private final String _node;
  private final String _selection;
}
