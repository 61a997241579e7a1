// Stand-in for oracle.cabo.ui.beans.layout.HeaderBean: a section header, node "header".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class HeaderBean extends MarlinBean
{
  public HeaderBean(String text, String icon)
  {
    super("header");
    setAttributeValue(attr("text"), text);
    setAttributeValue(attr("icon"), icon);
  }

  public void setShortText(String shortText)
  {
    setAttributeValue(attr("shortText"), shortText);
  }
}
