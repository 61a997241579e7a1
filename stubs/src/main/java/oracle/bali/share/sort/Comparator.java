// Stand-in for oracle.bali.share.sort.Comparator: orders two objects.
package oracle.bali.share.sort;

public interface Comparator
{
  public int compare(Object o1, Object o2);
}
