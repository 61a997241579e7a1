// Stand-in for oracle.cabo.ui.beans.layout.PageLayoutBean: the slots of a page, node "pageLayout".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class PageLayoutBean extends MarlinBean
{
  public PageLayoutBean()
  {
    super("pageLayout");
  }

  public void setTitle(String title)
  {
    setAttributeValue(attr("title"), title);
  }

  public void setPageHeader(UINode pageHeader)
  {
    setNamedChild("pageHeader", pageHeader);
  }

  public void setContentFooter(UINode contentFooter)
  {
    setNamedChild("contentFooter", contentFooter);
  }

  public void setCopyright(UINode copyright)
  {
    setNamedChild("copyright", copyright);
  }

  public void setPrivacy(UINode privacy)
  {
    setNamedChild("privacy", privacy);
  }

  public void setLargeAdvertisement(UINode largeAdvertisement)
  {
    setNamedChild("largeAdvertisement", largeAdvertisement);
  }

  public void setMediumAdvertisement(UINode mediumAdvertisement)
  {
    setNamedChild("mediumAdvertisement", mediumAdvertisement);
  }

  public void setCorporateBranding(UINode corporateBranding)
  {
    setNamedChild("corporateBranding", corporateBranding);
  }

  public void setProductBranding(UINode productBranding)
  {
    setNamedChild("productBranding", productBranding);
  }

  public void setCobranding(UINode cobranding)
  {
    setNamedChild("cobranding", cobranding);
  }

  public void setGlobalButtons(UINode globalButtons)
  {
    setNamedChild("globalButtons", globalButtons);
  }

  public void setTabs(UINode tabs)
  {
    setNamedChild("tabs", tabs);
  }

  public void setLocation(UINode location)
  {
    setNamedChild("location", location);
  }

  public void setStart(UINode start)
  {
    setNamedChild("start", start);
  }

  public void setEnd(UINode end)
  {
    setNamedChild("end", end);
  }
}
