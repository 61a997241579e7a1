// Stand-in for oracle.cabo.ui.beans.ScriptBean: a script element, node "script".
package oracle.cabo.ui.beans;

public class ScriptBean extends MarlinBean
{
  public ScriptBean()
  {
    super("script");
  }

  public void setText(String text)
  {
    setAttributeValue(attr("text"), text);
  }
}
