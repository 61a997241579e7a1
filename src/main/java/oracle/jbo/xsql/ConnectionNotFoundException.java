package oracle.jbo.xsql;

/**
 * The named connection of an xsql:action is not in the XSQL settings.
 */
public class ConnectionNotFoundException extends Exception
{
  /**
   * Carries no message; the catching action reports its own error text, naming the connection.
   */
  public ConnectionNotFoundException()
  {
  }
}
