// Stand-in for oracle.cabo.ui.beans.form.CheckBoxBean: a check box, node "checkBox".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class CheckBoxBean extends MarlinBean
{
  public CheckBoxBean(String name)
  {
    super("checkBox");
    setAttributeValue(attr("name"), name);
  }

  public void setValue(String value)
  {
    setAttributeValue(attr("value"), value);
  }

  public void setChecked(boolean checked)
  {
    setAttributeValue(attr("checked"), checked);
  }
}
