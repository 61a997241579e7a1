// Stand-in for oracle.cabo.ui.data.DataSet: rows of data objects.
package oracle.cabo.ui.data;

public interface DataSet extends DataObject, DataObjectList
{
}
