// Stand-in for oracle.bali.share.Assert: checks that hold only while Java assertions are enabled.
package oracle.bali.share;

public class Assert
{
  public static void assert_(boolean condition)
  {
    assert condition : "Assertion failed";
  }

  public static void assertion(boolean condition)
  {
    assert_(condition);
  }
}
