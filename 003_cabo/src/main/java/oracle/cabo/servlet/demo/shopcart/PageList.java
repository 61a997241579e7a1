package oracle.cabo.servlet.demo.shopcart;

/**
 * The pages of the shopping flow; keeps how far the shopper has got.
 */
public class PageList
{
  /**
   * The index of the furthest page visited.
   */
  public static synchronized int getMaxVisited()
  {
    return _sMaxVisited;
  }

  public static synchronized void setMaxVisited(int maxVisited)
  {
    _sMaxVisited = maxVisited;
  }

  private static int _sMaxVisited = 0;
}
