/*
 * Builds a cache image name by prefixing l- to the requested name or, when there is none, to the
 * label text.
 */
package oracle.cabo.image.test;

import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.cache.NameProvider;

public class LabelNameProvider implements NameProvider
{
  public String getName(ImageContext context,
                                 Dictionary originalProperties)
  {
    String nameRequest = (String)originalProperties.get(ImageConstants.NAME_KEY);

    if (nameRequest == null)
    {
      String text = 
        (String)originalProperties.get(ImageConstants.TEXT_KEY);
      
      // Text is cut to eight characters and empty text becomes empty; for example, Hello World
      // gives l-Hello Wo, while an explicit name is never shortened.
      if ((text == null) || (text.length() == 0))
        text = "empty";
      else if (text.length() > _MAX_LENGTH)
        text = text.substring(0, _MAX_LENGTH);

      nameRequest = text;
    }

    return (_PREFIX + nameRequest);
  }

  private static final String _PREFIX = "l-";
  private static final int _MAX_LENGTH = 8;
}
