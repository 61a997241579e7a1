// Stand-in for oracle.cabo.ui.beans.form.FormBean: a form, node "form".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class FormBean extends MarlinBean
{
  public FormBean(String name, String destination)
  {
    super("form");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("destination"), destination);
  }
}
