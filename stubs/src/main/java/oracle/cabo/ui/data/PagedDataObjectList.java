// Stand-in for oracle.cabo.ui.data.PagedDataObjectList: one page of the items of a list.
package oracle.cabo.ui.data;

public class PagedDataObjectList implements DataObjectList
{
  /** At most size items of list from index start on. */
  public PagedDataObjectList(DataObjectList list, int size, int start)
  {
    _list = list;
    _size = size;
    _start = start;
  }

  public int getLength()
  {
    return Math.max(0, Math.min(_size, _list.getLength() - _start));
  }

  public DataObject getItem(int index)
  {
    return _list.getItem(_start + index);
  }

  private final DataObjectList _list;
  private final int _size;
  private final int _start;
}
