package oracle.jbo.html.databeans;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The buttons of a navigator bar, in order, and the bar they read their row set and request
 * from.
 */
class ActionList
{
  private final Vector buttons = new Vector();
  private BaseNavigatorBar context;

  public void addElement(ToolBarButton button)
  {
    // Each button keeps its list, so it can reach the bar through getContext.
    button.container = this;
    buttons.addElement(button);
  }

  public Enumeration elements()
  {
    return buttons.elements();
  }

  public void setContext(BaseNavigatorBar context)
  {
    // Until this is set, getContext returns null.
    this.context = context;
  }

  public BaseNavigatorBar getContext()
  {
    return context;
  }
}
