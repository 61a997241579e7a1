// Stand-in for oracle.cabo.image.painter.PaintContext: the data, font and colours a painter draws with.
package oracle.cabo.image.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Dictionary;

public class PaintContext
{
  public PaintContext(Dictionary properties, Font font, Color foreground, Color background)
  {
    _properties = properties;
    _font = font;
    _foreground = foreground;
    _background = background;
  }

  /** The value of a request property. */
  public Object getPaintData(Object key)
  {
    return _properties.get(key);
  }

  public Font getPaintFont()
  {
    return _font;
  }

  public Color getPaintForeground()
  {
    return _foreground;
  }

  public Color getPaintBackground()
  {
    return _background;
  }

  /** Metrics of the font, measured before any image exists. */
  public FontMetrics getFontMetrics(Font font)
  {
    Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    try
    {
      return g.getFontMetrics(font);
    }
    finally
    {
      g.dispose();
    }
  }

  private final Dictionary _properties;
  private final Font _font;
  private final Color _foreground;
  private final Color _background;
}
