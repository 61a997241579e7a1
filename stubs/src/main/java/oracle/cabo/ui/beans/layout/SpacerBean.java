// Stand-in for oracle.cabo.ui.beans.layout.SpacerBean: empty space, node "spacer".
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class SpacerBean extends MarlinBean
{
  public SpacerBean(int width, int height)
  {
    super("spacer");
    setAttributeValue(attr("width"), width);
    setAttributeValue(attr("height"), height);
  }
}
