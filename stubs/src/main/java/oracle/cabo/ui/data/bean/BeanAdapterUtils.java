// Stand-in for oracle.cabo.ui.data.bean.BeanAdapterUtils: data objects for beans, maps and lists.
package oracle.cabo.ui.data.bean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ListDataObjectList;

public class BeanAdapterUtils
{
  public static void registerAdapterClass(Class beanClass, Class adapterClass)
  {
    _ADAPTERS.put(beanClass, adapterClass);
  }

  /**
   * The value itself when it is a data object, a new adapter of its registered class, a data
   * object over a map's entries, a data set over a list's items, else a data object over the
   * bean's properties; null for null.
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
    return (context, key) -> _getProperty(value, String.valueOf(key));
  }

  /** The bean property of that name, read through its public "get" or "is" method, or null. */
  private static Object _getProperty(Object bean, String name)
  {
    if (name.isEmpty())
      return null;
    String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
    for (String prefix : new String[] { "get", "is" })
    {
      try
      {
        return bean.getClass().getMethod(prefix + suffix).invoke(bean);
      }
      catch (NoSuchMethodException e)
      {
        // try the next form
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return null;
  }

  private static final Map<Class, Class> _ADAPTERS = new ConcurrentHashMap<Class, Class>();
}
