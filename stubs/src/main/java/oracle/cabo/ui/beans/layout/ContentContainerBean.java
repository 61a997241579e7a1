// Stand-in for oracle.cabo.ui.beans.layout.ContentContainerBean: a boxed content area, node "contentContainer".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class ContentContainerBean extends MarlinBean
{
  public ContentContainerBean()
  {
    super("contentContainer");
  }

  public void setText(String text)
  {
    setAttributeValue(attr("text"), text);
  }

  public void setWidth(String width)
  {
    setAttributeValue(attr("width"), width);
  }

  public void setIcon(String icon)
  {
    setAttributeValue(attr("icon"), icon);
  }

  public void setBackground(String background)
  {
    setAttributeValue(attr("background"), background);
  }
}
