// Stand-in for oracle.cabo.ui.diagrammer.graph.GraphSelectionState: the selected node ids, in selection order.
package oracle.cabo.ui.diagrammer.graph;

import java.util.LinkedHashSet;
import java.util.Set;

public class GraphSelectionState
{
  public void selectNone()
  {
    _selected.clear();
  }

  public Set getSelectedNodeIDs()
  {
    return _selected;
  }

  public boolean isNodeSelected(Object nodeID)
  {
    return _selected.contains(nodeID);
  }

  public void setNodeSelected(Object nodeID, boolean selected)
  {
    if (selected)
      _selected.add(nodeID);
    else
      _selected.remove(nodeID);
  }

  public void toggleNodeSelected(Object nodeID)
  {
    setNodeSelected(nodeID, !isNodeSelected(nodeID));
  }

  private final Set<Object> _selected = new LinkedHashSet<Object>();
}
