// Stand-in for oracle.cabo.ui.diagrammer.graph.Graph: nodes and directed edges by id.
package oracle.cabo.ui.diagrammer.graph;

import java.util.Set;

public interface Graph
{
  /** The node ids in the order the nodes were put. */
  public Set getNodeIDs();

  public Node getNode(Object nodeID);

  public Set getEdgeIDs();

  public Edge getEdge(Object edgeID);

  public Object getSourceNodeID(Object edgeID);

  public Object getDestinationNodeID(Object edgeID);
}
