// Stand-in for oracle.cabo.ui.data.bind.CompareAttrBoundValue: true when a value equals the node's own value.
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class CompareAttrBoundValue implements BoundValue
{
  public CompareAttrBoundValue(BoundValue compared)
  {
    _compared = compared;
  }

  public Object getValue(RenderingContext context)
  {
    UINode node = context.getCurrentUINode();
    Object own = (node == null) ? null : node.getAttributeValue(context, UIConstants.VALUE_ATTR);
    Object other = _compared.getValue(context);
    return Boolean.valueOf((own != null) && own.equals(other));
  }

  private final BoundValue _compared;
}
