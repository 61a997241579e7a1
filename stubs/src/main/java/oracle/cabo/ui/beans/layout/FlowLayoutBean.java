// Stand-in for oracle.cabo.ui.beans.layout.FlowLayoutBean: children in a row, node "flowLayout".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class FlowLayoutBean extends MarlinBean
{
  public FlowLayoutBean()
  {
    super("flowLayout");
  }

  public FlowLayoutBean(UINode separator)
  {
    super("flowLayout");
    setNamedChild("separator", separator);
  }
}
