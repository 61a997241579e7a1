// Stand-in for oracle.cabo.ui.beans.form.SubmitButtonBean: a submit button, node "submitButton".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class SubmitButtonBean extends MarlinBean
{
  public SubmitButtonBean(String text)
  {
    super("submitButton");
    setAttributeValue(attr("text"), text);
  }

  public void setUnvalidated(boolean unvalidated)
  {
    setAttributeValue(attr("unvalidated"), unvalidated);
  }
}
