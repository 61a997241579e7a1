// Stand-in for oracle.cabo.ui.beans.message.InlineMessageBean: a prompt with its field, node "inlineMessage".
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class InlineMessageBean extends MarlinBean
{
  public InlineMessageBean()
  {
    super("inlineMessage");
  }

  public InlineMessageBean(String prompt, UINode content)
  {
    this();
    setPrompt(prompt);
    addIndexedChild(content);
  }

  public void setPrompt(String prompt)
  {
    setAttributeValue(attr("prompt"), prompt);
  }

  public void setRequired(String required)
  {
    setAttributeValue(attr("required"), required);
  }

  public void setTip(String tip)
  {
    setAttributeValue(attr("tip"), tip);
  }
}
