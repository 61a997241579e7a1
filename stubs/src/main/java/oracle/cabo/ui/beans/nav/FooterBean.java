// Stand-in for oracle.cabo.ui.beans.nav.FooterBean: the page footer, node "footer".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class FooterBean extends MarlinBean
{
  public FooterBean()
  {
    super("footer");
  }

  public void setCopyright(UINode copyright)
  {
    setNamedChild("copyright", copyright);
  }

  public void setPrivacy(UINode privacy)
  {
    setNamedChild("privacy", privacy);
  }
}
