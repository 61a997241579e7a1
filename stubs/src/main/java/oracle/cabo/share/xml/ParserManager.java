// Stand-in for oracle.cabo.share.xml.ParserManager: parser factories by type and namespace, extensions and functions by namespace.
package oracle.cabo.share.xml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.share.expl.JavaMethod;

public class ParserManager
{
  public void registerFactory(Class type, String namespace, ParserFactory factory)
  {
    _factories.put(type.getName() + " " + namespace, factory);
  }

  /** The factory registered for objects of the type in the namespace, or null. */
  public ParserFactory getFactory(Class type, String namespace)
  {
    return _factories.get(type.getName() + " " + namespace);
  }

  public void registerExtension(String namespace, BaseParserExtension extension)
  {
    _extensions.put(namespace, extension);
  }

  /** The extension reading the elements of the namespace, or null. */
  public BaseParserExtension getExtension(String namespace)
  {
    return (namespace == null) ? null : _extensions.get(namespace);
  }

  public void registerFunction(String namespace, String name, JavaMethod function)
  {
    _functions.put(namespace + " " + name, function);
  }

  /** The function of that name in the namespace, or null. */
  public JavaMethod getFunction(String namespace, String name)
  {
    return _functions.get(namespace + " " + name);
  }

  private final Map<String, ParserFactory> _factories = new ConcurrentHashMap<String, ParserFactory>();
  private final Map<String, BaseParserExtension> _extensions =
    new ConcurrentHashMap<String, BaseParserExtension>();
  private final Map<String, JavaMethod> _functions = new ConcurrentHashMap<String, JavaMethod>();
}
