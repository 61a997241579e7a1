// Stand-in for oracle.cabo.ui.data.ListDataObjectList: a data set over a list, each item as its data object.
package oracle.cabo.ui.data;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.RenderingContext;

import oracle.cabo.ui.data.bean.BeanAdapterUtils;

public class ListDataObjectList implements DataSet
{
  public ListDataObjectList()
  {
    this(new ArrayList());
  }

  public ListDataObjectList(List list)
  {
    _list = list;
  }

  public int getLength()
  {
    return _list.size();
  }

  public DataObject getItem(int index)
  {
    return BeanAdapterUtils.getAdapter(_list.get(index));
  }

  public void addItem(DataObject item)
  {
    _list.add(item);
  }

  /** The list answers no key of its own. */
  public Object selectValue(RenderingContext context, Object key)
  {
    return null;
  }

  private final List _list;
}
