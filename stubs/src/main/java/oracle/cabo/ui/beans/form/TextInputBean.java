// Stand-in for oracle.cabo.ui.beans.form.TextInputBean: a text field, node "textInput".
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.validate.ClientValidater;

public class TextInputBean extends MarlinBean
{
  public TextInputBean()
  {
    super("textInput");
  }

  public TextInputBean(String name)
  {
    super("textInput");
    setAttributeValue(attr("name"), name);
  }

  public TextInputBean(String name, String text)
  {
    super("textInput");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("text"), text);
  }

  public TextInputBean(String name, String text, int columns, int rows)
  {
    super("textInput");
    setAttributeValue(attr("name"), name);
    setAttributeValue(attr("text"), text);
    setAttributeValue(attr("columns"), columns);
    setAttributeValue(attr("rows"), rows);
  }

  public void setColumns(int columns)
  {
    setAttributeValue(attr("columns"), columns);
  }

  public void setMaximumLength(int maximumLength)
  {
    setAttributeValue(attr("maximumLength"), maximumLength);
  }

  public void setSecret(boolean secret)
  {
    setAttributeValue(attr("secret"), secret);
  }

  public void setWrap(String wrap)
  {
    setAttributeValue(attr("wrap"), wrap);
  }

  public void setRequired(String required)
  {
    setAttributeValue(attr("required"), required);
  }

  public void setOnBlurValidater(ClientValidater onBlurValidater)
  {
    setAttributeValue(attr("onBlurValidater"), onBlurValidater);
  }

  public void setOnSubmitValidater(ClientValidater onSubmitValidater)
  {
    setAttributeValue(attr("onSubmitValidater"), onSubmitValidater);
  }

  public void setTextBinding(Object key)
  {
    setAttributeValue(attr("text"), new DataBoundValue(key));
  }

  public void setTextBinding(String namespace, String name, Object key)
  {
    setAttributeValue(attr("text"),
                      new DataBoundValue(namespace, name, key));
  }
}
