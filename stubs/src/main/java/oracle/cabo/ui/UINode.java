// Stand-in for oracle.cabo.ui.UINode: a node of the tree, plain.
package oracle.cabo.ui;

import java.io.IOException;

public interface UINode
{
  public String getNamespaceURI();

  public String getLocalName();

  public int getIndexedChildCount(RenderingContext context);

  public UINode getIndexedChild(RenderingContext context, int index);

  public UINode getNamedChild(RenderingContext context, String name);

  /** Names of the named children, in the order they were set. */
  public Iterable<String> getChildNames(RenderingContext context);

  /** The attribute's value, a bound value resolved against the context. */
  public Object getAttributeValue(RenderingContext context, AttributeKey key);

  public void render(RenderingContext context) throws IOException;
}
