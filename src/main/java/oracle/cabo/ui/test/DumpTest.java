package oracle.cabo.ui.test;

import java.util.Dictionary;

import oracle.cabo.ui.UINode;

/**
 * Test page with no nodes of its own: createUINodes does nothing, so getRootBean returns null
 * unless a subclass assigns _rootBean.
 */
public class DumpTest extends BaseTest
{
  // ---------------------------------------------------------------------
  // ---   Constructor
  // ---------------------------------------------------------------------

  public DumpTest()
  {

  }


  public DumpTest(Dictionary parameters)
  {
    super(parameters);
  }

  // ---------------------------------------------------------------------
  // ---   Standard Test implementation
  // ---------------------------------------------------------------------


  // Standard mainline.
  public static void main(String[] args)
  {
    // Passes this class's fully qualified name to finishMain.
    finishMain(args, DumpTest.class.getName());
  }


  // ---------------------------------------------------------------------
  // ---   Overridden methods from BaseTest
  // ---------------------------------------------------------------------


  /**
   * Returns the root UINode for the entire UIX page.
   * @return the root UINode.
   */
  protected UINode getRootBean()
  {
    return _rootBean;
  }

  protected void createUINodes()
  {
  }

  // ---------------------------------------------------------------------
  // ---   Private members
  // ---------------------------------------------------------------------
  private UINode _rootBean;
}
