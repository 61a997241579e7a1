// Stand-in for oracle.cabo.image.PainterImageRenderer: renders a request by filling the background and running a painter.
package oracle.cabo.image;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Dictionary;

import oracle.cabo.image.painter.PaintContext;
import oracle.cabo.image.painter.Painter;
import oracle.cabo.style.util.FontProxy;

public class PainterImageRenderer implements ImageRenderer, ImageConstants
{
  public PainterImageRenderer(Painter painter)
  {
    _painter = painter;
  }

  /** An image of the painter's preferred size, at least one pixel each way. */
  public BufferedImage renderImage(ImageContext context, Dictionary requestedProperties)
  {
    if (!isRenderable(context, requestedProperties))
      return null;
    Color foreground = getPaintForeground(context, requestedProperties);
    Color background = getPaintBackground(context, requestedProperties);
    PaintContext paintContext = new PaintContext(requestedProperties,
                                                 getPaintFont(requestedProperties),
                                                 foreground, background);
    Dimension size = _painter.getPreferredSize(paintContext);
    int width = Math.max(1, size.width);
    int height = Math.max(1, size.height);

    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(background);
    g.fillRect(0, 0, width, height);
    g.setColor(foreground);
    g.setFont(paintContext.getPaintFont());
    _painter.paint(paintContext, g, 0, 0, width, height);
    g.dispose();
    return image;
  }

  protected boolean isRenderable(ImageContext context, Dictionary requestedProperties)
  {
    return requestedProperties != null;
  }

  protected Color getPaintForeground(ImageContext context, Dictionary requestedProperties)
  {
    return (Color)requestedProperties.get(FOREGROUND_KEY);
  }

  protected Color getPaintBackground(ImageContext context, Dictionary requestedProperties)
  {
    return (Color)requestedProperties.get(BACKGROUND_KEY);
  }

  /** The requested font, a FontProxy or a Font; null when none. */
  protected Font getPaintFont(Dictionary requestedProperties)
  {
    Object font = requestedProperties.get(FONT_KEY);
    if (font instanceof FontProxy)
      return ((FontProxy)font).getFont();
    return (font instanceof Font) ? (Font)font : null;
  }

  private final Painter _painter;
}
