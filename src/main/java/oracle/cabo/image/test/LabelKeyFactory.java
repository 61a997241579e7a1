/*
 * Supplies a new LabelKey for each request, so cache lookups compare labels by LabelKey equality.
 */
package oracle.cabo.image.test;

import java.util.Dictionary;

import oracle.cabo.image.ImageContext;
import oracle.cabo.image.cache.CacheKeyFactory;

public class LabelKeyFactory implements CacheKeyFactory
{
  public Object getCacheKey(ImageContext context, Dictionary properties)
  {
    return new LabelKey(context, properties);
  }
}
