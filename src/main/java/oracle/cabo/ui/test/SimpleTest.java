/*
 * Builds a small page of styled text beans and a link for a test harness, with createUINodes
 * storing the root that getRootBean returns.
 */
package oracle.cabo.ui.test;

import java.util.Dictionary;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;

public class SimpleTest extends BaseTest {

  public SimpleTest() { }
  public SimpleTest(Dictionary props) { super(props); }

  public static void main(String[] args)
  {
    finishMain(args, SimpleTest.class.getName());
  }

  protected void createUINodes() {
    
    StyledTextBean foo = new StyledTextBean();
    foo.setText("simplest test");
    LinkBean link = new LinkBean("home link", 
                                 "http://testhost.example/SimpleOutput/"+
                                 "linkA.xml");
                                   
    // form1 is built with the var1 text input as its only child.
    FormBean form1 = 
      new FormBean("form1", 
                   "http://testhost.example/SimpleOutput/linkC.xml" );
    TextInputBean iText1 = new TextInputBean( "var1", "Enter value for var1" );

    form1.addIndexedChild( iText1 );
    StyledTextBean sText1 = new StyledTextBean();
    sText1.setText("Sample text.");
    StyledTextBean sText2 = new StyledTextBean();
    sText2.setText("");
    StyledTextBean sText3 = new StyledTextBean();
    sText3.setText("Line 3");
    StackLayoutBean stackLayout1 = new StackLayoutBean();
    FlowLayoutBean flowLayout1 = new FlowLayoutBean();
    // The same three text beans and link are added to both the stack and the flow layout, so both
    // layouts share these instances.
    stackLayout1.addIndexedChild( sText1 );
    stackLayout1.addIndexedChild( sText2 );
    stackLayout1.addIndexedChild( sText3 );
    stackLayout1.addIndexedChild( link );
    flowLayout1.addIndexedChild( sText1 );
    flowLayout1.addIndexedChild( sText2 );
    flowLayout1.addIndexedChild( sText3 );
    flowLayout1.addIndexedChild( link );
    
    _root = stackLayout1;
    // This second assignment replaces the stack layout, so getRootBean returns the flow layout.
    _root = flowLayout1;
  }

  /**
   * Returns null if createUINodes has not run yet.
   */
  protected UINode getRootBean() { return _root; }

  private UINode _root;
}
