// Stand-in for oracle.cabo.ui.beans.layout.StackLayoutBean: children one under the other, node "stackLayout".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class StackLayoutBean extends MarlinBean
{
  public StackLayoutBean()
  {
    super("stackLayout");
  }
}
