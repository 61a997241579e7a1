// Stand-in for oracle.cabo.ui.data.BoundTextNode: a text node whose text is bound.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;

public class BoundTextNode extends TextNode
{
  public BoundTextNode(BoundValue text)
  {
    super(null);
    _text = text;
  }

  public String getText(RenderingContext context)
  {
    Object text = _text.getValue(context);
    return (text == null) ? null : text.toString();
  }

  private final BoundValue _text;
}
