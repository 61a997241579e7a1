// Stand-in for oracle.cabo.ui.RenderedNodeRenderingContext: keeps the properties, data and current node.
package oracle.cabo.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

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
    DataObject data = _data.get(namespace + " " + name);
    for (int i = _providers.size() - 1; (data == null) && (i >= 0); i--)
      data = _providers.get(i).getDataObject(this, namespace, name);
    return data;
  }

  public void addDataProvider(DataProvider provider)
  {
    if (!_providers.contains(provider))
      _providers.add(provider);
  }

  public ErrorLog getErrorLog()
  {
    return _errorLog;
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

  public UINode getAncestorNode(int depth)
  {
    return (depth == 0) ? _currentNode : null;
  }

  public Object getLocalProperty(int depth, Object key, Object defaultValue)
  {
    return _localProperties.containsKey(key) ? _localProperties.get(key) : defaultValue;
  }

  public void setLocalProperty(Object key, Object value)
  {
    if (value == null)
      _localProperties.remove(key);
    else
      _localProperties.put(key, value);
  }

  public String transformName(String name)
  {
    Object row = getProperty(GenericRenderer._ROW_NAMESPACE, "row");
    Object table = getProperty(GenericRenderer._ROW_NAMESPACE, "table");
    return ((row == null) || (table == null)) ? name : table + ":" + name + ":" + row;
  }

  public RendererManager getRendererManager()
  {
    return _rendererManager;
  }

  private final Map<String, Object> _properties = new HashMap<String, Object>();
  private final Map<Object, Object> _localProperties = new HashMap<Object, Object>();
  private final Map<String, DataObject> _data = new HashMap<String, DataObject>();
  private final RendererManager _rendererManager = new RendererManager();
  private final List<DataProvider> _providers = new ArrayList<DataProvider>();
  private final ErrorLog _errorLog = new BaseErrorLog();
  private DataObject _currentData;
  private UINode _currentNode;
}
