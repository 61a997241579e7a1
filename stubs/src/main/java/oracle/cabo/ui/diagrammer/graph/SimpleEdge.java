// Stand-in for oracle.cabo.ui.diagrammer.graph.SimpleEdge: an edge holding its id and text.
package oracle.cabo.ui.diagrammer.graph;

public class SimpleEdge implements Edge
{
  public SimpleEdge(Object edgeID)
  {
    _edgeID = edgeID;
  }

  public Object getEdgeID()
  {
    return _edgeID;
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    _text = text;
  }

  private final Object _edgeID;
  private String _text;
}
