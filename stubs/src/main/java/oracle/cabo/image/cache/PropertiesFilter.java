// Stand-in for oracle.cabo.image.cache.PropertiesFilter: gives the properties an image is made from.
package oracle.cabo.image.cache;

import java.util.Dictionary;

import oracle.cabo.image.ImageContext;

public interface PropertiesFilter
{
  public static final String PROPERTIES_FILTER_PROPERTY = "propertiesFilter";

  public Dictionary filterProperties(ImageContext context, Dictionary properties);
}
