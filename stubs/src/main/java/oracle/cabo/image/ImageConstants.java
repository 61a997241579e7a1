// Stand-in for oracle.cabo.image.ImageConstants: the keys of an image request's properties.
package oracle.cabo.image;

public interface ImageConstants
{
  // Each key is also the name of the attribute or child element that carries it in a request
  public static final String NAME_KEY = "name";
  public static final String TEXT_KEY = "text";
  public static final String FONT_KEY = "font";
  public static final String FOREGROUND_KEY = "foreground";
  public static final String BACKGROUND_KEY = "background";
  public static final String TEXT_ANTIALIAS_KEY = "textAntialias";
}
