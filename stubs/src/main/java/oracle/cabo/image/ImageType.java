// Stand-in for oracle.cabo.image.ImageType: a kind of image and the plug-ins that make it.
package oracle.cabo.image;

import java.util.Map;

public class ImageType
{
  public static final String IMAGE_RENDERER_PROPERTY = "imageRenderer";
  public static final String LOCALIZED_PROPERTY = "localized";
  public static final String XML_ENCODER_PROPERTY = "xmlEncoder";

  ImageType(Map<?, ?> properties)
  {
    _properties = properties;
  }

  public Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  private final Map<?, ?> _properties;
}
