// Stand-in for oracle.cabo.ui.data.bean.BeanAdapterUtils: data objects for beans, maps and lists.
package oracle.cabo.ui.data.bean;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;

public class BeanAdapterUtils
{
  public static void registerAdapterClass(Class beanClass, Class adapterClass)
  {
    _ADAPTERS.put(beanClass, adapterClass);
  }

  /**
   * The value itself when it is a data object, a new adapter of its registered class, a data
   * object over a map's entries, a data set over a list's items; else null.
   */
  public static DataObject getAdapter(Object value)
  {
    if ((value == null) || (value instanceof DataObject))
      return (DataObject) value;
    Class adapterClass = _ADAPTERS.get(value.getClass());
    if (adapterClass != null)
    {
      try
      {
        BeanDOAdapter adapter = (BeanDOAdapter) adapterClass.getDeclaredConstructor().newInstance();
        adapter.setInstance(value);
        return adapter;
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    if (value instanceof Map)
      return (context, key) -> ((Map) value).get(key);
    if (value instanceof List)
    {
      return new ListDataObjectList((List) value);
    }
    if (!value.getClass().getName().startsWith("java."))
      return _getBeanAdapter(value);
    return null;
  }

  /** The value when it is a list of data objects, else the list its adapter is, else null. */
  public static DataObjectList getAdapterList(RenderingContext context, Object value)
  {
    if (value instanceof DataObjectList)
      return (DataObjectList) value;
    DataObject adapter = getAdapter(value);
    return (adapter instanceof DataObjectList) ? (DataObjectList) adapter : null;
  }

  /** A bean of no registered adapter answers the name of each of its readable properties. */
  private static DataObject _getBeanAdapter(final Object bean)
  {
    try
    {
      final Map<String, Method> getters = new HashMap<String, Method>();
      for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass(), Object.class)
                                              .getPropertyDescriptors())
        if (p.getReadMethod() != null)
          getters.put(p.getName(), p.getReadMethod());
      return (context, key) -> getters.containsKey(key) ? _call(getters.get(key), bean) : null;
    }
    catch (IntrospectionException e)
    {
      return null;
    }
  }

  private static Object _call(Method getter, Object bean)
  {
    try
    {
      return getter.invoke(bean);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static final Map<Class, Class> _ADAPTERS = new ConcurrentHashMap<Class, Class>();
}
