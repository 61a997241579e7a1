// Stand-in for oracle.bali.share.collection.ArrayMap: a small map keeping its order.
package oracle.bali.share.collection;

import java.util.LinkedHashMap;

public class ArrayMap extends LinkedHashMap<Object, Object>
{
  public ArrayMap()
  {
  }

  public ArrayMap(int size)
  {
    super(size);
  }

  /** The value after key in a flat key, value, key, value ... array (null array: none). */
  public static Object get(Object[] array, Object key)
  {
    for (int i = 0; (array != null) && (i < array.length - 1); i += 2)
      if ((key == null) ? (array[i] == null) : key.equals(array[i]))
        return array[i + 1];
    return null;
  }

  /** Sets the value after key in place, or gives a longer array with the pair at its end. */
  public static Object[] put(Object[] array, Object key, Object value)
  {
    int length = (array == null) ? 0 : array.length;
    for (int i = 0; i < length - 1; i += 2)
      if ((key == null) ? (array[i] == null) : key.equals(array[i]))
      {
        array[i + 1] = value;
        return array;
      }
    Object[] longer = new Object[length + 2];
    if (array != null)
      System.arraycopy(array, 0, longer, 0, length);
    longer[length] = key;
    longer[length + 1] = value;
    return longer;
  }
}
