// Stand-in for oracle.cabo.image.painter.TextPainter: draws the text found under a key in the paint font and colour.
package oracle.cabo.image.painter;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class TextPainter implements Painter
{
  public TextPainter(Object dataKey)
  {
    _dataKey = dataKey;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    FontMetrics metrics = context.getFontMetrics(context.getPaintFont());
    return new Dimension(metrics.stringWidth(_getText(context)),
                         metrics.getAscent() + metrics.getDescent());
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    g.setFont(context.getPaintFont());
    g.setColor(context.getPaintForeground());
    g.drawString(_getText(context), x, y + g.getFontMetrics().getAscent());
  }

  private String _getText(PaintContext context)
  {
    Object text = context.getPaintData(_dataKey);
    return (text == null) ? "" : text.toString();
  }

  private final Object _dataKey;
}
