// Stand-in for oracle.cabo.share.expl.JavaMethod: a static Java method called as a page function.
package oracle.cabo.share.expl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaMethod
{
  public JavaMethod(Method method)
  {
    _method = method;
  }

  /** Calls the method with the argument texts, an int parameter taking its text as a number. */
  public Object invoke(String[] args)
  {
    Class[] types = _method.getParameterTypes();
    Object[] values = new Object[args.length];
    for (int i = 0; i < args.length; i++)
      values[i] = ((i < types.length) && (types[i] == int.class))
        ? (Object) Integer.valueOf(args[i].trim()) : args[i];
    try
    {
      return _method.invoke(null, values);
    }
    catch (InvocationTargetException e)
    {
      throw new IllegalArgumentException(_method.getName() + " failed", e.getCause());
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  private final Method _method;
}
