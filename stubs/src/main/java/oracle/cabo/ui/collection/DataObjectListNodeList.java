// Stand-in for oracle.cabo.ui.collection.DataObjectListNodeList: one stamp rendered per data object.
package oracle.cabo.ui.collection;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class DataObjectListNodeList implements UINodeList
{
  public DataObjectListNodeList(UINode stamp, DataObjectList list)
  {
    _stamp = stamp;
    _list = list;
  }

  public DataObjectListNodeList(UINode stamp, BoundValue list)
  {
    _stamp = stamp;
    _boundList = list;
  }

  public int size(RenderingContext context)
  {
    DataObjectList list = _getList(context);
    return (list == null) ? 0 : list.getLength();
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    return new Stamped(_stamp, _getList(context).getItem(index));
  }

  private DataObjectList _getList(RenderingContext context)
  {
    return (_boundList != null) ? (DataObjectList) _boundList.getValue(context) : _list;
  }

  /** The stamp seen with one data object as the current one. */
  private static class Stamped implements UINode
  {
    Stamped(UINode stamp, DataObject data)
    {
      _node = stamp;
      _data = data;
    }

    public String getNamespaceURI()
    {
      return _node.getNamespaceURI();
    }

    public String getLocalName()
    {
      return _node.getLocalName();
    }

    public int getIndexedChildCount(RenderingContext context)
    {
      return _node.getIndexedChildCount(context);
    }

    public UINode getIndexedChild(RenderingContext context, int index)
    {
      return _node.getIndexedChild(context, index);
    }

    public UINode getNamedChild(RenderingContext context, String name)
    {
      return _node.getNamedChild(context, name);
    }

    public Iterable<String> getChildNames(RenderingContext context)
    {
      return _node.getChildNames(context);
    }

    public Object getAttributeValue(RenderingContext context, AttributeKey key)
    {
      DataObject old = context.getCurrentDataObject();
      context.setCurrentDataObject(_data);
      try
      {
        return _node.getAttributeValue(context, key);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    public void render(RenderingContext context) throws IOException
    {
      DataObject old = context.getCurrentDataObject();
      context.setCurrentDataObject(_data);
      try
      {
        _node.render(context);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    private final UINode _node;
    private final DataObject _data;
  }

  private final UINode _stamp;
  private DataObjectList _list;
  private BoundValue _boundList;
}
