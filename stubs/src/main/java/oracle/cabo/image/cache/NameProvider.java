// Stand-in for oracle.cabo.image.cache.NameProvider: names the file of a cached image.
package oracle.cabo.image.cache;

import java.util.Dictionary;

import oracle.cabo.image.ImageContext;

public interface NameProvider
{
  public static final String NAME_PROVIDER_PROPERTY = "nameProvider";

  public String getName(ImageContext context, Dictionary properties);
}
