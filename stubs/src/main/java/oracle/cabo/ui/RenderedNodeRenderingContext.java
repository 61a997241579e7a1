// Stand-in for oracle.cabo.ui.RenderedNodeRenderingContext: keeps the properties, data and current node.
package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.data.DataObject;

public abstract class RenderedNodeRenderingContext implements RenderingContext
{
  public Object getProperty(String namespace, Object key)
  {
    return _properties.get(namespace + " " + key);
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    _properties.put(namespace + " " + key, value);
  }

  public void setDataObject(String namespace, String name, DataObject data)
  {
    _data.put(namespace + " " + name, data);
  }

  public DataObject getDataObject(String namespace, String name)
  {
    return _data.get(namespace + " " + name);
  }

  public DataObject getCurrentDataObject()
  {
    return _currentData;
  }

  public void setCurrentDataObject(DataObject data)
  {
    _currentData = data;
  }

  public UINode getCurrentUINode()
  {
    return _currentNode;
  }

  public void setCurrentUINode(UINode node)
  {
    _currentNode = node;
  }

  public RendererManager getRendererManager()
  {
    return _rendererManager;
  }

  private final Map<String, Object> _properties = new HashMap<String, Object>();
  private final Map<String, DataObject> _data = new HashMap<String, DataObject>();
  private final RendererManager _rendererManager = new RendererManager();
  private DataObject _currentData;
  private UINode _currentNode;
}
