// Stand-in for oracle.cabo.style.UserStyleSheet: named styles a user sets over the look and feel.
package oracle.cabo.style;

import java.util.Map;

public class UserStyleSheet
{
  public UserStyleSheet(String id, Map<?, ?> selectorStyles, Map<?, ?> namedStyles)
  {
    _id = id;
    _namedStyles = namedStyles;
  }

  private final String _id;
  private final Map<?, ?> _namedStyles;
}
