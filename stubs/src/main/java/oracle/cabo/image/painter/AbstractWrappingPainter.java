// Stand-in for oracle.cabo.image.painter.AbstractWrappingPainter: a painter that hands its work to another.
package oracle.cabo.image.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public abstract class AbstractWrappingPainter implements Painter
{
  public AbstractWrappingPainter(Painter wrappedPainter)
  {
    _wrapped = wrappedPainter;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return _wrapped.getPreferredSize(context);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    _wrapped.paint(context, g, x, y, width, height);
  }

  protected Painter getWrappedPainter()
  {
    return _wrapped;
  }

  private final Painter _wrapped;
}
