// Stand-in for oracle.cabo.ui.data.tree.ClientStateTreeDataProxy: a tree's expansion state as the client sent it.
package oracle.cabo.ui.data.tree;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class ClientStateTreeDataProxy implements TreeDataProxy
{
  public ClientStateTreeDataProxy(Object treeData, String state, String node)
  {
    this(treeData, state, node, null);
  }

  public ClientStateTreeDataProxy(Object treeData, String state, String node, String selection)
  {
    _state = state;
    _node = node;
    if ((state != null) && (state.length() > 0))
      _expanded.addAll(Arrays.asList(state.split(",")));
    if ((node != null) && !_expanded.remove(node))
      _expanded.add(node);
  }

  /** Whether the node at that path ("0", "0_2" ...) is expanded after the event. */
  public boolean isExpanded(String path)
  {
    return _expanded.contains(path);
  }

  /** The paths expanded after the event, apart by commas, as the client sends them back. */
  public String getExpandedState()
  {
    return String.join(",", _expanded);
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

  private final String _state;
  private final String _node;
  private final Set<String> _expanded = new LinkedHashSet<String>();
}
