// Stand-in for oracle.cabo.ui.beans.message.MessageTextInputBean: a text field with a prompt and message, node "messageTextInput".
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.validate.ClientValidater;

public class MessageTextInputBean extends MarlinBean
{
  public MessageTextInputBean()
  {
    super("messageTextInput");
  }

  public MessageTextInputBean(String name)
  {
    super("messageTextInput");
    setAttributeValue(attr("name"), name);
  }

  public void setName(String name)
  {
    setAttributeValue(attr("name"), name);
  }

  public void setPrompt(String prompt)
  {
    setAttributeValue(attr("prompt"), prompt);
  }

  public void setMessageType(String messageType)
  {
    setAttributeValue(attr("messageType"), messageType);
  }

  public void setMessage(String message)
  {
    setAttributeValue(attr("message"), message);
  }

  public void setRequired(String required)
  {
    setAttributeValue(attr("required"), required);
  }

  public void setOnBlurValidater(ClientValidater onBlurValidater)
  {
    setAttributeValue(attr("onBlurValidater"), onBlurValidater);
  }

  public void setEnd(UINode end)
  {
    setNamedChild("end", end);
  }
}
