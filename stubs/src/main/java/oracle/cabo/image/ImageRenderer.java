// Stand-in for oracle.cabo.image.ImageRenderer: makes the image of a request.
package oracle.cabo.image;

import java.awt.image.BufferedImage;
import java.util.Dictionary;

public interface ImageRenderer
{
  /** The image, or null when the properties cannot be rendered. */
  public BufferedImage renderImage(ImageContext context, Dictionary requestedProperties);
}
