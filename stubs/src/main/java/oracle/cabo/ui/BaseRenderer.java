// Stand-in for oracle.cabo.ui.BaseRenderer: a renderer that writes a node's content, plain.
package oracle.cabo.ui;

import java.io.IOException;

public class BaseRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    renderContent(context, node);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
  }
}
