/*
 * Cache key for a label image, built from its request properties. Missing text, colors and font
 * are replaced by the LabelPainter defaults, so a request that omits them matches one that spells
 * the defaults out. Equality covers text, both colors, font and antialiasing, and the hash uses
 * only a subset of these, so equal keys always hash alike.
 */
package oracle.cabo.image.test;

import java.awt.Color;
import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.style.util.FontProxy;

/**
 * A cache key for a Label
 */
public class LabelKey
{
  public LabelKey(ImageContext context, Dictionary properties)
  {
    // Each value is cast directly, so a property of another type throws ClassCastException here.
    String text = (String)properties.get(ImageConstants.TEXT_KEY);
    // A missing text becomes the empty string, so equals and hashCode never meet a null text.
    _text = text == null ? "" : text;

    Color fg = (Color)properties.get(ImageConstants.FOREGROUND_KEY);
    _foreground = _getForeground(context, fg);

    Color bg = (Color)properties.get(ImageConstants.BACKGROUND_KEY);
    _background = _getBackground(context, bg);

    FontProxy font = (FontProxy)properties.get(ImageConstants.FONT_KEY);
    _font = _getFont(font);

    _textAntialias = Boolean.TRUE.equals(properties.get(ImageConstants.TEXT_ANTIALIAS_KEY));
  }



  public boolean equals(Object obj)
  {
    // Our standard equality check
    if (this == obj)
      return true;

    // Rejects null and other types
    if (!(obj instanceof LabelKey))
      return false;

    // Cast it!
    LabelKey other = (LabelKey)obj;

    return (_text.equals(other._text) &&
            _foreground.equals(other._foreground) &&
            _background.equals(other._background) &&
            _fontEquals(other._font) &&
            _textAntialias == other._textAntialias);
  }


  public int hashCode()
  {
    // Only font style and size enter the hash, because _fontEquals may equate fonts whose names
    // differ when one name is null; for example, PLAIN (0) with size 12 gives 12.
    int h = _font.getStyle() ^ _font.getSize();
    return _text.hashCode()       ^
                        _foreground.hashCode()  ^
                        _background.hashCode()  ^
                        h;


  }

  
  private Color _getForeground(ImageContext context, Color color)
  {
    if (color != null)
      return color;

    return LabelPainter.getDefaultForeground(context);
  }
  
  private Color _getBackground(ImageContext context, Color color)
  {
    if (color != null)
      return color;

    return LabelPainter.getDefaultBackground(context);
  }

  private FontProxy _getFont(FontProxy font)
  {
    if (font != null)
      return font;

    return LabelPainter.getDefaultFont();
  }

  private boolean _fontEquals(FontProxy font)
  {
    // A null name on either side lets style and size decide alone, so (null, PLAIN, 12) equals
    // (Dialog, PLAIN, 12).
    if (_font.getName() == null || font.getName() == null)
    {
      return (_font.getStyle() == font.getStyle() &&
              _font.getSize() == font.getSize());

    }
    else
      return _font.equals(font);
  }

  
  private String    _text;
  private Color     _foreground;
  private Color     _background;
  private FontProxy _font;
  private boolean   _textAntialias;
}
