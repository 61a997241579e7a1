// Stand-in for oracle.cabo.ui.data.MessageData: messages by key, for the inline messages and the automatic message box.
package oracle.cabo.ui.data;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;

/**
 * Each message is a data object with the keys "key", "messageType" ("error", "info"), "message"
 * and "destination"; selecting a key gives its message, and the list holds all in order.
 */
public class MessageData implements DataObject, DataObjectList
{
  /** The namespace and name under which toDataProvider() gives this object. */
  public static final String NAMESPACE = "http://xmlns.oracle.com/uix/ui/messages";
  public static final String NAME = "messages";

  public void addError(String key, String message, String url)
  {
    _add(key, "error", message, url);
  }

  public void addInfo(String key, String message, String url)
  {
    _add(key, "info", message, url);
  }

  public DataProvider toDataProvider()
  {
    return new DataProvider()
    {
      public DataObject getDataObject(RenderingContext context, String namespace, String name)
      {
        return (NAMESPACE.equals(namespace) && NAME.equals(name)) ? MessageData.this : null;
      }
    };
  }

  /** Binds the node's "messageType" and "message" to the message of that key, when rendering. */
  public static void bindNode(MutableUINode node, String key)
  {
    node.setAttributeValue(AttributeKey.getAttributeKey("messageType"),
                           new MessageBoundValue(key, "messageType"));
    node.setAttributeValue(AttributeKey.getAttributeKey("message"),
                           new MessageBoundValue(key, "message"));
  }

  public Object selectValue(RenderingContext context, Object key)
  {
    for (DataObject message : _messages)
      if (message.selectValue(context, "key").equals(key))
        return message;
    return null;
  }

  public int getLength()
  {
    return _messages.size();
  }

  public DataObject getItem(int index)
  {
    return _messages.get(index);
  }

  private void _add(String key, String type, String message, String url)
  {
    DictionaryData data = new DictionaryData("key", key);
    data.put("messageType", type);
    data.put("message", message);
    data.put("destination", url);
    _messages.add(data);
  }

  /** One value of the message of a key, from the messages the context's providers give. */
  private static class MessageBoundValue implements BoundValue
  {
    MessageBoundValue(String key, String select)
    {
      _key = key;
      _select = select;
    }

    public Object getValue(RenderingContext context)
    {
      DataObject messages = context.getDataObject(NAMESPACE, NAME);
      Object message = (messages == null) ? null : messages.selectValue(context, _key);
      return (message == null) ? null : ((DataObject) message).selectValue(context, _select);
    }

    private final String _key;
    private final String _select;
  }

  private final List<DataObject> _messages = new ArrayList<DataObject>();
}
