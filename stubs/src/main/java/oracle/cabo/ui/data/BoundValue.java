// Stand-in for oracle.cabo.ui.data.BoundValue: a value computed when rendering.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface BoundValue
{
  public Object getValue(RenderingContext context);
}
