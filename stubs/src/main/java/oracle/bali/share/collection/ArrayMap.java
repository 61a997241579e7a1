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
}
