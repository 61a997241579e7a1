// Stand-in for oracle.cabo.ui.RendererManager: renderer factories by namespace, else the generic renderer.
package oracle.cabo.ui;

import java.util.concurrent.ConcurrentHashMap;

public class RendererManager
{
  public void registerFactory(String namespace, RendererFactory factory)
  {
    _factories.put(namespace, factory);
  }

  public RendererFactory getFactory(String namespace)
  {
    return (namespace == null) ? null : _factories.get(namespace);
  }

  /** The registered renderer for the node's name, else the generic HTML renderer. */
  public Renderer getRenderer(String namespace, String localName)
  {
    RendererFactory factory = getFactory(namespace);
    Renderer renderer = (factory == null) ? null : factory.getRenderer(localName);
    return (renderer != null) ? renderer : GenericRenderer.sharedInstance();
  }

  private final ConcurrentHashMap<String, RendererFactory> _factories =
    new ConcurrentHashMap<String, RendererFactory>();
}
