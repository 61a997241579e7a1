// Stand-in for oracle.cabo.share.error.ErrorLog: where a part reports what went wrong.
package oracle.cabo.share.error;

public interface ErrorLog
{
  public void logMessage(String message);

  public default void logError(Throwable error)
  {
    logMessage(String.valueOf(error));
  }
}
