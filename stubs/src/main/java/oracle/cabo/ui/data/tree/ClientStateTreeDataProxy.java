// Stand-in for oracle.cabo.ui.data.tree.ClientStateTreeDataProxy: a tree's expansion state as the client sent it, the event's node toggled.
package oracle.cabo.ui.data.tree;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class ClientStateTreeDataProxy
{
  public ClientStateTreeDataProxy(Object treeData, String state, String node, String selection)
  {
    _treeData = treeData;
    _state = state;
    _node = node;
    _selection = selection;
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

  /** The expanded paths, apart by commas, as the client sends them back. */
  public String getState()
  {
    return String.join(",", _expanded);
  }

  private final Object _treeData;
  private final String _state;
  private final String _node;
  private final String _selection;
  private final Set<String> _expanded = new LinkedHashSet<String>();
}
