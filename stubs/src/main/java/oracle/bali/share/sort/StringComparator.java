// Stand-in for oracle.bali.share.sort.StringComparator: orders strings by a collator.
package oracle.bali.share.sort;

import java.text.Collator;

public class StringComparator implements Comparator
{
  public StringComparator(Collator collator)
  {
    _collator = collator;
  }

  public int compare(Object o1, Object o2)
  {
    return _collator.compare(o1, o2);
  }

  private final Collator _collator;
}
