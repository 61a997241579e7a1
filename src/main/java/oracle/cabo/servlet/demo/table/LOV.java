package oracle.cabo.servlet.demo.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * This class provides ACE methods to support the example 
 * which put combo and navigation inside of table.
 */
public class LOV
{

  ///////////////////////////////////////////////////////////////////////////////
  ///
  /// Data Object for LOV Setup    
  ///

  public static DataObject getLovJS(RenderingContext rc, String ns, String name)
  {
    return _LOV;
  }


  /**
   * One shared instance serves every call. Its only state is the function name.
   */
  private static final DataObject _LOV = new LovJavaScript("tableLov");

  /////////////////////////////////////////////////////////////////////
  ///
  /// PRIVATE SUPPORT CLASS LovJavaScript
  ///

  /**
  * An inner class that builds the javascript call of the LOV function for a given input name
  */
  private static class LovJavaScript implements DataObject
  {

    public LovJavaScript(String jsFunctionName)
    {
      _js = jsFunctionName;
    }

    /**
     * The name goes through transformName before it is quoted. The extra 5 in the capacity covers
     * "('" and "');".
     */
    public Object selectValue(RenderingContext rc, Object lov)
    {
      String lovName = lov.toString();
      lovName = rc.transformName(lovName);

      // Build the call, e.g. tableLov('name');
      StringBuffer s = new StringBuffer(_js.length() + lovName.length()+ 5);
      s.append(_js).append("('").append(lovName).append("');");
      return s.toString();
    }

    private final String _js;
  }
}
