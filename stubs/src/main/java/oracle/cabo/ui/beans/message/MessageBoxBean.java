// Stand-in for oracle.cabo.ui.beans.message.MessageBoxBean: a box of messages, node "messageBox".
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

public class MessageBoxBean extends MarlinBean
{
  public MessageBoxBean()
  {
    super("messageBox");
  }

  public MessageBoxBean(String messageType, String message)
  {
    super("messageBox");
    setAttributeValue(attr("messageType"), messageType);
    setAttributeValue(attr("message"), message);
  }

  public void setAutomatic(boolean automatic)
  {
    setAttributeValue(attr("automatic"), automatic);
  }
}
