// Stand-in for oracle.cabo.ui.beans.form.ChoiceBean: a drop-down choice, node "choice".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class ChoiceBean extends MarlinBean
{
  public ChoiceBean(String name)
  {
    super("choice");
    setAttributeValue(attr("name"), name);
  }
}
