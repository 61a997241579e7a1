// Stand-in for oracle.cabo.ui.data.FlattenedDataSet: the rows of a table posted under flattened names.
package oracle.cabo.ui.data;

/** Row r's key k is posted as "root:k:r"; the set's own key k as "root:k". */
public abstract class FlattenedDataSet implements DataSet
{
  public static String getFlattenedName(String rootName, String name)
  {
    return rootName + ":" + name;
  }
}
