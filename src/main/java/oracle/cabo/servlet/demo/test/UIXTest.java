package oracle.cabo.servlet.demo.test;

import java.io.File;
import java.io.IOException;
import java.util.Dictionary;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.servlet.xml.PageDescriptionUtils;
import oracle.cabo.share.io.DefaultNameResolver;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.test.BaseTest;

import org.xml.sax.SAXException;

/**
 * Test harness that renders a page built from the UIX file named by the "uix" parameter.
 */
public class UIXTest extends BaseTest
{
  // ---------------------------------------------------------------------
  // ---   Standard CABO mainline implementation
  // ---------------------------------------------------------------------

  // Standard mainline.
  public static void main(String[] args)
  {
    // Passes this class's fully qualified name to finishMain.
    finishMain(args, UIXTest.class.getName());
  }  


  public UIXTest(Dictionary parameters)
  {
    super(parameters);
    // A missing "uix" parameter gives a null path, and the File constructor then throws
    // NullPointerException.
    String uixFilePath = (String) parameters.get("uix");
    _inFile = new File(uixFilePath);
  }

  protected void createUINodes()
  {
    try
    {
      DefaultNameResolver nameResolver = new DefaultNameResolver(_inFile, null);

      Page page = new Page(_inFile.getName());

      // Null agent makes the context use its default agent.
      BajaContext bajaContext = new TestBajaContext(null);
      UINodePageDescription pageDesc = PageDescriptionUtils.createPageDescription
                (bajaContext, page, nameResolver, nameResolver.getProvider(_inFile.getName()));

      _root = pageDesc.getRootUINode();
      _head = pageDesc.getHTMLHeadUINode();
    }
    catch(IOException ioe)
    {
      throw new IllegalArgumentException(ioe);
    }
    catch(SAXException saxe)
    {
      throw new IllegalArgumentException(saxe);
    }
  }

    /**
   * Returns the root UINode for the entire UIX page.
   * @return the root UINode.
   */
  protected UINode getRootBean()
  {
    return _root;
  }

   /**
   * Returns the root UINode for the <head> portion of the page.
   * @return the head node.
   */
  protected UINode getHeadBean()
  {
    // Falls back to the base class head when the page description supplied none.
    return (_head != null) ? _head : super.getHeadBean();
  }

  private UINode _root;
  private UINode _head;
  private File  _inFile;
}
