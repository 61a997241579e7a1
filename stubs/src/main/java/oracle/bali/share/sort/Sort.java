// Stand-in for oracle.bali.share.sort.Sort: sorts the first entries of an array.
package oracle.bali.share.sort;

import java.util.Arrays;

public class Sort
{
  public static void qSort(Object[] array, int length, Comparator comparator)
  {
    Arrays.sort(array, 0, length, comparator::compare);
  }
}
