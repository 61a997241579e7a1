// Stand-in for oracle.cabo.ui.beans.layout.ContentFooterBean: the footer of the content, node "contentFooter".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class ContentFooterBean extends MarlinBean
{
  public ContentFooterBean(String width)
  {
    super("contentFooter");
    setAttributeValue(attr("width"), width);
  }
}
