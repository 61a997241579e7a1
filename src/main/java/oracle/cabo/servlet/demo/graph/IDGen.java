package oracle.cabo.servlet.demo.graph;

public class IDGen
{
  /**
   * Synchronized so concurrent callers never get the same id; ids run "0", "1", "2".
   */
  public synchronized Object getNext()
  {
    return String.valueOf(_index++);
  }
  
  /**
   * Converts a string to an ID.  ID's for this generator are just
   * strings.
   * 
   * @param id string representation of ID created by this generator
   */
  public Object convertStringToID(String id)
  {
    return id;
  }
  
  private int _index = 0;
}
