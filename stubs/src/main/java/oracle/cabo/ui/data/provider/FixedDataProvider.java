// Stand-in for oracle.cabo.ui.data.provider.FixedDataProvider: gives one data object under one namespace and name.
package oracle.cabo.ui.data.provider;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

public class FixedDataProvider implements DataProvider
{
  public FixedDataProvider(String namespace, String name, DataObject data)
  {
    _namespace = namespace;
    _name = name;
    _data = data;
  }

  public DataObject getDataObject(RenderingContext context, String namespace, String name)
  {
    return (_namespace.equals(namespace) && _name.equals(name)) ? _data : null;
  }

  private final String _namespace;
  private final String _name;
  private final DataObject _data;
}
