// Stand-in for oracle.cabo.ui.BaseMutableUINode: attribute values by key, indexed and named children.
package oracle.cabo.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.ui.data.BoundValue;

public class BaseMutableUINode extends BaseUINode implements MutableUINode
{
  public BaseMutableUINode(String namespace, String localName)
  {
    super(namespace, localName);
  }

  public void addIndexedChild(UINode child)
  {
    _children.add(child);
  }

  public void setIndexedNodeList(UINodeList list)
  {
    _nodeList = list;
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return (_nodeList != null) ? _nodeList.size(context) : _children.size();
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    return (_nodeList != null) ? _nodeList.getUINode(context, index) : _children.get(index);
  }

  public void setNamedChild(String name, UINode child)
  {
    _named.put(name, child);
  }

  public UINode getNamedChild(RenderingContext context, String name)
  {
    return _named.get(name);
  }

  public Iterable<String> getChildNames(RenderingContext context)
  {
    return _named.keySet();
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    _attrs.put(key, value);
  }

  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    Object value = _attrs.get(key);
    if (value instanceof BoundValue)
      return ((BoundValue) value).getValue(context);
    return value;
  }

  private final List<UINode> _children = new ArrayList<UINode>();
  private final Map<String, UINode> _named = new LinkedHashMap<String, UINode>();
  private final Map<AttributeKey, Object> _attrs = new LinkedHashMap<AttributeKey, Object>();
  private UINodeList _nodeList;
}
