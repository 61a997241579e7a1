package oracle.cabo.servlet.demo.flipper;

import java.lang.reflect.Method;

import oracle.cabo.share.expl.JavaMethod;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.xml.parse.AbstractUINodeParserFactory;

/**
 * The API used to register the Flipper UIX component
 * extension.
 */
public class FlipperUIExtension implements UIExtension
{

  /**
   * Registers the Flipper renderers and style sheet with a Look-and-Feel.
   */
  public void registerSelf(LookAndFeel laf)
  {
    RendererFactory factory = FlipperRendererFactory.sharedInstance();
    laf.getRendererManager().registerFactory(FlipperConstants.FLIPPER_NAMESPACE, 
                                factory);
    
    // The style sheet is registered under the same namespace as the renderers.
    laf.registerStyleSheet(FlipperConstants.FLIPPER_NAMESPACE, "flipper.xss");
  }

  /**
   * Allows the Flipper UI extension to register parser hooks.
   */
  public void registerSelf(ParserManager parserManager)
  {
    AbstractUINodeParserFactory fact = new FlipperUINodeParserFactory();
    fact.registerSelf(parserManager);

    // Also setup the range parser to talk to the copyright
    // bean ...
    parserManager.registerFactory(CopyrightBean.YearRange.class,
                            FlipperConstants.FLIPPER_NAMESPACE,
                            new RangeParserFactory());

    // Now register the XPath methods
    parserManager.registerFunction(FlipperConstants.FLIPPER_NAMESPACE,
                                   "copyright",
                                   new JavaMethod(_copyrightMethod));
  }

  /**
   * XPath function returning the copyright string.
   */
  public static String copyright(int startYear, int endYear)
  {
    // Equal years print once, e.g. (2001, 2001) gives "© 2001", while (1999, 2001) gives "©
    // 1999-2001".
    if (startYear == endYear)
      return "\u00A9 " + startYear;
    return "\u00A9 " + startYear+ "-" + endYear;
  }


  private static Method _copyrightMethod;
  static
  {
    try
    {
      _copyrightMethod = FlipperUIExtension.class
                      .getMethod("copyright", 
                                 new Class[] { int.class, int.class });
    }
    catch (NoSuchMethodException nsme)
    { /* Nope! */ }
  }    
}
