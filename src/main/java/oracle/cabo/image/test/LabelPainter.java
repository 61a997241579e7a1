package oracle.cabo.image.test;

import java.awt.Color;
import java.awt.Font;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.painter.AbstractWrappingPainter;
import oracle.cabo.image.painter.OffscreenWrappingPainter;
import oracle.cabo.image.painter.TextPainter;
import oracle.cabo.style.util.FontProxy;

/**
 * The Label image draws a textual string.
 *
 * The LabelPainter class draws the text property through a TextPainter,
 * wrapped in an OffscreenWrappingPainter.
 */
public class LabelPainter
  extends AbstractWrappingPainter
  implements ImageConstants
{
  /**
   * TextPainter draws the TEXT_KEY value, rendered off-screen by the wrapping painter.
   */
  public LabelPainter()
  {
    // Pass the wrapping painter chain to super
    super(new OffscreenWrappingPainter(new TextPainter(TEXT_KEY)));
  }

  /**
   * Retrieves the default foreground Color to be used by
   * the LabelImageRenderer when no foreground color
   * is specified.
   */
  public static Color getDefaultForeground(ImageContext context)
  {
    // The context is ignored, so every context gets the same color.
    return _DEFAULT_FOREGROUND;
  }

  /**
   * Retrieves the default background Color to be used by
   * the LabelImageRenderer when no background color
   * is specified.
   */
  public static Color getDefaultBackground(ImageContext context)
  {
    return _DEFAULT_BACKGROUND;
  }

  /**
   * If no font is specified, this routine returns
   * a default FontProxy for the LabelImageRenderer to use.
   */
  public static FontProxy getDefaultFont()
  {
    return _DEFAULT_FONT_PROXY;
  }

  /**
   * These defaults are shared by LabelKey, LabelImageRenderer and LabelPropertiesFilter, so cache
   * keys and rendering resolve to the same values.
   */
  private static final Color _DEFAULT_FOREGROUND = Color.black;
  private static final Color _DEFAULT_BACKGROUND = Color.white;
  private static final FontProxy _DEFAULT_FONT_PROXY = new FontProxy("Dialog", Font.PLAIN, 12);
}
