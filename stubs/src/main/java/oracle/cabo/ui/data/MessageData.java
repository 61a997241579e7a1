// Stand-in for oracle.cabo.ui.data.MessageData: error, warning and information messages by key.
package oracle.cabo.ui.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;

/**
 * A message's key selects its text; "messages" selects the list of all of them, each row with
 * its key, messageType, message, destination, summary and description.
 */
public class MessageData implements DataObject
{
  public void addError(String key, String message, String url)
  {
    _add(key, "error", message, url, null, null);
  }

  public void addInfo(String key, String message, String url)
  {
    _add(key, "info", message, url, null, null);
  }

  public void addError(String key, String message, Object node, String summary,
                       String description)
  {
    _add(key, "error", message, null, summary, description);
  }

  public void addWarning(String key, String message, Object node, String summary,
                         String description)
  {
    _add(key, "warning", message, null, summary, description);
  }

  public void addInfo(String key, String message, Object node, String summary,
                      String description)
  {
    _add(key, "info", message, null, summary, description);
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    if ("messages".equals(key))
      return new ArrayDataSet(_messages.toArray(new DataObject[_messages.size()]));
    for (DictionaryData message : _messages)
      if (Objects.equals(message.selectValue(context, "key"), key))
        return message.selectValue(context, "message");
    return null;
  }

  public int getLength()
  {
    return _messages.size();
  }

  /** Gives this data under the name "messages". */
  public DataProvider toDataProvider()
  {
    return new DataProvider()
    {
      public DataObject getDataObject(RenderingContext context, String namespace, String name)
      {
        return "messages".equals(name) ? MessageData.this : null;
      }
    };
  }

  /** Binds the node's "message" and "messageType" to the message of that key, when rendering. */
  public static void bindNode(MutableUINode node, final String key)
  {
    node.setAttributeValue(AttributeKey.getAttributeKey("message"),
                           new DataBoundValue(null, "messages", key));
    node.setAttributeValue(AttributeKey.getAttributeKey("messageType"), new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        DataObject data = context.getDataObject(null, "messages");
        DataObjectList messages = (data == null) ? null
                                    : (DataObjectList) data.selectValue(context, "messages");
        for (int i = 0; (messages != null) && (i < messages.getLength()); i++)
          if (key.equals(messages.getItem(i).selectValue(context, "key")))
            return messages.getItem(i).selectValue(context, "messageType");
        return null;
      }
    });
  }

  private void _add(String key, String type, String message, String destination,
                    String summary, String description)
  {
    DictionaryData data = new DictionaryData("key", key);
    data.put("messageType", type);
    data.put("message", message);
    data.put("destination", destination);
    data.put("summary", summary);
    data.put("description", description);
    _messages.add(data);
  }

  private final List<DictionaryData> _messages = new ArrayList<DictionaryData>();
}
