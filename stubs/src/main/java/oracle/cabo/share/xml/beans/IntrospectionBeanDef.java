// Stand-in for oracle.cabo.share.xml.beans.IntrospectionBeanDef: a bean class whose properties are found by introspection.
package oracle.cabo.share.xml.beans;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

public class IntrospectionBeanDef
{
  public IntrospectionBeanDef(String className)
  {
    try
    {
      _class = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new IllegalArgumentException(className, e);
    }
  }

  public Object createBean()
  {
    try
    {
      return _class.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot make a " + _class.getName(), e);
    }
  }

  /** Sets the property of that name from its text (a number for an int property); false if there is none. */
  public boolean setProperty(Object bean, String name, String text)
  {
    try
    {
      for (PropertyDescriptor p : Introspector.getBeanInfo(_class).getPropertyDescriptors())
      {
        if (p.getName().equals(name) && (p.getWriteMethod() != null))
        {
          p.getWriteMethod().invoke(bean, (p.getPropertyType() == int.class)
                                            ? (Object) Integer.valueOf(text.trim()) : text);
          return true;
        }
      }
      return false;
    }
    catch (IntrospectionException | ReflectiveOperationException e)
    {
      throw new IllegalArgumentException("Cannot set " + name + " of " + _class.getName(), e);
    }
  }

  private final Class _class;
}
