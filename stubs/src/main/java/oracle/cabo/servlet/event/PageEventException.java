// Stand-in for oracle.cabo.servlet.event.PageEventException: an event could not be handled.
package oracle.cabo.servlet.event;

public class PageEventException extends Exception
{
  public PageEventException(Throwable cause)
  {
    super(cause);
  }
}
