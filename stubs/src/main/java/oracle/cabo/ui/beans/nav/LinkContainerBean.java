// Stand-in for oracle.cabo.ui.beans.nav.LinkContainerBean: a container of links, node "linkContainer".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public abstract class LinkContainerBean extends MarlinBean
{
  protected LinkContainerBean(String localName)
  {
    super(localName);
  }

  public void addLink(String text, String destination)
  {
    addLink(text, destination, false);
  }

  /** Adds a link, selected or not, and returns it. */
  public LinkBean addLink(String text, String destination, boolean selected)
  {
    LinkBean link = new LinkBean(text, destination);
    link.setSelected(selected);
    addIndexedChild(link);
    return link;
  }
}
