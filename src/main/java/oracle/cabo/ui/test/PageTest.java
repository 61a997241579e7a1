package oracle.cabo.ui.test;

import java.io.File;
import java.util.Dictionary;

import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.NavigationBarBean;
import oracle.cabo.ui.beans.nav.TrainBean;

public class PageTest extends BaseTest
{
  public PageTest()
  {
  }

  public PageTest(Dictionary params)
  {
    super(params);
  }
  
  public static void main(String[] args)
  {
    BaseTest.finishMain(args, PageTest.class.getName());
  }

  protected UINode getRootBean()
  {
    return _rootBean;
  }

  protected void createUINodes()
  {
    StackLayoutBean contentNode = new StackLayoutBean();

    // Each helper appends its demos to contentNode, so the page shows them in call order, with the
    // tip added last.
    RenderTestUtils.createHeaderDemos(contentNode);
    RenderTestUtils.createNavigationBarDemos(contentNode);
    RenderTestUtils.createTableDemos(contentNode);
    RenderTestUtils.createValidationDemos(contentNode);
    RenderTestUtils.createServletDemos(contentNode, null);
    RenderTestUtils.createFormWidgetDemos(contentNode);
    RenderTestUtils.createLabelAndLinkDemos(contentNode);

    contentNode.addIndexedChild(_createTip());

    PageLayoutBean pageLayout = new PageLayoutBean();

    // Attributes are set directly by key here: quick links are switched on and the title is Page
    // Test.
    pageLayout.setAttributeValue(UIConstants.QUICK_LINKS_SHOWN_ATTR,
                                 Boolean.TRUE);
    pageLayout.setAttributeValue(UIConstants.TITLE_ATTR, "Page Test");

    pageLayout.setLocation(_createTrain());

    pageLayout.setCopyright(new TextNode("\u00a9 Copyright 2000 Example " +
                                         "Corporation. All rights reserved."));

    pageLayout.setPrivacy(new LinkBean("Privacy Statement",
                                       "http://portal.example/"));
    pageLayout.setLargeAdvertisement(new ImageBean("largeAd.gif",
                                                   "Make more money!",
                                                   "http://portal.example/"));
    pageLayout.setMediumAdvertisement(new ImageBean("mediumAd.gif",
                                                   "Make less money!",
                                                   "http://portal.example/"));

    pageLayout.setCorporateBranding(new ImageBean("corporateBrand.gif", "Acme"));
    pageLayout.setProductBranding(new ImageBean("productBrand.gif", "Your Product Name"));
    pageLayout.setCobranding(new ImageBean("cobrand.gif", "Vendor"));

    // The icon path is the temp directory plus globalhelp.gif, and the same temp directory is
    // passed as the link path for all four global buttons.
    File iconFile = new File(getTempFilePath(), "globalhelp.gif");
    
    pageLayout.setGlobalButtons(PageTestUtils.createGlobalButtonBar(iconFile.getPath(),
                                                                    getTempFilePath()));
    // Index 1 is selected in both the five-tab bar and the two-entry global header.
    pageLayout.setTabs(PageTestUtils.createTabBar(1));
    pageLayout.setPageHeader(PageTestUtils.createGlobalHeader(1));

    pageLayout.setStart(RenderTestUtils.createSideNavigatorDemo());

    pageLayout.setContentFooter(_createPageButtons());

    pageLayout.addIndexedChild(contentNode);

    StackLayoutBean contentContainers = new StackLayoutBean();

    RenderTestUtils.createContentContainerDemo(contentContainers);
    pageLayout.setEnd(contentContainers);

    MarlinBean form = RenderTestUtils.createFormBean();

    form.addIndexedChild(pageLayout);
    // The form, not pageLayout, becomes the root, so the page layout renders as the form's child.
    _rootBean = form;
  }


  private UINode _createTip()
  {
    TipBean tip = new TipBean();

    // The tip mixes a plain string child with a link child, so the sentence ends in the Special
    // Order link.
    tip.addIndexedChild("If you can't find your items in the Catalog you can " +
                        "always create a ");
    tip.addIndexedChild(new LinkBean("Special Order",
                                     "http://portal.example/cabo/MailtoCabo.html"));

    return tip;
  }

  private UINode _createTrain()
  {
    TrainBean train = new TrainBean();
    train.addIndexedChild("Welcome");
    train.addIndexedChild("Address");
    train.addIndexedChild("Items");
    train.addIndexedChild("Wrap");
    train.addIndexedChild("Ship");
    train.addIndexedChild("Pay");
    train.addIndexedChild("Confirm");    
    // Counted from zero, index 3 selects Wrap among the seven stops.
    train.setSelectedIndex(3);
    return train;
  }

  private MarlinBean _createPageButtons()
  {
    MarlinBean pageButtonBar = new MarlinBean("pageButtonBar");

    NavigationBarBean navBar = new NavigationBarBean();

    navBar.setName("contentFooterNavBar");
    // The navigation bar gets value 2 with a maximum of 3, with the text Page set through
    // TYPE_TEXT_ATTR.
    navBar.setValue(2);
    navBar.setMaxValue(3);
    navBar.setDestination("http://portal.example");
    navBar.setAttributeValue(UIConstants.TYPE_TEXT_ATTR, "Page ");
    
    // The navigation bar sits between Cancel and Finish because children keep the order they are
    // added in.
    pageButtonBar.addIndexedChild(new ButtonBean("Cancel"));
    pageButtonBar.addIndexedChild(navBar);
    pageButtonBar.addIndexedChild(new ButtonBean("Finish"));
    return pageButtonBar;
  }


  private UINode _rootBean;
}
