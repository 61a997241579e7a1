// Stand-in for oracle.cabo.ui.data.FlattenedDataSet: the rows of a table posted as flat "table:key:row" names.
package oracle.cabo.ui.data;

public abstract class FlattenedDataSet implements DataSet
{
  /** The name a table-level value of the table is posted under; a row's adds ":" and its index. */
  public static String getFlattenedName(String tableName, String key)
  {
    return tableName + ":" + key;
  }
}
