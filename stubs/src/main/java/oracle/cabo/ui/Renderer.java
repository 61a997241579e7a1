// Stand-in for oracle.cabo.ui.Renderer: writes one node to the context's output.
package oracle.cabo.ui;

import java.io.IOException;

public interface Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException;
}
