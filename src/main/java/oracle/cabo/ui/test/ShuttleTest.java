/*
 * Builds a page around a shuttle control for a test harness: createUINodes assembles a stack
 * layout holding one form, and getRootBean returns that stack once it has run. The form holds five
 * client-side scripts, then a shuttle whose two lists offer portal names, then a spacer and a
 * submit button. Buttons in each list's footer call the scripts through javascript: URLs, and the
 * scripts find the shuttle by name, so the function names and myShuttle must stay in step with the
 * Java side.
 */
package oracle.cabo.ui.test;

import java.util.Dictionary;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.ShuttleBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;

public class ShuttleTest extends BaseTest {

  public ShuttleTest() { }
  public ShuttleTest(Dictionary props) { super(props); }

  public static void main(String[] args)
  {
    finishMain(args, ShuttleTest.class.getName());
  }

  /**
   * Returns null until createUINodes has stored the root.
   */
  protected UINode getRootBean() { return _rootBean; }

  protected void createUINodes() {

    // page nodes
    StackLayoutBean contentNode = new StackLayoutBean();
    // Every script, the shuttle, the spacer and the submit button are added to this form, in that
    // order.
    FormBean fm = new FormBean("myForm",null);
    contentNode.addIndexedChild(fm);


    // begin event script
    ScriptBean scb = new ScriptBean();
    // fillInProperties shows one alert per selected item on the side picked by its argument,
    // pairing each item's text with the description from _getProperties, or a single warning when
    // nothing is selected.
    String script ="function fillInProperties(leading) { " +
    "  var sp = new ShuttleProxy(\"myShuttle\"); " +
    "  var arr = sp.getSelectedItems(leading); " +
    "  if(arr.length < 1) alert(\"You must select something.\"); " +
    "  else { " +
    "    for(var i=0; i<arr.length; i++) { " +
    "    alert( " +
    "         arr[i].text + \":  \" + " +
    "          _getProperties(arr[i].text)); " +
    "    } " +
    "  } " +
    "} ";

    scb.setText(script);
    fm.addIndexedChild(scb);
    scb = new ScriptBean();
    // _getProperties maps each option text used in either list to a fixed description and falls
    // through to a default return for any other text, such as the item Create adds.
    script = "function _getProperties(text) { " +
    "  if(text == \"TV Listings\") " +
    "    return(\"Show listings for HBO,NBC,ABC\"); " +
    "  else if(text == \"Weather\") " +
    "    return(\"Show weather for Los Angeles,Honolulu\"); " +
    "  else if(text == \"Calendar\") " +
    "    return(\"Show monthly calendar\"); " +
    "  else if(text == \"Email\") " +
    "    return(\"Show Inbox and Personal Mail folders\"); " +
    "  else if(text == \"Message Board\") " +
    "    return(\"No properties set\"); " +
    "  else if(text == \"Movie Releases\") " +
    "    return(\"Show movies released within the last month\"); " +
    "  else if(text == \"Sales at favorite stores\") " +
    "    return(\"Show sales at Macy's, CDNow, and Amazon.com\"); " +
    "  else if(text == \"Top News Stories\") " +
    "    return(\"Show stories related to Political news," +
               "World news, and Editorials\"); " +
    "  else if(text == \"Music Releases\") " +
    "    return(\"Show album releases within the last week\"); " +
    "  else if(text == \"Search the web\") " +
    "    return(\"Use Google\"); " +
    "  else if(text == \"Stocks\") " +
    "    return(\"Show stocks for Oracle\"); " +
    "  else if(text == \"Sports\") " +
    "    return(\"Show scores for NFL, NHL, and WNBA\"); " +
    "  else if(text == \"Horoscope\") " +
    "    return(\"Show horoscopes -- For her:  Virgo, For him: Sagittarius\"); " +
    "  else if(text == \"Favorite Web Sites\") " +
    "    return(\"List these websites -- www.cnn.com, www.comics.com\"); " +
    "  else if(text == \"Travel Plans\") " +
    "    return(\"Show Current Sales for Southwest and United\"); " +
    "  else " +
    "    return(\"\"); " +
    "} ";
          
    scb.setText(script);
    fm.addIndexedChild(scb);

    scb = new ScriptBean();
    // Create appends an item labelled The new Item with value new, passing true both to addItem
    // and to getItemCount, so the index given is the current count of that same list.
    script = "function Create() { " + 
      "  var sp = new ShuttleProxy(\"myShuttle\"); " +
      "  sp.addItem(true,sp.getItemCount(true),\"The new Item\",\"new\"); " + 
      "} ";
    scb.setText(script);
    fm.addIndexedChild(scb);

    scb = new ScriptBean();
    // Delete removes the selected items on the side picked by true, the same flag Create uses.
    script = "function Delete() { " + 
      "  var sp = new ShuttleProxy(\"myShuttle\"); " +
      "  sp.deleteSelectedItems(true); " +
      "} ";
    scb.setText(script);
    fm.addIndexedChild(scb);

    scb = new ScriptBean();
    script = "function editProperties() { " +
      "  alert(\"You could use this to fill in other form elements \" + " +
      "        \"and allow the user to customize his or her portals.\"); " + 
      "} ";
    scb.setText(script);
    fm.addIndexedChild(scb);
    // end event script

    ListBean lb = new ListBean();
    lb.addOption("TV Listings");
    lb.addOption("Weather");
    lb.addOption("Calendar");
    lb.addOption("Email");
    lb.addOption("Message Board");
    lb.addOption("Movie Releases");
    lb.addOption("Sales at favorite stores");
    lb.addOption("Top News Stories");
    ListBean lb2 = new ListBean();
    lb2.addOption("Search the web");
    lb2.addOption("Stocks");
    lb2.addOption("Sports");
    lb2.addOption("Horoscope");
    lb2.addOption("Favorite Web Sites");
    lb2.addOption("Travel Plans");
    // The one spacer instance is added to both footers, putting a gap between each pair of
    // buttons.
    SpacerBean sb = new SpacerBean(5,1);

    FlowLayoutBean flb = new FlowLayoutBean();
    ButtonBean bb = new ButtonBean("New","javascript:Create();");
    flb.addIndexedChild(bb);
    flb.addIndexedChild(sb);
    bb = new ButtonBean("Delete","javascript:Delete();");
    flb.addIndexedChild(bb);

    FlowLayoutBean flb2 = new FlowLayoutBean();
    // Passing false makes fillInProperties read the side opposite to the one New and Delete act
    // on.
    bb = new ButtonBean("Properties","javascript:fillInProperties(false);");
    flb2.addIndexedChild(bb);
    flb2.addIndexedChild(sb);
    bb = new ButtonBean("Edit","javascript:editProperties();");
    flb2.addIndexedChild(bb);
    
    // The name myShuttle here is the one each script passes to ShuttleProxy, and the two strings
    // are the list headers.
    ShuttleBean shuttle = new ShuttleBean("myShuttle","Available Portals", 
                                          "Selected Portals",10);
    // lb becomes the leading list and lb2 the trailing one, each with its own button footer below
    // it.
    shuttle.setLeading(lb);
    shuttle.setTrailing(lb2);
    shuttle.setLeadingFooter(flb);
    shuttle.setTrailingFooter(flb2);

    fm.addIndexedChild(shuttle);
    SpacerBean sp = new SpacerBean(1,30);
    fm.addIndexedChild(sp);
    fm.addIndexedChild(
      new SubmitButtonBean("Submit"));

    _rootBean = contentNode;
  }

  private UINode _rootBean;
}
