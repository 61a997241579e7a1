// Stand-in for oracle.cabo.ui.data.PagedDataObjectList: a window of rows of a list.
package oracle.cabo.ui.data;

public class PagedDataObjectList implements DataObjectList
{
  /** The blockSize rows from the 0-based start (fewer at the end of the list). */
  public PagedDataObjectList(DataObjectList list, int blockSize, int start)
  {
    _list = list;
    _blockSize = blockSize;
    _start = start;
  }

  public int getLength()
  {
    return Math.max(0, Math.min(_blockSize, _list.getLength() - _start));
  }

  public DataObject getItem(int index)
  {
    return _list.getItem(_start + index);
  }

  private final DataObjectList _list;
  private final int _blockSize;
  private final int _start;
}
