// Stand-in for oracle.cabo.ui.beans.form.ResetButtonBean: a reset button, node "resetButton".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class ResetButtonBean extends MarlinBean
{
  public ResetButtonBean(String text)
  {
    super("resetButton");
    setAttributeValue(attr("text"), text);
  }
}
