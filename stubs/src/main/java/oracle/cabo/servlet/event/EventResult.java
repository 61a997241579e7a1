// Stand-in for oracle.cabo.servlet.event.EventResult: what an event handler gives back, with properties.
package oracle.cabo.servlet.event;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;

public class EventResult
{
  public EventResult(Object result)
  {
    _result = result;
  }

  public EventResult()
  {
    this(null);
  }

  public void setResult(Object result)
  {
    _result = result;
  }

  public Object getResult()
  {
    return _result;
  }

  public void setProperty(Object key, Object value)
  {
    _properties.put(key, value);
  }

  public Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  /** The result of the request's event, kept on the context by the page flow engine. */
  public static EventResult getEventResult(BajaContext context)
  {
    return (EventResult) context.getProperty(_NAMESPACE, _KEY);
  }

  static void setEventResult(BajaContext context, EventResult result)
  {
    context.setProperty(_NAMESPACE, _KEY, result);
  }

  private Object _result;
  private final Map<Object, Object> _properties = new HashMap<Object, Object>();
  private static final String _NAMESPACE = "http://xmlns.oracle.com/uix/controller";
  private static final String _KEY = "eventResult";
}
