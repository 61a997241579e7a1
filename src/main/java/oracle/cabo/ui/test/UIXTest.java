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
    // The first argument, when present, names the XML file that createUINodes parses.
    if (args.length > 0)
      _inFile = args[0];
    // The class object is looked up by name once and cached in uixTestClass, so later calls reuse
    // it; a missing class surfaces as NoClassDefFoundError.
    BaseTest.finishMain(args, uixTestClass == null ?
                        (uixTestClass = classForName("oracle.cabo.ui.test.UIXTest")).getName() : uixTestClass.getName());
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
      throw new IllegalArgumentException(ioe);
    }
    catch (SAXException saxe)
    {
      throw new IllegalArgumentException(saxe);
    }
  }

  protected UINode getRootBean()
  {
    return _root;
  }

  private UINode _root;
  static String _inFile;
    // Cached class object, loaded lazily by main
    static Class uixTestClass;

  static Class
    classForName(String
                 className)
    {
        try
        {
            return
                Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Converts the checked lookup failure into an error, so callers need no throws clause.
            throw new
                NoClassDefFoundError(e.getMessage());
        }
    }

}
