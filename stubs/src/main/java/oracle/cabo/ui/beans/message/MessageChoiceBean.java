// Stand-in for oracle.cabo.ui.beans.message.MessageChoiceBean: a choice with a prompt, node "messageChoice".
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

public class MessageChoiceBean extends MarlinBean
{
  public MessageChoiceBean(String name)
  {
    super("messageChoice");
    setAttributeValue(attr("name"), name);
  }

  public void setPrompt(String prompt)
  {
    setAttributeValue(attr("prompt"), prompt);
  }
}
