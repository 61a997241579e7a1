// Stand-in for oracle.bali.share.util.Timing: elapsed wall-clock time.
package oracle.bali.share.util;

public class Timing
{
  public static long getStartTimeMillis()
  {
    return System.currentTimeMillis();
  }

  public static long getElapsedMillis(long start)
  {
    return System.currentTimeMillis() - start;
  }

  public static double getElapsedSeconds(long start)
  {
    return getElapsedMillis(start) / 1000.0;
  }
}
