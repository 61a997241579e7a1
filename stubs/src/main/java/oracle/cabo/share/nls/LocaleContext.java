// Stand-in for oracle.cabo.share.nls.LocaleContext: the locale and reading direction of a render.
package oracle.cabo.share.nls;

import java.util.Locale;

public class LocaleContext
{
  public static final int READING_DIRECTION_LEFT_TO_RIGHT = 1;
  public static final int READING_DIRECTION_RIGHT_TO_LEFT = 2;

  public LocaleContext(Locale locale)
  {
    _locale = (locale == null) ? Locale.getDefault() : locale;
  }

  public void setReadingDirection(int direction)
  {
    _direction = direction;
  }

  /** The direction set, else right to left for Arabic and Hebrew, else left to right. */
  public int getReadingDirection()
  {
    if (_direction != 0)
      return _direction;
    String lang = _locale.getLanguage();
    return ("ar".equals(lang) || "he".equals(lang) || "iw".equals(lang))
      ? READING_DIRECTION_RIGHT_TO_LEFT : READING_DIRECTION_LEFT_TO_RIGHT;
  }

  private final Locale _locale;
  private int _direction;
}
