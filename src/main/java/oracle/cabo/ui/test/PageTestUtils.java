/*
 * Static factories for the navigation beans that page tests share: a five-link tab bar, a two-link
 * global header, a four-button global button bar and a breadcrumb trail built from those pieces.
 * createBreadCrumbs calls the tab and header factories afresh and picks one child from each. Each
 * crumb is therefore a link from a newly built bar, not from the one shown on the page.
 */
package oracle.cabo.ui.test;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.TabBarBean;

/**
 * Helper methods for building the navigation beans used by page tests.
 */

public class PageTestUtils implements UIConstants
{
  /**
   * Each argument is an index or -1, and -1 leaves that crumb out; crumbs appear in tab, header,
   * side-nav order. For example (2, -1, 3) gives the UIX tab link followed by the disabled
   * SideNav4 link. Any other negative or too-large side-nav index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static UINode createBreadCrumbs(int selectedTabIndex,
                                         int selectedHeaderIndex,
                                         int selectedSideNavIndex)
  {
    BreadCrumbsBean breadCrumbs = new BreadCrumbsBean();

    if (selectedTabIndex != -1)
    {
      // A whole tab bar is built only to read back its child at the same index it selects.
      breadCrumbs.addIndexedChild(
        createTabBar(selectedTabIndex).getIndexedChild(null, selectedTabIndex));
    }

    if (selectedHeaderIndex != -1)
    {
      breadCrumbs.addIndexedChild(
        createGlobalHeader(selectedHeaderIndex).getIndexedChild(null, selectedHeaderIndex));
    }

    if (selectedSideNavIndex != -1)
    {
      breadCrumbs.addIndexedChild(_createSideNavLinks()[selectedSideNavIndex]);
    }

    return breadCrumbs;
  }



  /**
   * All five tabs point at one URL and none is disabled; selectedIndex is stored without a range
   * check here.
   */
  public static TabBarBean createTabBar(int selectedIndex)
  {
    TabBarBean tabBar = new TabBarBean();

    tabBar.addIndexedChild(_createLinkBean("The", "http://www.vendor.example", false));
    tabBar.addIndexedChild(_createLinkBean("Amazing", "http://www.vendor.example", false));
    tabBar.addIndexedChild(_createLinkBean("UIX", "http://www.vendor.example", false));
    tabBar.addIndexedChild(_createLinkBean("Components", "http://www.vendor.example", false));
    tabBar.addIndexedChild(_createLinkBean("Demo!", "http://www.vendor.example", false));

    tabBar.setSelectedIndex(selectedIndex);

    return tabBar;
  }



  public static GlobalHeaderBean createGlobalHeader(int selectedIndex)
  {
    GlobalHeaderBean globalHeader = new GlobalHeaderBean();

    globalHeader.addIndexedChild(_createLinkBean("Global Header1", "http://www.vendor.example", false));
    globalHeader.addIndexedChild(_createLinkBean("Global Header2", "http://www.vendor.example", false));

    globalHeader.setSelectedIndex(selectedIndex);

    return globalHeader;
  }




  private static LinkBean[] _createSideNavLinks()
  {
    // The fourth side-nav link is the only disabled one, so side-nav index 3 yields a disabled
    // crumb.
    LinkBean disabledLink = new LinkBean("SideNav4 (disabled)", "http://www.vendor.example");

    disabledLink.setDisabled(true);

    return new LinkBean[] {
      new LinkBean("SideNav1", "http://www.vendor.example"),
      new LinkBean("SideNav2", "http://www.vendor.example"),
      new LinkBean("SideNav3", "http://www.vendor.example"),
      disabledLink,
    };
  }

  /**
   * Every button gets the same icon and link path, in the order Ladies, And, Gentlemen,
   * Introducing....
   */
  public static MarlinBean createGlobalButtonBar(String iconPath, String linkPath)
  {
    MarlinBean buttonBar = new MarlinBean("globalButtonBar");

    buttonBar.addIndexedChild(new GlobalButtonBean("Ladies", iconPath, linkPath));
    buttonBar.addIndexedChild(new GlobalButtonBean("And", iconPath, linkPath));
    buttonBar.addIndexedChild(new GlobalButtonBean("Gentlemen", iconPath, linkPath));
    buttonBar.addIndexedChild(new GlobalButtonBean("Introducing...", iconPath, linkPath));

    return buttonBar;
  }

  private static LinkBean _createLinkBean(String text, String sourceURL, boolean isDisabled)
  {
    LinkBean link = new LinkBean(text, sourceURL);

    link.setDisabled(isDisabled);

    return link;
  }
}
