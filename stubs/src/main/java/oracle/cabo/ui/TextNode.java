// Stand-in for oracle.cabo.ui.TextNode: a node that writes its text, escaped.
package oracle.cabo.ui;

import java.io.IOException;

public class TextNode extends BaseUINode
{
  public TextNode(String text)
  {
    super(null, null);
    _text = text;
  }

  public String getText(RenderingContext context)
  {
    return _text;
  }

  public void render(RenderingContext context) throws IOException
  {
    String text = getText(context);
    if (text != null)
      context.getOutputMethod().writeText(text);
  }

  private final String _text;
}
