// Stand-in for oracle.cabo.ui.diagrammer.graph.SimpleNode: a node holding its id, text, description and type.
package oracle.cabo.ui.diagrammer.graph;

public class SimpleNode implements Node
{
  public SimpleNode(Object nodeID)
  {
    _nodeID = nodeID;
  }

  public Object getNodeID()
  {
    return _nodeID;
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    _text = text;
  }

  public String getDescription()
  {
    return _description;
  }

  public void setDescription(String description)
  {
    _description = description;
  }

  public Object getType()
  {
    return _type;
  }

  public void setType(Object type)
  {
    _type = type;
  }

  private final Object _nodeID;
  private String _text;
  private String _description;
  private Object _type;
}
