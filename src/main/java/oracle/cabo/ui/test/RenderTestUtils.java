/*
 * Static builders assemble demo trees of UI beans for rendering tests, and two helpers write the
 * HTML wrapper around rendered output. Most builders take a parent MarlinBean and append one
 * finished subtree to it. The rest return a node for the caller to place. createTitleArea and
 * createPageHeader combine smaller builders, such as the global buttons, tab bar, side navigator
 * and footer, into one outer table layout. No static fields exist, so every call builds fresh
 * nodes and nothing is carried between calls. Implementing UIConstants lets TEXT_ATTR, VALUE_ATTR
 * and similar keys be used unqualified.
 */
package oracle.cabo.ui.test;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.StyleSheetBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.DateFieldBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.RadioGroupBean;
import oracle.cabo.ui.beans.form.ResetButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.ContentContainerBean;
import oracle.cabo.ui.beans.layout.ContentFooterBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.FooterBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.LinkContainerBean;
import oracle.cabo.ui.beans.nav.NavigationBarBean;
import oracle.cabo.ui.beans.nav.SideNavBean;
import oracle.cabo.ui.beans.nav.TabBarBean;
import oracle.cabo.ui.beans.table.AddTableRowBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.cabo.ui.validate.RegExpValidater;
import oracle.cabo.ui.validate.WMLPatternValidater;

/**
 * This class contains static methods for creating common UINodes used
 * by the render tests.
 * Many of the node-creation methods take as a parameter a MarlinBean
 * parent, to which the created node is added (createHeader skips a
 * null parent).
 */
public class RenderTestUtils implements UIConstants
{
  /**
   * Builds a single tab as a LinkBean from the given label and a fixed destination;
   * createLevel1Tabs calls it once per tab.
   */
  public static LinkBean createTab(String teststring)
  {
    return new LinkBean(teststring, "http://www.oracle.com/");
  }
  
  /**
   * Returns a table layout whose first row holds four global buttons separated by spacers, and
   * whose second row holds only a spacer; every button shares the image and destination passed in.
   */
  public static MarlinBean createGlobalButtons(String image, String destination)
  {
    GlobalButtonBean button1 = new GlobalButtonBean("Ladies", image, destination);
    GlobalButtonBean button2 = new GlobalButtonBean("And", image, destination);
    // The four buttons differ only in label and state: the second is disabled and the third is
    // selected, so one call covers the normal, disabled and selected renderings.
    button2.setDisabled(true);
    GlobalButtonBean button3 = new GlobalButtonBean("Gentlemen,", image, destination);
    button3.setSelected(true);
    GlobalButtonBean button4 = new GlobalButtonBean("Introducing...", image, destination);
    
    TableLayoutBean table  = new TableLayoutBean();
    RowLayoutBean tableRow1  = new RowLayoutBean();
    RowLayoutBean tableRow2  = new RowLayoutBean();
    
    // One SpacerBean instance is added as a child four times, three times in the first row and
    // once in the second, rather than creating a new spacer for each gap.
    SpacerBean spacer = new SpacerBean(10,10);

    tableRow1.addIndexedChild(button1);
    tableRow1.addIndexedChild(spacer);
    tableRow1.addIndexedChild(button2);
    tableRow1.addIndexedChild(spacer);
    tableRow1.addIndexedChild(button3);
    tableRow1.addIndexedChild(spacer);
    tableRow1.addIndexedChild(button4);

    table.addIndexedChild(tableRow1);
    // The second row's only child is the same shared spacer, which adds a 10 by 10 gap below the
    // buttons.
    tableRow2.addIndexedChild(spacer);
    table.addIndexedChild(tableRow2);
  
    return table;
  }

  
  public static MarlinBean createLevel1Tabs()
  {
    // Wraps a five-tab TabBarBean and a 55 by 1 spacer in a single-row table layout.
    TableLayoutBean table = new TableLayoutBean();
    RowLayoutBean l = new RowLayoutBean();
    TabBarBean tb = new TabBarBean();
    SpacerBean sb = new SpacerBean(55,1);
  
    tb.addIndexedChild(createTab("The"));
    tb.addIndexedChild(createTab("Amazing"));
    tb.addIndexedChild(createTab("UIX"));
    tb.addIndexedChild(createTab("Components"));
    tb.addIndexedChild(createTab("Demo!"));
    // Marks one tab as selected by index, so the tab bar renders a selected state alongside
    // unselected ones.
    tb.setSelectedIndex(1);
    
    l.addIndexedChild(tb);
    l.addIndexedChild(sb);
  
    table.addIndexedChild(l);
    return table;
  }
  
  /**
   * Lays out a full demo page around the caller's bean in a five-row table: global buttons, tabs,
   * global header, a content row, and the footer. The bean passed in is placed in the content
   * row's widest cell.
   */
  public static MarlinBean createTitleArea(MarlinBean bean, String image, String destination)
  {
    MarlinBean globalbuttons = createGlobalButtons(image, destination); 
    MarlinBean tabs = createLevel1Tabs();
    MarlinBean header = new GlobalHeaderBean();
    // addLink is reached through a LinkContainerBean reference to the new header; the three links
    // are added through that reference, and the third one returned by addLink is then disabled.
    LinkContainerBean b = (LinkContainerBean)header;
    b.addLink("Grouped", "http://www.oracle.com");
    b.addLink("By", "http://www.oracle.com", true);
    b.addLink("Category", "http://www.oracle.com", true).setDisabled(true);
        
    CellFormatBean globalbuttonsCell = new CellFormatBean();
    // The content row (tabRow) holds three cells, the side navigator, a spacer and the body, so
    // each single-cell row spans 3 columns to cover the full width.
    globalbuttonsCell.setColumnSpan(3);
    globalbuttonsCell.setHAlign("end");
    globalbuttonsCell.addIndexedChild(globalbuttons);
  
    CellFormatBean tabBarCell = new CellFormatBean();
    tabBarCell.setColumnSpan(3);
    tabBarCell.setHAlign("end");
    tabBarCell.addIndexedChild(tabs);
    CellFormatBean headerCell = new CellFormatBean();
    headerCell.setColumnSpan(3);
    headerCell.addIndexedChild(header);
    // The side navigator cell is given start and top as its constructor arguments, so the
    // navigator stays at the top of the row even when the body is taller.
    CellFormatBean demo1 = new CellFormatBean("start", "top");
    demo1.addIndexedChild(createSideNavigatorDemo());
    CellFormatBean tabBody = new CellFormatBean();
    // Giving the body cell 100% width lets it take the space the side navigator and 7 by 7 spacer
    // leave over.
    tabBody.setWidth("100%");
  
    tabBody.addIndexedChild(bean);
    CellFormatBean footerOuterBean = new CellFormatBean();
  
    footerOuterBean.setColumnSpan(3);
    footerOuterBean.addIndexedChild(createFooterDemos());
  
    SpacerBean sb = new SpacerBean(7, 7);
    RowLayoutBean row1 = new RowLayoutBean();
    row1.addIndexedChild(globalbuttonsCell);
    RowLayoutBean row2 = new RowLayoutBean();
    row2.addIndexedChild(tabBarCell);
    RowLayoutBean row3 = new RowLayoutBean();
    row3.addIndexedChild(headerCell);
    RowLayoutBean tabRow = new RowLayoutBean();
    tabRow.addIndexedChild(demo1);
    tabRow.addIndexedChild(sb);
    tabRow.addIndexedChild(tabBody);
    RowLayoutBean footerOuter = new RowLayoutBean();
    footerOuter.addIndexedChild(footerOuterBean);
    
    TableLayoutBean outerTableBean = new TableLayoutBean();
    outerTableBean.setWidth("100%");
  
    // Rows are added in display order; changing this order changes the vertical order of the page
    // sections.
    outerTableBean.addIndexedChild(row1);
    outerTableBean.addIndexedChild(row2);
    outerTableBean.addIndexedChild(row3);
    
    outerTableBean.addIndexedChild(tabRow);
    outerTableBean.addIndexedChild(footerOuter);
  
    return outerTableBean;
  }

  /**
   * Returns a new side navigator on each call by delegating to createSideNavigatorDemo.
   */
  public static UINode createPageSide()
  {
    return createSideNavigatorDemo();    
  }
  
  /**
   * Returns a new footer on each call by delegating to createFooterDemos.
   */
  public static UINode createPageFooter()
  {
    return createFooterDemos();    
  }

  /**
   * Builds the page header only: global buttons, the tab bar and a global header with three links,
   * stacked in a three-row, full-width table; unlike createTitleArea it has no content, side or
   * footer row.
   */
  public static UINode createPageHeader(String image, String destination)
  {
    MarlinBean  globalbuttons = createGlobalButtons(image, destination); 
    MarlinBean  tabs = createLevel1Tabs();
    MarlinBean  header = new GlobalHeaderBean();    
  
    // Each link is built by hand with setDestination and a text child, instead of through addLink;
    // the second is selected and the third disabled.
    LinkBean link1 = new LinkBean();
    link1.setDestination("http://www.oracle.com");
    link1.addIndexedChild("Grouped");
    LinkBean link2 = new LinkBean();
    link2.setSelected(true);
    link2.setDestination("http://www.oracle.com");
    link2.addIndexedChild("By");
    LinkBean link3 = new LinkBean();
    link3.setDisabled(true);
    link3.setDestination("http://www.oracle.com");
    link3.addIndexedChild("Category");
      
    header.addIndexedChild(link1);
    header.addIndexedChild(link2);
    header.addIndexedChild(link3);
        
    CellFormatBean globalbuttonsCell = new CellFormatBean();
    // Here the button and tab cells span one column and are aligned right, while the header cell
    // spans two.
    globalbuttonsCell.setColumnSpan(1);
    globalbuttonsCell.setHAlign("right");
    globalbuttonsCell.addIndexedChild(globalbuttons);
  
    CellFormatBean tabBarCell = new CellFormatBean();
  
    tabBarCell.setColumnSpan(1);
    tabBarCell.setHAlign("right");
    tabBarCell.addIndexedChild(tabs);
    
    CellFormatBean headerCell = new CellFormatBean();
  
    headerCell.setColumnSpan(2);
    headerCell.addIndexedChild(header);
  
    RowLayoutBean row1 = new RowLayoutBean();
    row1.addIndexedChild(globalbuttonsCell);
  
    RowLayoutBean row2 = new RowLayoutBean();
    row2.addIndexedChild(tabBarCell);
  
    RowLayoutBean row3 = new RowLayoutBean();
    row3.addIndexedChild(headerCell);
  
    TableLayoutBean outerTableBean = new TableLayoutBean();
    outerTableBean.setWidth("100%");
  
    outerTableBean.addIndexedChild(row1);
    outerTableBean.addIndexedChild(row2);
    outerTableBean.addIndexedChild(row3);
    
    return outerTableBean;
  }
  
  
  /**
   * Appends a titled global header holding three links to the parent; the first link is selected
   * and the third disabled, so one header shows all three link states.
   */
  public static void createGlobalHeaderDemo(MarlinBean parent)
  {
    LinkBean link1 = new LinkBean("Catalogs", "http://www.oracle.com");
    link1.setSelected(true);
  
    LinkBean link2 = new LinkBean("Shopping List",
                                  "http://www.oracle.com");
  
    LinkBean link3 = new LinkBean("Corporate List",
                                  "http://www.oracle.com");
    link3.setDisabled(true);
  
    GlobalHeaderBean headerItems = new GlobalHeaderBean("Shopping Cart");
  
    headerItems.addIndexedChild(link1);
    headerItems.addIndexedChild(link2);
    headerItems.addIndexedChild(link3);
  
    parent.addIndexedChild(headerItems);
  }
  
  
  /*************************************************************************
   *
   *  SIDE NAVIGATOR
   *
   *************************************************************************/
  
  
  private static UINode _createFindNode()
  {
    // Builds the row placed as the side navigator's named "filter" child: a plain text label, a
    // 7-column text field and a Go button.
    RowLayoutBean filter = new RowLayoutBean();
    
    TextInputBean findField = new TextInputBean();
    findField.setColumns(7);
    filter.addIndexedChild("Search");
    filter.addIndexedChild(findField);
    filter.addIndexedChild(new ButtonBean("Go"));
    return filter;
  }
  
  
  /**
   * Returns a side navigator with four links (the first selected, the last disabled) and a search
   * row as its named filter child.
   */
  public static UINode createSideNavigatorDemo()
  {
    LinkBean link1 = new LinkBean("SideNav1",
                                  "http://www.oracle.com");
    link1.setSelected(true);
  
    LinkBean link2 = new LinkBean("SideNav2",
                                  "http://www.oracle.com");
  
    LinkBean link3 = new LinkBean("SideNav3",
                                  "http://www.oracle.com");
  
    LinkBean link4 = new LinkBean("SideNav4 (disabled)",
                                  "http://www.oracle.com");
    link4.setDisabled(true);
    
    SideNavBean nav = new SideNavBean();
    nav.setRendered(true);
    nav.addIndexedChild(link1);
    nav.addIndexedChild(link2);
    nav.addIndexedChild(link3);
    nav.addIndexedChild(link4);
  
    // The search row is set as a named child rather than added as a fifth indexed child, so it is
    // not one of the list of links.
    nav.setNamedChild("filter", _createFindNode());
    
    return nav;
  }
  
  
  /*************************************************************************
   *
   *  FLOW LAYOUT DEMOS
   *
   *************************************************************************/
  
  public static void createFlowLayoutDemo(MarlinBean parent)
  {
    // The TextNode is passed to the FlowLayoutBean constructor, and the three strings become the
    // layout's indexed children.
    TextNode separator = new TextNode(" | ");
    
    FlowLayoutBean flow = new FlowLayoutBean(separator);
    
    flow.addIndexedChild("One");
    flow.addIndexedChild("Two");
    flow.addIndexedChild("Three");
  
    parent.addIndexedChild(flow);
  }
  
  
  /*************************************************************************
   *
   *  HEADER DEMOS
   *
   *************************************************************************/
  
  public static HeaderBean createHeader(
    MarlinBean parent,
    String text,
    String icon,
    String shorttext
  )
  {
    // Creates the header from its text and icon; a null parent skips attaching it, and a null
    // shorttext leaves the short text unset.
    HeaderBean header = new HeaderBean(text, icon);
    // With a null parent the header is only returned, which lets callers nest it inside another
    // header before attaching anything.
    if (parent != null)
    {
      parent.addIndexedChild(header);
    }
    if (shorttext != null)
    {
      // The header is already attached above; setting short text after that still changes the
      // attached object, because the parent holds the same instance.
      header.setShortText(shorttext);
    }
    return header;
  }
  
  public static void createHeaderDemos(MarlinBean parent)
  {
    // Both headers are built with a null parent, so only the outer header is attached to the
    // parent, with the inner header and its text nested inside it.
    HeaderBean child0 = createHeader(null, "Headers indent as they nest...", null, null);
    child0.addIndexedChild("...and so do their children!");
    HeaderBean child = createHeader(null, "This page is created using the UIX Java APIs", "images/testInfo.gif", "Indented Headers");
    child.addIndexedChild(child0);
    parent.addIndexedChild(child);
  }
  
  
  /*************************************************************************
   *
   *  NAVIGATION BAR DEMOS
   *
   *************************************************************************/
  
  
  public static void createNavigationBarDemos(MarlinBean parent)
  {
    // navBarA sets value and max value both to 100, a name and a destination.
    NavigationBarBean navBarA = new NavigationBarBean();
  
    navBarA.setName("singleStepNavBar");
    navBarA.setValue(100);
    navBarA.setMaxValue(100);
    navBarA.setDestination("http://www.oracle.com");
  
    // navBarB sets a min value of 4, a block size of 10 and a value of 5, sets no max value, and
    // is flagged as form-submitted.
    NavigationBarBean navBarB = new NavigationBarBean();
  
    navBarB.setName("unknownSizeNavBar");
    navBarB.setMinValue(4);
    navBarB.setBlockSize(10);
    navBarB.setValue(5);
    navBarB.setFormSubmitted(true);
  
    // navBarC gets its name, four numbers and a destination through the constructor instead of
    // setters.
    NavigationBarBean navBarC =
      new NavigationBarBean("multiStepNavBar",
                            11,
                            101,
                            4,
                            105,
                            "http://www.oracle.com");
  
    // The three bars share one header with no icon, so they render together under one title.
    HeaderBean header = createHeader(null, "Navigation bars", null, "NavBars");
  
    header.addIndexedChild(navBarA);
    header.addIndexedChild(navBarB);
    header.addIndexedChild(navBarC);
  
    parent.addIndexedChild(header);
  }
  
  
  /*************************************************************************
   *
   *  TABLE DEMOS
   *
   *************************************************************************/
  
  public static void createTableDemos(MarlinBean parent)
  {
    // One DataTextNode stamp is reused for every column header; it reads the "text" key from each
    // header data entry.
    UINode textHeader = new DataTextNode("text");
    
    String[] headers =
    { "Employee Name", "TextInput Column", "Number Column", "Another Number" };
    // The four header strings pair by position with the four columns that addTableColumns creates
    // below.
    DataSet ch = new ArrayDataSet(headers, "text");
    
    String[] headingsData =
    { "1", "2", "3", "4", "5", "6", "7" };
    // Seven heading strings, one for each of the seven data rows; only thirdTable uses them.
    DataSet headings = new ArrayDataSet(headingsData, "text");
  
    // Each row dictionary holds keys 0 to 3, which the column stamps read by Integer key. For
    // example, the "Andy" row shows "Andy", "Two", "3" and "4" in columns 0 to 3.
    DataObject row0 = createRowDictionary("Adam", "One");
    DataObject row1 = createRowDictionary("Andy", "Two");
    DataObject row2 = createRowDictionary("Arjuna", "Three");
    DataObject row3 = createRowDictionary("Bud", "Four");
    DataObject row4 = createRowDictionary("Gabrielle", "Five");
    DataObject row5 = createRowDictionary("Jeanne", "Six");
    DataObject row6 = createRowDictionary("John", "Seven");
  
    // All three tables share this one data set, so they show the same seven rows.
    DataObject[] data= {row0, row1, row2, row3, row4, row5, row6};
    DataSet dataSet = new ArrayDataSet(data);
  
    // Set up the formats
    TableStyle showGridFmt = TableStyle.getShowGridFormat();
    TableStyle hideGridFmt = TableStyle.getHideGridFormat();
    // Two formats are built directly from integer constructor arguments instead of the TableStyle
    // factory methods used for the others.
    TableStyle tableLayoutNoWrap = new TableStyle(33);
    TableStyle numbFmt = TableStyle.getNumberFormat();
    TableStyle numbFmtNoGrid = new TableStyle(3);
    TableStyle columnBandingFmt = TableStyle.getColumnBandingFormat();
    TableStyle rowBandingFmt = TableStyle.getRowBandingFormat();
  
    // Each format array has four entries, one per column or per listed row, in the same order as
    // the columns made by addTableColumns.
    DataObject[] gridViewRowValues = {
      showGridFmt,
      showGridFmt,
      hideGridFmt,
      showGridFmt,
    };
    ArrayDataSet gridViewRowFormats = new ArrayDataSet(gridViewRowValues);
  
    DataObject[] oneGridColumnValues = {
      hideGridFmt,
      tableLayoutNoWrap,
      numbFmt,
      numbFmt,
    };
    ArrayDataSet oneGridColumnFormats = new ArrayDataSet(oneGridColumnValues);
  
    DataObject[] allColumnsShowGrid = {
      showGridFmt,
      showGridFmt,
      numbFmt,
      numbFmt,
    };
    ArrayDataSet allColumnsShowGridFormats =
      new ArrayDataSet(allColumnsShowGrid);
  
    DataObject[] noColumnsShowGrid = {
      hideGridFmt,
      tableLayoutNoWrap,
      numbFmtNoGrid,
      numbFmtNoGrid,
    };
    ArrayDataSet noColumnsShowGridFormats =
      new ArrayDataSet(noColumnsShowGrid);
  
    TableBean parentTable = new TableBean("testTable", dataSet);
    parentTable.setWidth("75%");
    parentTable.setColumnHeaderData(ch);
    parentTable.setColumnHeaderStamp(textHeader);
    // Passing 1 as textFieldAlias makes column 1 a TextInputBean stamp, so this table's second
    // column is editable while the others are styled text.
    addTableColumns(parentTable, 4, 1);
  
    // The four-entry grid-view set gives only the first four of the seven rows an explicit row
    // format.
    parentTable.setRowFormats(gridViewRowFormats);
    // Every column in this table uses a show-grid format or the number format.
    parentTable.setColumnFormats(allColumnsShowGridFormats);
    parentTable.setText("The table title!");
  
    // add table filter
    parentTable.setTableFilter(createTableFilterNode());
    // Block size, value, max value and the form-submitted flag are set directly on the table.
    parentTable.setBlockSize(7);
    parentTable.setValue(97);
    parentTable.setMaxValue(100);
    parentTable.setFormSubmitted(true);
  
    // add column footer
    AddTableRowBean columnFooter = new AddTableRowBean(5);
    // The column footer is an AddTableRowBean built with the number 5.
    parentTable.setColumnFooter(columnFooter);
  
    TableBean childTable = new TableBean("testTable2", dataSet);
    childTable.setColumnHeaderData(ch);
    childTable.setColumnHeaderStamp(textHeader);
    // Passing -1 means no column index matches, since the loop starts at 0, so every column stamp
    // is styled text.
    addTableColumns(childTable, 4, -1);
    // Row formats are not set on this table; it gets only column formats plus a column-banding
    // table format.
    childTable.setColumnFormats(noColumnsShowGridFormats);
    childTable.setTableFormat(columnBandingFmt);
  
    // The extra constructor arguments pass the header stamp twice, together with the seven row
    // headings and the four column headers.
    TableBean thirdTable =
      new TableBean("testTable3", dataSet,
                    textHeader, headings, textHeader, ch);
    thirdTable.setWidth("95%");
    addTableColumns(thirdTable, 4, -1);
    // A single TableStyle applies to all rows here, unlike the four-entry data set used for the
    // first table.
    thirdTable.setRowFormats(hideGridFmt);
    thirdTable.setColumnFormats(oneGridColumnFormats);
    thirdTable.setTableFormat(rowBandingFmt);
  
    thirdTable.setText("The table title!");
  
    // Each call attaches a new header to the parent, and the header variable is then reused for
    // the next one.
    HeaderBean header = createHeader(parent, "Table with input fields",
                                     null, "Input Table");
    header.addIndexedChild(parentTable);
  
    header = createHeader(parent, "Table with column banding",
                          null, "Banded Table");
    header.addIndexedChild(childTable);
  
    header = createHeader(parent, "Table with row banding, row headers, " +
                          "selective grids, and content footer",
                          null, "Funky Table");
    header.addIndexedChild(thirdTable);
  
    // After the last reassignment, the spacer, content footer and button row are all added under
    // the third ("Funky Table") header.
    SpacerBean spacer = new SpacerBean(10, 40);
    header.addIndexedChild(spacer);
    
    // The content footer and button row are given 95% width, the same as thirdTable, so they line
    // up beneath it.
    ContentFooterBean contentFooter = new ContentFooterBean("95%");
    header.addIndexedChild(contentFooter);
  
    ButtonBean button = new ButtonBean("Act/Nav Button");
    RowLayoutBean rowLayout = new RowLayoutBean("95%");
    
    // The button cell is end-aligned and 100% wide, which pushes the button to the trailing edge
    // of the row; a 10 by 10 spacer follows it.
    CellFormatBean cell = new CellFormatBean("end", null);
    cell.setWidth("100%");
    cell.addIndexedChild(button);
    rowLayout.addIndexedChild(cell);
    rowLayout.addIndexedChild(new SpacerBean(10,10));
    
    header.addIndexedChild(rowLayout);
  }
  
  /**
   * Returns a new FormBean named "testForm", passing null as its second constructor argument.
   */
  public static MarlinBean createFormBean()
  {
    return new FormBean("testForm", null);
  }
  
  /**
   * This demos servlet-specific widgets such as LOV Fields and
   * Date Fields
   */
  public static void createServletDemos(MarlinBean parent, String servletName)
  {
    // create LOV field
    MarlinBean lovField = new MarlinBean("lovField");
    // The LOV field is a generic MarlinBean with attributes set by constant; its click handler
    // returns false, which stops the browser's default action after the alert.
    lovField.setAttributeValue(UIConstants.NAME_ATTR, "lov");
    lovField.setAttributeValue(UIConstants.ON_CLICK_ATTR,
                               "alert('show List of Values'); return false");
    lovField.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                               "Search for unit of measure");

    // setRequired takes a string; "no" here lets the date be left empty.
    DateFieldBean unconstrainedDate = new DateFieldBean("date1");
    unconstrainedDate.setRequired("no");

    // create Constrained Date Field Bean
    Calendar minDate = Calendar.getInstance();
    // Two separate Calendars are offset from the current time, so the allowed range runs from five
    // days before the call to five days after. Calendar.add rolls across month ends; on the 3rd of
    // a month, the minimum falls in the previous month.
    minDate.add(Calendar.DATE, -5);
    Calendar maxDate = Calendar.getInstance();
    maxDate.add(Calendar.DATE, 5);
    // The initial value is new Date(), taken after both bounds, so it always lies between them.
    DateFieldBean constrainedDate = new DateFieldBean("date2",
                                                new Date(),
                                                minDate.getTime(),
                                                maxDate.getTime());
    constrainedDate.setShortDesc("Constrained date");


    // The header has no icon and no short text; the three fields are stacked inside it.
    HeaderBean header = createHeader(parent, "Servlet Widgets", null, null);
    StackLayoutBean l = new StackLayoutBean ();
    l.addIndexedChild(lovField);
    l.addIndexedChild(unconstrainedDate);
    l.addIndexedChild(constrainedDate);
    header.addIndexedChild(l);
  }

  /**
   * Adds the components to the doc that show validation.
   */
  public static void createValidationDemos(MarlinBean parent)
  {
    // Each field's ID must match the labeled node ID of its label below; if one is renamed without
    // the other, the label loses its link to the field.
    TextInputBean requiredField = new TextInputBean("requiredField", "required");
    requiredField.setRequired("yes");
    requiredField.setID("requiredField");
    
    // One DecimalValidater instance serves two fields: one validates on blur and the other on
    // submit, so only the timing differs.
    ClientValidater decValidater = new DecimalValidater();
    TextInputBean decBlurValidated = new TextInputBean("decOnBlurValidated", "1.2");
    decBlurValidated.setOnBlurValidater(decValidater);
    decBlurValidated.setID("decBlurValidated");
    TextInputBean decSubmitValidated = new TextInputBean("decOnSubmitValidated", "1.2");
    decSubmitValidated.setOnSubmitValidater(decValidater);
    decSubmitValidated.setID("decSubmitValidated");
    
    // The pattern is a Java string, so each doubled backslash reaches the validater as one
    // backslash before the hyphen. The field's "validaterOnly" setting is one of the string values
    // setRequired takes here, next to "yes" and "no".
    ClientValidater wmlSSNValidater = new WMLPatternValidater(
                                        "NNN\\-NN\\-NNNN");
    TextInputBean wmlValidated = new TextInputBean("wmlValidated", "333-44-5555");
    wmlValidated.setRequired("validaterOnly");
    wmlValidated.setOnBlurValidater(wmlSSNValidater);
    wmlValidated.setID("wmlValidated");
    
    // Three digits, two digits and four digits joined by hyphens; the initial value 333-44-5555
    // fits this pattern.
    ClientValidater regExpSSNValidater = new RegExpValidater(
                                         "[0-9]{3}-[0-9]{2}-[0-9]{4}");
    TextInputBean regExpValidated = new TextInputBean("regExpValidated", "333-44-5555");
    regExpValidated.setOnBlurValidater(regExpSSNValidater);
    regExpValidated.setID("regExpValidated");

    // Builds the date validater with -1 and the DateFormat.SHORT style; the field starts with
    // "01/23/99" and is also required.
    ClientValidater dateValidater = new DateValidater(-1,  DateFormat.SHORT);
    TextInputBean dateValidated = new TextInputBean("dateValidated", "01/23/99");
    dateValidated.setOnBlurValidater(dateValidater);
    dateValidated.setRequired("yes");
    dateValidated.setID("dateValidated");
        

    HeaderBean header = createHeader(parent, "Validation widgets", null, null);
    // Children go in as label, field pairs, so adding or removing an entry must keep that order.
    LabeledFieldLayoutBean l = new LabeledFieldLayoutBean();

    // This label sets its text and access key 'R' with separate calls; the later labels pass one
    // string with an ampersand to NodeUtils.setTextAndAccessKey instead.
    StyledTextBean requiredlabel = new StyledTextBean();
    requiredlabel.setText("Required");
    requiredlabel.setAccessKey('R');
    requiredlabel.setLabeledNodeID("requiredField");
    l.addIndexedChild(requiredlabel);
    l.addIndexedChild(requiredField);

    StyledTextBean l1 = new StyledTextBean();
    l1.setLabeledNodeID("decBlurValidated");

    NodeUtils.setTextAndAccessKey(l1, "Number &Blur Validated");
    l.addIndexedChild(l1);
    l.addIndexedChild(decBlurValidated);

    StyledTextBean l2 = new StyledTextBean();
    l2.setLabeledNodeID("decSubmitValidated");
    NodeUtils.setTextAndAccessKey(l2, "Number &Submit Validated");
    l.addIndexedChild(l2);
    l.addIndexedChild(decSubmitValidated);
    
    StyledTextBean l3 = new StyledTextBean();
    l3.setLabeledNodeID("wmlValidated");
    NodeUtils.setTextAndAccessKey(l3, "SSN &WML Validated");
    l.addIndexedChild(l3);
    l.addIndexedChild(wmlValidated);

    StyledTextBean l4 = new StyledTextBean();
    l4.setLabeledNodeID("regExpValidated");
    NodeUtils.setTextAndAccessKey(l4, "SSN Reg&Exp Validated");
    l.addIndexedChild(l4);
    l.addIndexedChild(regExpValidated);

    StyledTextBean l5 = new StyledTextBean();
    l5.setLabeledNodeID("dateValidated");
    NodeUtils.setTextAndAccessKey(l5, "&Date Validated");
    l.addIndexedChild(l5);
    l.addIndexedChild(dateValidated);

    header.addIndexedChild(l);
  }


  
  /*************************************************************************
   *
   *  FORM WIDGETS DEMOS
   *
   *************************************************************************/
  
  
  private static RadioButtonBean[] _getRadios(String name)
  {
    
    // Returns four radio buttons that all share the given name, with values radio1value through
    // radio4value. The second is selected and the third disabled; the last two set plain text
    // instead of going through setTextAndAccessKey.
    RadioButtonBean radio1 = new RadioButtonBean(name);
    radio1.setValue("radio1value");
    NodeUtils.setTextAndAccessKey(radio1, "The first, &unselected radio");
  
    RadioButtonBean radio2 = new RadioButtonBean(name);
    radio2.setValue("radio2value");
    radio2.setSelected(true);
    NodeUtils.setTextAndAccessKey(radio2, "The second, &selected radio");
  
    RadioButtonBean radio3 = new RadioButtonBean(name);
    radio3.setValue("radio3value");
    radio3.setText("The third radio");
    radio3.setDisabled(true);
  
    RadioButtonBean radio4 = new RadioButtonBean(name);
    radio4.setValue("radio4value");
    radio4.setText("The fourth radio");
    
    return new RadioButtonBean[] { radio1, radio2, radio3, radio4 };
  }

  private static RadioGroupBean _createRadioGroup()
  {
    // The radio buttons are built only so that their text, value and name can be copied into data
    // objects.
    RadioButtonBean[] radios = _getRadios("radioGroup");
  
    int numRadios = radios.length;
    DataObject[] objs = new DataObject[numRadios];
  
    for (int i = 0; i < numRadios; i++)
    {
      DictionaryData currDictData = new DictionaryData();
      // Only text, value and name are copied, so the selected and disabled flags from _getRadios
      // do not reach this group.
      currDictData.put(TEXT_ATTR, radios[i].getText());
      currDictData.put(VALUE_ATTR, radios[i].getValue());
      currDictData.put(NAME_ATTR, radios[i].getName());
      objs[i] = currDictData;
    }
    
    RadioGroupBean radioGroup = new RadioGroupBean();
    radioGroup.setChildData(new ArrayDataSet(objs));
    // Index 1 in the data array holds the second radio's entry, the one _getRadios marks as
    // selected.
    radioGroup.setSelectedIndex(1);
    // The bindings use the same keys that were put into each DictionaryData, so every key name
    // here must match the loop above.
    radioGroup.setTextBinding(TEXT_ATTR);
    radioGroup.setValueBinding(VALUE_ATTR);
    radioGroup.setNameBinding(NAME_ATTR);
    
    return radioGroup;
  }
  
  /**
   * Builds a StackLayoutBean whose children are produced from data: one RadioButtonBean template
   * is stamped once for each radio's data object.
   */
  private static StackLayoutBean _createIndexedRadios()
  {
    StackLayoutBean hBox = new StackLayoutBean();
    RadioButtonBean[] radios = _getRadios("radioGroup");
  
    int numRadios = radios.length;
    DataObject[] objs = new DataObject[numRadios];
    for (int i = 0; i < numRadios; i++)
    {
      DictionaryData currDictData = new DictionaryData();
      currDictData.put(TEXT_ATTR, radios[i].getText());
      currDictData.put(VALUE_ATTR, radios[i].getValue());
      // The selected flag is copied as a Boolean, so the stamped radio for the second entry
      // renders selected.
      currDictData.put(SELECTED_ATTR,
                       radios[i].isSelected()?Boolean.TRUE:Boolean.FALSE);
      currDictData.put(NAME_ATTR, radios[i].getName());
      objs[i] = currDictData;
    }
    
    // A single radio template, stamped once per data object
    RadioButtonBean nodeToStamp = new RadioButtonBean();
    nodeToStamp.setTextBinding(TEXT_ATTR);
    nodeToStamp.setValueBinding(VALUE_ATTR);
    nodeToStamp.setSelectedBinding(SELECTED_ATTR);
    nodeToStamp.setNameBinding(NAME_ATTR);
    // The node list stamps the template per data object, so adding an entry to objs adds a radio
    // without a new bean.
    DataObjectListNodeList nodeList = new DataObjectListNodeList(nodeToStamp, new ArrayDataSet(objs));
    hBox.setIndexedNodeList(nodeList);

    return hBox;
  }
  
  
  public static void createFormWidgetDemos(MarlinBean parent)
  {
    // A JavaScript click handler that returns false, so clicking shows an alert without the
    // button's normal action.
    ButtonBean button = new ButtonBean("Push me!");
    button.setOnClick("alert('I like Javascript!'); return false");
    button.setName("BiteMe");

    ImageBean imageLink = new ImageBean("images/arrow.gif", "More JavaScript Fun");
    imageLink.setOnClick("alert('I also like Javascript!'); return false");

    // The CSSStyle is attached to the button as an inline style, so only that button shows the
    // bold, italic, red 12pt text.
    CSSStyle style = new CSSStyle();
    style.setProperty("font-size", "12pt");
    style.setProperty("font-weight", "bold");
    style.setProperty("font-style", "italic");
    style.setProperty("color", "red");
    button.setInlineStyle(style);

    RadioButtonBean[] radios = _getRadios("radios");
  
    // The checkbox starts checked, and its label text goes through setTextAndAccessKey.
    CheckBoxBean checkbox = new CheckBoxBean("checkname");
    checkbox.setValue("checkvalue");
    checkbox.setChecked(true);
    NodeUtils.setTextAndAccessKey(checkbox, "A sample &checked checkbox");
  
    OptionBean option1 = new OptionBean("first option", "option1");
    OptionBean option2 = new OptionBean("second option", "option2");
    // option2 is marked selected, and the same three OptionBean instances are added to both the
    // choice and the list below, so the selection applies in both.
    option2.setSelected(true);
    OptionBean option3 = new OptionBean("third option", "option3");
  
    ChoiceBean choice = new ChoiceBean("choicename");
    choice.addIndexedChild(option1);
    choice.addIndexedChild(option2);
    choice.addIndexedChild(option3);
  
    ListBean list = new ListBean("listname");
    // The list allows multiple selections and receives a fourth option through addOption, which
    // the choice does not get.
    list.setMultiple(true);
    list.addIndexedChild(option1);
    list.addIndexedChild(option2);
    list.addIndexedChild(option3);
    list.addOption("fourth option", "option4");
    FlowLayoutBean layout = new FlowLayoutBean();
    layout.addIndexedChild(list);
    layout.addIndexedChild(choice);
  
    // The same list instance is also added as the child of this inline message, so it appears in
    // two parents.
    InlineMessageBean listMessage = new InlineMessageBean();
    listMessage.setPrompt("List Prompt:");
    listMessage.addIndexedChild(list);
  
  
    // The single-line field and the textarea use the same constructor, differing only in the last
    // argument (1 versus 5). The password field is set to 20 columns and marked secret.
    TextInputBean field = new TextInputBean("fieldname", "field with 26 cols, 30 max", 26, 1);
    field.setMaximumLength(30);
    TextInputBean password = new TextInputBean("passwordname", "field with 26 cols, 30 max");
    password.setColumns(20);
    password.setSecret(true);
    TextInputBean textarea = new TextInputBean("textareaname", "field with 26 cols, 30 max", 26, 5);
    textarea.setWrap("soft");
  
    HeaderBean header = createHeader(parent, "Form widgets", null, null);
    StackLayoutBean l = new StackLayoutBean();
    // This submit button is marked unvalidated and is added after the plain Reset and Submit
    // buttons.
    SubmitButtonBean btn = new SubmitButtonBean("Back");
    btn.setUnvalidated(true);

    
    l.addIndexedChild(button);         
    l.addIndexedChild(imageLink);
    l.addIndexedChild(_createIndexedRadios());
    l.addIndexedChild(layout);
    l.addIndexedChild(listMessage);
    l.addIndexedChild(field);
    l.addIndexedChild(password);
    l.addIndexedChild(textarea);
    
    l.addIndexedChild(new ResetButtonBean("Reset"));
    l.addIndexedChild(new SubmitButtonBean("Submit"));
    l.addIndexedChild(btn);
    header.addIndexedChild(l);
  }
  
  
  /*************************************************************************
   *
   *  LABEL AND LINK DEMOS
   *
   *************************************************************************/
  
  public static void createLabelAndLinkDemos(MarlinBean parent)
  {
    // The second argument names the style class applied to the label text.
    StyledTextBean label1 = new StyledTextBean("This is a styled text label", 
                                                "OraTableColumnHeader");
    LinkBean link = new LinkBean("Go to Oracle Technology Network",
                                 "http://otn.oracle.com");
    // The access key is set as a raw Character attribute here, while label2 gets its key from
    // setTextAndAccessKey.
    link.setAttributeValue(UIConstants.ACCESS_KEY_ATTR, new Character('r'));
  
    StyledTextBean label2 = new StyledTextBean();
    // Giving the styled text a destination makes it render as a link.
    label2.setDestination("http://www.oracle.com");
    NodeUtils.setTextAndAccessKey(label2, "Go to &Oracle");
    
    HeaderBean header =
      createHeader(parent, "Text label and link", null, "Labels & Links");
    StackLayoutBean l = new StackLayoutBean();
    l.addIndexedChild(label1);
    l.addIndexedChild(link);
  
    l.addIndexedChild(label2);
  
    header.addIndexedChild(l);
  }
  

  
  /*************************************************************************
   *
   *  FOOTER DEMOS
   *
   *************************************************************************/
  
  public static UINode createFooterDemos()
  {
    
    FooterBean footer = new FooterBean();
    
    // Set copyright info
    char copyrightChar = '\u00a9';
    TextNode copyrightTxt =
      new TextNode(copyrightChar + " Copyright 2003 " +
                   "Oracle Corporation. All rights reserved.");
    footer.setCopyright(copyrightTxt);
  
    // Set privacy info
    LinkBean privacy = new LinkBean("Privacy Statement",
                                    "http://www.oracle.com");
    footer.setPrivacy(privacy);
  
    return footer;
  }
  
  
  /*************************************************************************
   *
   *  UTILITIES
   *
   *************************************************************************/
  
  public static void writeDocStart(RenderingContext arc) throws IOException
  {
    // Opens the html element and writes its dir attribute and a head holding the style sheet,
    // leaving html open; every call must be paired with writeDocEnd after the body content is
    // rendered.
    OutputMethod out = arc.getOutputMethod();
    out.startElement("html");
  
    // Set the document's direction based on the Locale Context's direction:
    // left to right is LTR, anything else is written as RTL.
    boolean isReadingDirectionLTR =
      (arc.getLocaleContext().getReadingDirection() ==
       LocaleContext.READING_DIRECTION_LEFT_TO_RIGHT);
    String readingDirection = isReadingDirectionLTR ? "ltr" : "rtl";
    // The attribute must be written right after startElement, before any child element, so it
    // lands on the html tag.
    out.writeAttribute("dir", readingDirection);
  
    out.startElement("head");
    // Rendering a new StyleSheetBean inside head writes the style sheet reference through the same
    // rendering context.
    StyleSheetBean stylesheet = new StyleSheetBean();
    stylesheet.render(arc);
    out.endElement("head");
  
  }
  
  /**
   * Closes only the html element that writeDocStart opened; body and head are not touched here.
   */
  public static void writeDocEnd(RenderingContext arc) throws IOException
  {
    OutputMethod out = arc.getOutputMethod();
    out.endElement("html");
  }
  
  /**
   * Adds one column stamp per index to the given table.
   */
  public static void addTableColumns(
                                     MarlinBean table,
                                     int count,
                                     int textFieldAlias)
  {
    // Adds one stamp per index from 0 to count-1; each stamp's text binding is the Integer index,
    // which matches the keys createRowDictionary writes. A count of 0 adds nothing.
    for (int i = 0; i < count; i++)
    {
      UINode columnStamp;
      // Only the column whose index equals textFieldAlias becomes a text input. A negative or
      // too-large alias matches no column, so all stamps are styled text; count 4 with alias 1
      // gives label, input, label, label.
      if (i == textFieldAlias)
      {
        TextInputBean in = new TextInputBean("tableField");
        in.setTextBinding(IntegerUtils.getInteger(i));
        columnStamp = in;
      }
      else
      {
        StyledTextBean lb = new StyledTextBean();
        lb.setTextBinding(IntegerUtils.getInteger(i));
        columnStamp = lb;
      }
      table.addIndexedChild(columnStamp);
    }
  }
  
  /**
   * Builds one table row keyed by Integer 0 to 3: the two arguments fill keys 0 and 1, and keys 2
   * and 3 always hold "3" and "4".
   */
  public static DictionaryData createRowDictionary(String a, String b)
  {
    DictionaryData temp = new DictionaryData();
    temp.put(IntegerUtils.getInteger(0), a);
    temp.put(IntegerUtils.getInteger(1), b);
    temp.put(IntegerUtils.getInteger(2), "3");
    temp.put(IntegerUtils.getInteger(3), "4");
    return temp;
  }

  public static UINode createTableFilterNode()
  {
    // A full-width row of three left, middle aligned cells: the Filter by link, a two-option
    // choice and a Go button.
    RowLayoutBean row = new RowLayoutBean("100%");
    // create choice
    ChoiceBean choiceA = new ChoiceBean("testChoice");
    // These options are built from text alone, with no separate value argument.
    choiceA.addIndexedChild(new OptionBean("first option"));
    choiceA.addIndexedChild(new OptionBean("second option"));
    // create button
    ButtonBean go = new ButtonBean("Go", "http://www.oracle.com");
    // create link
    LinkBean filter = new LinkBean("Filter by:", "http://www.oracle.com");

    // add layout cells 
    CellFormatBean cell = new CellFormatBean("left", "middle");
    // Only the link cell turns off wrapping, which keeps the Filter by text on one line.
    cell.setWrappingDisabled(true);
    cell.addIndexedChild(filter);
    CellFormatBean cell2= new CellFormatBean("left", "middle");
    cell2.addIndexedChild(choiceA);
    CellFormatBean cell3= new CellFormatBean("left", "middle");
    cell3.addIndexedChild(go);

    row.addIndexedChild(cell);
    row.addIndexedChild(cell2);
    row.addIndexedChild(cell3);

    return row;
  }

  /**
   * Appends a content container that holds three numbered tips and a closing Learn More link. Each
   * tip is a stack wrapping a flow of an image, a 2 by 1 spacer and text.
   */
  public static void createContentContainerDemo(MarlinBean parent)
  {
    // Create ContentContainer bean
    ContentContainerBean contentC = new ContentContainerBean();
    // Width is given as a string with no unit, while other widths in this document use
    // percentages.
    contentC.setText("Quick Tutorial");
    contentC.setWidth("175");
    contentC.setIcon("book.gif");
    contentC.setBackground("medium");

    // add rendered child nodes
    contentC.addIndexedChild(new SpacerBean(10,10));
    StackLayoutBean slb = new StackLayoutBean();
    FlowLayoutBean flb = new FlowLayoutBean();
    flb.addIndexedChild(new ImageBean("1.gif"));
    flb.addIndexedChild(new SpacerBean(2,1));
    flb.addIndexedChild("Look at this page as a demo.");
    slb.addIndexedChild(flb);
    contentC.addIndexedChild(slb);

    contentC.addIndexedChild(new SpacerBean(5,5));
    // slb and flb are reassigned to new beans for each tip; the earlier ones stay in the container
    // because it holds them as children.
    slb = new StackLayoutBean();
    flb = new FlowLayoutBean();
    flb.addIndexedChild(new ImageBean("2.gif"));
    flb.addIndexedChild(new SpacerBean(2,1));
    flb.addIndexedChild("Visit ");
    flb.addIndexedChild(new LinkBean("UIX","http://www.oracle.com"));
    flb.addIndexedChild(" for more information.");
    slb.addIndexedChild(flb);
    contentC.addIndexedChild(slb);

    contentC.addIndexedChild(new SpacerBean(5,5));
    slb = new StackLayoutBean();
    flb = new FlowLayoutBean();
    flb.addIndexedChild(new ImageBean("3.gif"));
    flb.addIndexedChild(new SpacerBean(2,1));
    flb.addIndexedChild("Make your own page with UIX!");
    slb.addIndexedChild(flb);
    contentC.addIndexedChild(slb);

    contentC.addIndexedChild(new SpacerBean(10,10));
    // The final flow is added to the container directly, without a StackLayoutBean around it as
    // the tips have, after a 10 by 10 spacer.
    flb = new FlowLayoutBean();
    flb.addIndexedChild(new ImageBean("arrow.gif"));
    flb.addIndexedChild(new LinkBean("Learn More", "http://www.oracle.com"));
    contentC.addIndexedChild(flb);

    parent.addIndexedChild(contentC);
  }

}
