// Stand-in for oracle.cabo.ui.diagrammer.graph.DepthFirstWalk: visits each node once along the edges' direction.
package oracle.cabo.ui.diagrammer.graph;

import java.util.HashSet;
import java.util.Set;

/**
 * startWalk visits the start node, then depth first each node an edge leads to from a visited
 * node whose process returned true; then it calls endWalk.
 */
public abstract class DepthFirstWalk extends GraphWalk
{
  public void startWalk(Graph graph, Object startNodeID)
  {
    _visited.clear();
    _walk(graph, null, startNodeID, 0);
    endWalk(graph);
  }

  /** Called on reaching a node (by the edge, null for the start); false stops the walk there. */
  protected abstract boolean process(Graph graph, Object edgeID, Object nodeID, int depth);

  protected void endWalk(Graph graph)
  {
  }

  protected boolean isVisited(Object nodeID)
  {
    return _visited.contains(nodeID);
  }

  private void _walk(Graph graph, Object edgeID, Object nodeID, int depth)
  {
    if (!_visited.add(nodeID) || !process(graph, edgeID, nodeID, depth))
      return;
    for (Object edge : graph.getEdgeIDs().toArray())
      if (nodeID.equals(graph.getSourceNodeID(edge)))
        _walk(graph, edge, graph.getDestinationNodeID(edge), depth + 1);
  }

  private final Set<Object> _visited = new HashSet<Object>();
}
