// Stand-in for oracle.cabo.style.util.FontProxy: a font by name, style and size, made into a Font on demand.
package oracle.cabo.style.util;

import java.awt.Font;
import java.util.Objects;

public class FontProxy
{
  public FontProxy(String name, int style, int size)
  {
    _name = name;
    _style = style;
    _size = size;
  }

  public String getName()
  {
    return _name;
  }

  public int getStyle()
  {
    return _style;
  }

  public int getSize()
  {
    return _size;
  }

  /** A null name gives the logical font "Dialog". */
  public Font getFont()
  {
    return new Font((_name == null) ? Font.DIALOG : _name, _style, _size);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof FontProxy))
      return false;
    FontProxy other = (FontProxy)o;
    return Objects.equals(_name, other._name) && _style == other._style && _size == other._size;
  }

  public int hashCode()
  {
    return Objects.hashCode(_name) ^ _style ^ _size;
  }

  private final String _name;
  private final int _style;
  private final int _size;
}
