// Stand-in for oracle.cabo.ui.beans.form.RadioGroupBean: a group of radio buttons, one per child data object, node "radioGroup".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataSet;

public class RadioGroupBean extends MarlinBean
{
  public RadioGroupBean()
  {
    super("radioGroup");
  }

  public RadioGroupBean(String name)
  {
    super("radioGroup");
    setAttributeValue(attr("name"), name);
  }

  public void setChildData(DataSet childData)
  {
    setAttributeValue(attr("childData"), childData);
  }

  public void setChildDataBinding(String namespace, String name, Object key)
  {
    setAttributeValue(attr("childData"),
                      new DataBoundValue(namespace, name, key));
  }

  public void setSelectedIndex(int selectedIndex)
  {
    setAttributeValue(attr("selectedIndex"), selectedIndex);
  }

  public void setTextBinding(Object key)
  {
    setAttributeValue(attr("text"), new DataBoundValue(key));
  }

  public void setValueBinding(Object key)
  {
    setAttributeValue(attr("value"), new DataBoundValue(key));
  }

  public void setNameBinding(Object key)
  {
    setAttributeValue(attr("name"), new DataBoundValue(key));
  }
}
