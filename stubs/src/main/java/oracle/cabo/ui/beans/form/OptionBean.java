// Stand-in for oracle.cabo.ui.beans.form.OptionBean: an option of a choice or list, node "option".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataBoundValue;

public class OptionBean extends MarlinBean
{
  public OptionBean()
  {
    super("option");
  }

  public OptionBean(String text)
  {
    super("option");
    setAttributeValue(attr("text"), text);
  }

  public OptionBean(String text, String value)
  {
    super("option");
    setAttributeValue(attr("text"), text);
    setAttributeValue(attr("value"), value);
  }

  public void setSelected(boolean selected)
  {
    setAttributeValue(attr("selected"), selected);
  }

  public void setTextBinding(Object key)
  {
    setAttributeValue(attr("text"), new DataBoundValue(key));
  }

  public void setValueBinding(Object key)
  {
    setAttributeValue(attr("value"), new DataBoundValue(key));
  }
}
