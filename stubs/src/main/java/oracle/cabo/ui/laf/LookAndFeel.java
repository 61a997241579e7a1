// Stand-in for oracle.cabo.ui.laf.LookAndFeel: the renderers and style sheets registered by namespace.
package oracle.cabo.ui.laf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.ui.RendererManager;

/** Style sheets are only recorded: the plain renderers apply no look and feel. */
public class LookAndFeel
{
  public RendererManager getRendererManager()
  {
    return _rendererManager;
  }

  public void registerStyleSheet(String namespace, String styleSheetName)
  {
    _styleSheets.put(namespace, styleSheetName);
  }

  private final RendererManager _rendererManager = new RendererManager();
  private final Map<String, String> _styleSheets = new ConcurrentHashMap<String, String>();
}
