// Stand-in for oracle.cabo.ui.data.DataObjectList: a list of data objects.
package oracle.cabo.ui.data;

public interface DataObjectList
{
  public int getLength();

  public DataObject getItem(int index);
}
