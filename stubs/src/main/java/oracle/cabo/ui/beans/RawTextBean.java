// Stand-in for oracle.cabo.ui.beans.RawTextBean: text written unescaped, node "rawText".
package oracle.cabo.ui.beans;

public class RawTextBean extends MarlinBean
{
  public RawTextBean(String text)
  {
    super("rawText");
    setAttributeValue(attr("text"), text);
  }
}
