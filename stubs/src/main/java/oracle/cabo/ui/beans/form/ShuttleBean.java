// Stand-in for oracle.cabo.ui.beans.form.ShuttleBean: two lists to move items between, node "shuttle".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class ShuttleBean extends MarlinBean
{
  public ShuttleBean(String name, String leadingHeader, String trailingHeader, int size)
  {
    super("shuttle");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("leadingHeader"), leadingHeader);
    setAttributeValue(attr("trailingHeader"), trailingHeader);
    setAttributeValue(attr("size"), size);
  }

  public void setLeading(UINode leading)
  {
    setNamedChild("leading", leading);
  }

  public void setTrailing(UINode trailing)
  {
    setNamedChild("trailing", trailing);
  }

  public void setLeadingFooter(UINode leadingFooter)
  {
    setNamedChild("leadingFooter", leadingFooter);
  }

  public void setTrailingFooter(UINode trailingFooter)
  {
    setNamedChild("trailingFooter", trailingFooter);
  }
}
