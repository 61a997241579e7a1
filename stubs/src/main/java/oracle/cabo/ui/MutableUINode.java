// Stand-in for oracle.cabo.ui.MutableUINode: a node whose attributes and children can be set.
package oracle.cabo.ui;

public interface MutableUINode extends UINode
{
  public void addIndexedChild(UINode child);

  public void setNamedChild(String name, UINode child);

  public void setAttributeValue(AttributeKey key, Object value);
}
