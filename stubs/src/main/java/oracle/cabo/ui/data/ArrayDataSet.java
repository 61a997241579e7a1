// Stand-in for oracle.cabo.ui.data.ArrayDataSet: a data set over an array.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public class ArrayDataSet implements DataSet
{
  public ArrayDataSet(DataObject[] items)
  {
    _items = items;
  }

  /** One row per value, each answering the key with its value. */
  public ArrayDataSet(Object[] values, Object key)
  {
    _items = new DataObject[values.length];
    for (int i = 0; i < values.length; i++)
      _items[i] = new DictionaryData(key, values[i]);
  }

  public int getLength()
  {
    return _items.length;
  }

  public DataObject getItem(int index)
  {
    return _items[index];
  }

  /** The set answers no key of its own. */
  public Object selectValue(RenderingContext context, Object key)
  {
    return null;
  }

  private final DataObject[] _items;
}
