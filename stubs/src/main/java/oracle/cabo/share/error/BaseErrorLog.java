// Stand-in for oracle.cabo.share.error.BaseErrorLog: messages written to standard error.
package oracle.cabo.share.error;

public class BaseErrorLog implements ErrorLog
{
  public void logMessage(String message)
  {
    System.err.println(message);
  }
}
