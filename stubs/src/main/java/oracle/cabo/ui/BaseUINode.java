// Stand-in for oracle.cabo.ui.BaseUINode: a node rendered by the renderer registered for its name.
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Collections;

public abstract class BaseUINode implements UINode
{
  protected BaseUINode(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  public String getNamespaceURI()
  {
    return _namespace;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return 0;
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    throw new IndexOutOfBoundsException(String.valueOf(index));
  }

  public UINode getNamedChild(RenderingContext context, String name)
  {
    return null;
  }

  public Iterable<String> getChildNames(RenderingContext context)
  {
    return Collections.emptyList();
  }

  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    return null;
  }

  public void render(RenderingContext context) throws IOException
  {
    Renderer renderer = context.getRendererManager().getRenderer(_namespace, _localName);
    UINode parent = context.getCurrentUINode();
    context.setCurrentUINode(this);
    try
    {
      renderer.render(context, this);
    }
    finally
    {
      context.setCurrentUINode(parent);
    }
  }

  private final String _namespace;
  private final String _localName;
}
