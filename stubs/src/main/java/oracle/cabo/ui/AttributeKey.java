// Stand-in for oracle.cabo.ui.AttributeKey: the name of a node attribute, one instance per name.
package oracle.cabo.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class AttributeKey
{
  public static AttributeKey getAttributeKey(String name)
  {
    return _KEYS.computeIfAbsent(name, AttributeKey::new);
  }

  private AttributeKey(String name)
  {
    _name = name;
  }

  public String toString()
  {
    return _name;
  }

  private final String _name;
  private static final ConcurrentHashMap<String, AttributeKey> _KEYS =
    new ConcurrentHashMap<String, AttributeKey>();
}
