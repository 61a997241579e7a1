// Stand-in for oracle.cabo.image.painter.OffscreenWrappingPainter: paints another painter off screen, then copies it.
package oracle.cabo.image.painter;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import oracle.cabo.image.ImageConstants;

public class OffscreenWrappingPainter extends AbstractWrappingPainter
{
  public OffscreenWrappingPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  /** Text is antialiased off screen when the request asks for it. */
  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    if (width <= 0 || height <= 0)
      return;
    BufferedImage offscreen = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D og = offscreen.createGraphics();
    boolean antialias =
      Boolean.TRUE.equals(context.getPaintData(ImageConstants.TEXT_ANTIALIAS_KEY));
    og.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        antialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON
                                  : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    og.setFont(g.getFont());
    og.setColor(g.getColor());
    getWrappedPainter().paint(context, og, 0, 0, width, height);
    og.dispose();
    g.drawImage(offscreen, x, y, null);
  }
}
