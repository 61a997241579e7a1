// Stand-in for oracle.cabo.image.painter.Painter: draws part of an image.
package oracle.cabo.image.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public interface Painter
{
  public Dimension getPreferredSize(PaintContext context);

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height);
}
