// Stand-in for oracle.cabo.ui.diagrammer.graph.SimpleGraph: nodes and edges kept in the order they are put.
package oracle.cabo.ui.diagrammer.graph;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SimpleGraph implements Graph
{
  public void putNode(Node node)
  {
    _nodes.put(node.getNodeID(), node);
  }

  public Set getNodeIDs()
  {
    return _nodes.keySet();
  }

  public Node getNode(Object nodeID)
  {
    return _nodes.get(nodeID);
  }

  /** Removes the node and the edges to and from it. */
  public void removeNode(Object nodeID)
  {
    _nodes.remove(nodeID);
    for (Iterator<Object[]> i = _ends.values().iterator(); i.hasNext(); )
    {
      Object[] ends = i.next();
      if (nodeID.equals(ends[0]) || nodeID.equals(ends[1]))
      {
        _edges.remove(ends[2]);
        i.remove();
      }
    }
  }

  public void removeNodes(Set nodeIDs)
  {
    for (Object nodeID : nodeIDs)
      removeNode(nodeID);
  }

  public void putEdge(Edge edge, Object sourceNodeID, Object destinationNodeID)
  {
    _edges.put(edge.getEdgeID(), edge);
    _ends.put(edge.getEdgeID(), new Object[] { sourceNodeID, destinationNodeID, edge.getEdgeID() });
  }

  /** Whether an edge goes from the source to the destination. */
  public boolean isConnected(Object sourceNodeID, Object destinationNodeID)
  {
    for (Object[] ends : _ends.values())
      if (sourceNodeID.equals(ends[0]) && destinationNodeID.equals(ends[1]))
        return true;
    return false;
  }

  public Set getEdgeIDs()
  {
    return _edges.keySet();
  }

  public Edge getEdge(Object edgeID)
  {
    return _edges.get(edgeID);
  }

  public Object getSourceNodeID(Object edgeID)
  {
    return _ends.get(edgeID)[0];
  }

  public Object getDestinationNodeID(Object edgeID)
  {
    return _ends.get(edgeID)[1];
  }

  private final Map<Object, Node> _nodes = new LinkedHashMap<Object, Node>();
  private final Map<Object, Edge> _edges = new LinkedHashMap<Object, Edge>();
  private final Map<Object, Object[]> _ends = new LinkedHashMap<Object, Object[]>();
}
