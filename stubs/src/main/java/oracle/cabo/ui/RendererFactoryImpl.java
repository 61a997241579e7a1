// Stand-in for oracle.cabo.ui.RendererFactoryImpl: renderers registered by name or by class name.
package oracle.cabo.ui;

import java.util.concurrent.ConcurrentHashMap;

public class RendererFactoryImpl implements RendererFactory
{
  public void registerRenderer(String localName, Renderer renderer)
  {
    _renderers.put(localName, renderer);
  }

  public void registerRenderer(String localName, String className)
  {
    _renderers.put(localName, className);
  }

  public Renderer getRenderer(String localName)
  {
    Object o = _renderers.get(localName);
    if (o instanceof String)
    {
      try
      {
        o = Class.forName((String) o).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Renderer " + o + " cannot be made", e);
      }
      _renderers.put(localName, o);
    }
    return (Renderer) o;
  }

  private final ConcurrentHashMap<String, Object> _renderers = new ConcurrentHashMap<String, Object>();
}
