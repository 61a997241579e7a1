// Stand-in for oracle.cabo.ui.diagrammer.graph.GraphState: a graph with its node locations, statuses, selection and focus.
package oracle.cabo.ui.diagrammer.graph;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cabo.ui.diagrammer.DiagramState;

/**
 * The focus is a point or a node (its location): the point the view is centred on. doLayout puts
 * the nodes in rows by their distance from the root along edges either way, the root's row first,
 * then the nodes it does not reach.
 */
public class GraphState implements DiagramState
{
  public GraphState(Graph graph, Object rootID)
  {
    setGraph(graph, rootID);
  }

  /** A new graph: no locations, statuses, selection or focus. */
  public void setGraph(Graph graph, Object rootID)
  {
    _graph = graph;
    _rootID = rootID;
    _locations.clear();
    _statuses.clear();
    _selection.selectNone();
    _focus = null;
    _focusNodeID = null;
  }

  public Graph getGraph()
  {
    return _graph;
  }

  public GraphSelectionState getGraphSelectionState()
  {
    return _selection;
  }

  public Point getNodeLocation(Object nodeID)
  {
    return _locations.get(nodeID);
  }

  public void setNodeLocation(Object nodeID, Point location)
  {
    _locations.put(nodeID, location);
  }

  public int getNodeStatus(Object nodeID)
  {
    Integer status = _statuses.get(nodeID);
    return (status == null) ? 0 : status.intValue();
  }

  public void setNodeStatus(Object nodeID, int status)
  {
    _statuses.put(nodeID, Integer.valueOf(status));
  }

  public void setFocus(int x, int y)
  {
    _focus = new Point(x, y);
    _focusNodeID = null;
  }

  public void setFocusNodeID(Object nodeID)
  {
    _focusNodeID = nodeID;
    _focus = null;
  }

  public Object getFocusNodeID()
  {
    return _focusNodeID;
  }

  /** The focus point, or null. */
  public Point getFocus()
  {
    return (_focusNodeID != null) ? getNodeLocation(_focusNodeID) : _focus;
  }

  public void doLayout()
  {
    List<List<Object>> rows = new ArrayList<List<Object>>();
    Set<Object> placed = new LinkedHashSet<Object>();
    List<Object> row = new ArrayList<Object>();
    if (_graph.getNode(_rootID) != null)
      row.add(_rootID);
    while (!row.isEmpty())
    {
      placed.addAll(row);
      rows.add(row);
      List<Object> next = new ArrayList<Object>();
      for (Object edgeID : _graph.getEdgeIDs())
      {
        Object src = _graph.getSourceNodeID(edgeID), dst = _graph.getDestinationNodeID(edgeID);
        Object other = row.contains(src) ? dst : row.contains(dst) ? src : null;
        if ((other != null) && !placed.contains(other) && !next.contains(other))
          next.add(other);
      }
      row = next;
    }
    row = new ArrayList<Object>(_graph.getNodeIDs());
    row.removeAll(placed);
    if (!row.isEmpty())
      rows.add(row);
    int widest = 0;
    for (List<Object> r : rows)
      widest = Math.max(widest, r.size());
    for (int y = 0; y < rows.size(); y++)
      for (int x = 0; x < rows.get(y).size(); x++)
        setNodeLocation(rows.get(y).get(x),
          new Point(50 + (200 * x + 100 * (widest - rows.get(y).size())) / 2, 30 + 60 * y));
  }

  private Graph _graph;
  private Object _rootID;
  private Point _focus;
  private Object _focusNodeID;
  private final GraphSelectionState _selection = new GraphSelectionState();
  private final Map<Object, Point> _locations = new HashMap<Object, Point>();
  private final Map<Object, Integer> _statuses = new HashMap<Object, Integer>();
}
