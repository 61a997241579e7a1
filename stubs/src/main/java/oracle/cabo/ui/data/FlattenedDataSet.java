// Stand-in for oracle.cabo.ui.data.FlattenedDataSet: a table's values sent as flat request parameters.
package oracle.cabo.ui.data;

/**
 * A table-level value "key" of table "t" is sent as "t:key", the value of row r as "t:key:r".
 */
public abstract class FlattenedDataSet implements DataSet
{
  public static String getFlattenedName(String tableName, String key)
  {
    return tableName + ":" + key;
  }
}
