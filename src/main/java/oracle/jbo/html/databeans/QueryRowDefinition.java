package oracle.jbo.html.databeans;

/**
 * QueryRowDefinition is a container for a query row definition
 * Doesn't need any special methods.
 *
 */
public class QueryRowDefinition
{
  public boolean negated = false;
  public String operator = "AND";
  public String colName;
  public String colPrompt;
  public String condition;
  public String value;
}
