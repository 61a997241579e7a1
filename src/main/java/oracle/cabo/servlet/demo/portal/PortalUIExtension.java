package oracle.cabo.servlet.demo.portal;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * Simple example of a UIExtension which hooks up the whole
 * portal extension.
 *
 */
public class PortalUIExtension implements UIExtension
{
  public void registerSelf(ParserManager manager)
  {
    // Ties the portal namespace to the single shared parser extension.
    manager.registerExtension(PORTAL_NAMESPACE, 
                              PortalParserExtension.sharedInstance());
  }

  public void registerSelf(LookAndFeel laf)
  {
  }

  public static final String PORTAL_NAMESPACE =
    "http://xmlns.oracle.com/portaldemo";

}
