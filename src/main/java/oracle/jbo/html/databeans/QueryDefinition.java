package oracle.jbo.html.databeans;

import java.util.Vector;

/**
 * QueryDefinition holds the conditions of a find form (QueryRowDefinition), kept in the
 * session between requests.
 */
public class QueryDefinition implements java.io.Serializable
{
  /**
   * Starts empty; its elements must be serializable too, or serializing this object throws.
   */
  public Vector queryRows = new Vector();
}
