// Stand-in for oracle.cabo.ui.beans.form.ListBean: a list box, node "list".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class ListBean extends MarlinBean
{
  public ListBean()
  {
    super("list");
  }

  public ListBean(String name)
  {
    super("list");
    setAttributeValue(attr("name"), name);
  }

  public void setMultiple(boolean multiple)
  {
    setAttributeValue(attr("multiple"), multiple);
  }

  public void setSize(int size)
  {
    setAttributeValue(attr("size"), size);
  }

  public void addOption(String text)
  {
    addIndexedChild(new OptionBean(text));
  }

  public void addOption(String text, String value)
  {
    addIndexedChild(new OptionBean(text, value));
  }
}
