// Stand-in for oracle.cabo.ui.beans.nav.NavigationBarBean: record navigation, node "navigationBar".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class NavigationBarBean extends MarlinBean
{
  public NavigationBarBean()
  {
    super("navigationBar");
  }

  public NavigationBarBean(String name, int minValue, int maxValue, int blockSize, int value, String destination)
  {
    super("navigationBar");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("minValue"), minValue);
    setAttributeValue(attr("maxValue"), maxValue);
    setAttributeValue(attr("blockSize"), blockSize);
    setAttributeValue(attr("value"), value);
    setAttributeValue(attr("destination"), destination);
  }

  public void setName(String name)
  {
    setAttributeValue(attr("name"), name);
  }

  public void setValue(int value)
  {
    setAttributeValue(attr("value"), value);
  }

  public void setMaxValue(int maxValue)
  {
    setAttributeValue(attr("maxValue"), maxValue);
  }

  public void setMinValue(int minValue)
  {
    setAttributeValue(attr("minValue"), minValue);
  }

  public void setBlockSize(int blockSize)
  {
    setAttributeValue(attr("blockSize"), blockSize);
  }

  public void setFormSubmitted(boolean formSubmitted)
  {
    setAttributeValue(attr("formSubmitted"), formSubmitted);
  }

  public void setDestination(String destination)
  {
    setAttributeValue(attr("destination"), destination);
  }
}
