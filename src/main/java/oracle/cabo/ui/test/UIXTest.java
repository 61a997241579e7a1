/*
 * Builds a UI node tree from an XML file named by the first command-line argument and returns it
 * as the root bean for the BaseTest harness.
 */
package oracle.cabo.ui.test;

import java.io.File;
import java.io.IOException;
import java.util.Dictionary;

import oracle.cabo.share.xml.OracleXMLProvider;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.xml.UINodeUtils;

import org.xml.sax.SAXException;

public class UIXTest extends BaseTest
{
  public UIXTest(Dictionary params)
  {
    super(params);
  }

  public static void main(String[] args)
  {
    // The first argument picks the XML file, but finishMain still receives the full argument
    // array.
    if (args.length > 0)
      _inFile = args[0];
    BaseTest.finishMain(args, UIXTest.class.getName());
  }

  protected void createUINodes()
  {
    // A file that cannot be read or parsed stops the program before anything is rendered.
    try
    {
      _root = UINodeUtils.createUINode(new OracleXMLProvider(),
                                       null,
                                       new File(_inFile));
    }
    catch (IOException ioe)
    {
      // Both checked failures are wrapped as unchecked exceptions, since createUINodes declares
      // none.
      throw new IllegalArgumentException(ioe);
    }
    catch (SAXException saxe)
    {
      throw new IllegalArgumentException(saxe);
    }
  }

  /**
   * Returns null until createUINodes has run.
   */
  protected UINode getRootBean()
  {
    return _root;
  }

  private UINode _root;
  /**
   * Static so main can set it without an instance.
   */
  static String _inFile;
}
