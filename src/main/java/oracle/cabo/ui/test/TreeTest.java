/*
 * Builds a page whose start area holds a side navigation tree of employees and whose body shows an
 * info message box with two links. createUINodes wires three levels of dictionaries: one root
 * manager with three direct reports, two of whom get leaf reports from _addReports. It then places
 * the tree in a SideNavBean inside a form at the page layout's start. Every node dictionary comes
 * from _createEmployee, which sets either an icon or expand and collapse destinations according to
 * the manager flag.
 */
package oracle.cabo.ui.test;

import java.util.Dictionary;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.SideNavBean;
import oracle.cabo.ui.beans.nav.TreeBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

public class TreeTest extends BaseTest
{
  public TreeTest()
  {
  }

  public TreeTest(Dictionary parameters)
  {
    super(parameters);
  }

  public static void main(String[] arguments)
  {
    finishMain(arguments, (TreeTest.class).getName());
  }

  protected UINode getRootBean()
  {
    // Null until createUINodes stores the page layout.
    return _rootBean;
  }

  protected void createUINodes()
  {  
    TreeBean tree = new TreeBean("testTree");

    // Create the dictionaries for the various employees. The first
    // three are managers with reports, while the last one has
    // no reports
    DictionaryData glen = _createEmployee("Hugo Brandt", true);
    // The root and first sub-manager start expanded, the second sub-manager collapsed; the leaf
    // direct report has no expandable entry.
    glen.put("expandable", "expanded");
    
    DictionaryData robert = _createEmployee("Nils Ortega", true);
    robert.put("expandable", "expanded");
    
    DictionaryData tobias = _createEmployee("Piet Varga", true);
    tobias.put("expandable", "collapsed");

    DictionaryData blake = _createEmployee("Tess Morrow", false);
    // Only this node is marked selected.
    blake.put("selected", Boolean.TRUE);

    // Build the set of direct reports of the root manager.  There
    // are only three.
    DataObject[] reports = new DataObject[] { robert, tobias, blake };
    // The root's children go under nodes, the same key _addReports uses for the sub-managers.
    ArrayDataSet glensReports = new ArrayDataSet(reports);

    // Give the root manager the reports
    glen.put("nodes", glensReports);

    // Add children to the first sub-manager
    _addReports(robert, new String[]
    {
      "Iris Dale",
      "Lena Kowal",
      "Otto Raines",
      "Rhea Castell",
      "Saul Winthrop",
      "Vera Okafor",
      "Omar Fenwick",
      "Ida Marchetti",
      "Cole Haverly",
      "Nadia Pruitt",
      "Evan Lark"
    });

     // Add children to the second sub-manager
    _addReports(tobias, new String[]
    {
      "Dirk Halloway",
      "Una Ferris",
      "Gus Tillman",
      "Mira Solano"
    });

    // Give tree the data it needs to get going
    DataObject[] roots = new DataObject[] { glen };
    ArrayDataSet treeData = new ArrayDataSet(roots);
    // The tree has a single root; the whole hierarchy is reached through the nodes entries.
    tree.setNodes(treeData);
    
    // Create a SideNav, and put our tree into it
    SideNavBean sideNav = new SideNavBean();
    sideNav.setRendered(true);
    
    sideNav.addIndexedChild(tree);

    // Wrap the side navigation in a form and place it at the start
    // of the page layout
    MarlinBean form = RenderTestUtils.createFormBean();
    form.addIndexedChild(sideNav);
    
    PageLayoutBean pageLayout = new PageLayoutBean();
    pageLayout.setStart(form);

    // Four global links; SELECTED_INDEX_ATTR 2 marks the third one, counting from 0.
    MarlinBean globalButtonBar = new MarlinBean("globalButtonBar");
    globalButtonBar.addIndexedChild(new LinkBean("Presenting",
                                           "http://intranet.example"));
    globalButtonBar.addIndexedChild(new LinkBean("The", 
                                           "http://intranet.example"));
    globalButtonBar.addIndexedChild(new LinkBean("Bali / NLS",
                                           "http://intranet.example"));
    globalButtonBar.addIndexedChild(new LinkBean("Teams",
                                            "http://intranet.example"));
    globalButtonBar.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, 
                                       new Integer(2));
    
    pageLayout.setGlobalButtons(globalButtonBar);

    pageLayout.addIndexedChild(new SpacerBean(20, 5));
    
    pageLayout.addIndexedChild(_createMessageBox());
    
    _rootBean = pageLayout;
  }

  private UINode _createMessageBox()
  {
    String message = "To the left is a simple, static tree " +
      "representing the current group members on the Bali teams. " +
      "It uses the default folder icon but provides its own employee " +
      "icon.";
    
    // An info message box whose text is followed by two links, each with its own long description.
    MessageBoxBean messageBox = new MessageBoxBean("info", message);
    LinkBean link = new LinkBean("This is the first link.",
                                 "http://intranet.example");
    link.setLongDesc("This link has pretty long text. " +
                     "At least, it feels long while you're " +
                     "trying to make it up.");
    messageBox.addIndexedChild(link);

    link = new LinkBean("This is the second link.",
                                 "http://other.example");
    link.setLongDesc("The second link has shorter description text.");
    messageBox.addIndexedChild(link);
    
    return messageBox;
  }
  
  /**
   * Makes one tree node dictionary: every node gets text and destination, non-managers also get
   * the emp.gif icon, and managers get expand and collapse destinations instead. Children are
   * never added here, so a manager has none until a nodes entry is put later.
   */
  private DictionaryData _createEmployee(String name, boolean isManager)
  {
    DictionaryData data = new DictionaryData();
    data.put("text", name);

    if (!isManager)
    {
      data.put("icon", "emp.gif");
    }
    else
    {
      // Destinations for the expand/collapse part of the icon
      data.put("collapseDestination", "http://www.corp.example");
      data.put("expandDestination", "http://www.corp.example");
    }

    // For the text part of the node
    data.put("destination", "http://intranet.example");    
    return data;
  }
   
  /**
   * Builds one non-manager node per name, in array order, and stores them as the manager's nodes;
   * an empty array gives an empty set.
   */
  private void _addReports(DictionaryData manager, String[] names)
  {
    int length = names.length;
    DictionaryData[] reports = new DictionaryData[length];
    for (int i = 0; i < length; i++)
      reports[i] = _createEmployee(names[i], false);

    ArrayDataSet reportSet = new ArrayDataSet(reports);
    manager.put("nodes", reportSet);
  }

  /**
   * Page layout built by createUINodes and returned by getRootBean.
   */
  private UINode _rootBean;
  
}
