package oracle.cabo.servlet.demo.flipper;

import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;

/**
 * RendererFactory for the Flipper extension.
 */
public class FlipperRendererFactory extends RendererFactoryImpl
{
  /**
   * Returns the shared RendererFactory instance.
   */
  public static RendererFactory sharedInstance()
  {
    // Built once when the class loads, so every Look-and-Feel registration shares the same
    // factory.
    return _sInstance;
  }

  public FlipperRendererFactory()
  {
    // The renderer is named by class name, not by instance.
    registerRenderer(FlipperConstants.COPYRIGHT_NAME, "oracle.cabo.servlet.demo.flipper.CopyrightRenderer");
  }

  /**
   * Singleton instance.
   */
  private final static RendererFactory _sInstance = new FlipperRendererFactory();
}
