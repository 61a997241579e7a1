// Stand-in for oracle.cabo.ui.beans.StyledTextBean: text in a style class, node "styledText".
package oracle.cabo.ui.beans;

import oracle.cabo.ui.data.DataBoundValue;

public class StyledTextBean extends MarlinBean
{
  public StyledTextBean()
  {
    super("styledText");
  }

  public StyledTextBean(String text, String styleClass)
  {
    super("styledText");
    setAttributeValue(attr("text"), text);
    setAttributeValue(attr("styleClass"), styleClass);
  }

  public void setText(String text)
  {
    setAttributeValue(attr("text"), text);
  }

  public void setAccessKey(char accessKey)
  {
    setAttributeValue(attr("accessKey"), accessKey);
  }

  public void setLabeledNodeID(String labeledNodeID)
  {
    setAttributeValue(attr("labeledNodeID"), labeledNodeID);
  }

  public void setDestination(String destination)
  {
    setAttributeValue(attr("destination"), destination);
  }

  public void setTextBinding(Object key)
  {
    setAttributeValue(attr("text"), new DataBoundValue(key));
  }
}
