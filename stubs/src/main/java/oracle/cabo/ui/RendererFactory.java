// Stand-in for oracle.cabo.ui.RendererFactory: the renderers of one namespace, by local name.
package oracle.cabo.ui;

public interface RendererFactory
{
  public Renderer getRenderer(String localName);
}
