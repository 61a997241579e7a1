// Stand-in for oracle.cabo.ui.beans.form.DateFieldBean: a date input field, node "dateField".
package oracle.cabo.ui.beans.form;

import java.util.Date;

import oracle.cabo.ui.beans.MarlinBean;

public class DateFieldBean extends MarlinBean
{
  public DateFieldBean(String name)
  {
    super("dateField");
    setAttributeValue(attr("name"), name);
  }

  public DateFieldBean(String name, Date value, Date minValue, Date maxValue)
  {
    super("dateField");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("value"), value);
    setAttributeValue(attr("minValue"), minValue);
    setAttributeValue(attr("maxValue"), maxValue);
  }

  public void setRequired(String required)
  {
    setAttributeValue(attr("required"), required);
  }

  public void setShortDesc(String shortDesc)
  {
    setAttributeValue(attr("shortDesc"), shortDesc);
  }
}
