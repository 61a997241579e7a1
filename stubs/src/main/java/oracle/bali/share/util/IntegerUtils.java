// Stand-in for oracle.bali.share.util.IntegerUtils: boxed ints.
package oracle.bali.share.util;

public class IntegerUtils
{
  public static Integer getInteger(int i)
  {
    return Integer.valueOf(i);
  }

  public static String getString(int i)
  {
    return Integer.toString(i);
  }
}
