// Stand-in for oracle.cabo.ui.beans.form.FormValueBean: a hidden form value, node "formValue".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataBoundValue;

public class FormValueBean extends MarlinBean
{
  public FormValueBean(String name)
  {
    super("formValue");
    setAttributeValue(attr("name"), name);
  }

  public FormValueBean(String name, String value)
  {
    super("formValue");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("value"), value);
  }

  public void setValueBinding(Object key)
  {
    setAttributeValue(attr("value"), new DataBoundValue(key));
  }
}
