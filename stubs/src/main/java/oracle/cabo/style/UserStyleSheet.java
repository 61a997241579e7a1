// Stand-in for oracle.cabo.style.UserStyleSheet: named styles a user sets over the look and feel.
package oracle.cabo.style;

import java.util.Map;

public class UserStyleSheet
{
  public UserStyleSheet(String id, Map<?, ?> selectorStyles, Map<?, ?> namedStyles)
  {
    _id = id;
    _selectorStyles = selectorStyles;
    _namedStyles = namedStyles;
  }

  /** Its styles as CSS: one "selector{style}" each, a named style as the class ".name{style}". */
  public String toString()
  {
    StringBuilder css = new StringBuilder();
    if (_selectorStyles != null)
      for (Map.Entry<?, ?> e : _selectorStyles.entrySet())
        css.append(e.getKey()).append('{').append(e.getValue()).append("}\n");
    if (_namedStyles != null)
      for (Map.Entry<?, ?> e : _namedStyles.entrySet())
        css.append('.').append(e.getKey()).append('{').append(e.getValue()).append("}\n");
    return css.toString();
  }

  private final String _id;
  private final Map<?, ?> _selectorStyles;
  private final Map<?, ?> _namedStyles;
}
