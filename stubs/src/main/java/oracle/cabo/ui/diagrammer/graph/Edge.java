// Stand-in for oracle.cabo.ui.diagrammer.graph.Edge: an edge of a graph, with its text.
package oracle.cabo.ui.diagrammer.graph;

public interface Edge
{
  public Object getEdgeID();

  public String getText();
}
