// Stand-in for oracle.cabo.image.ImageTypeManager: the image types by namespace and name.
package oracle.cabo.image;

import java.util.HashMap;
import java.util.Map;

public class ImageTypeManager
{
  public static ImageTypeManager getDefaultImageTypeManager()
  {
    return _sDefault;
  }

  public synchronized void registerImageType(String namespaceURI, String name,
                                             Map<?, ?> properties)
  {
    _types.put(namespaceURI + " " + name, new ImageType(properties));
  }

  /** The type registered under the namespace and name, or null. */
  public synchronized ImageType getImageType(String namespaceURI, String name)
  {
    return _types.get(namespaceURI + " " + name);
  }

  private final Map<String, ImageType> _types = new HashMap<String, ImageType>();

  private static final ImageTypeManager _sDefault = new ImageTypeManager();
}
