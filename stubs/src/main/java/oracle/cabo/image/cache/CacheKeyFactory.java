// Stand-in for oracle.cabo.image.cache.CacheKeyFactory: makes the key under which an image is cached.
package oracle.cabo.image.cache;

import java.util.Dictionary;

import oracle.cabo.image.ImageContext;

public interface CacheKeyFactory
{
  public static final String CACHE_KEY_FACTORY_PROPERTY = "cacheKeyFactory";

  public Object getCacheKey(ImageContext context, Dictionary properties);
}
