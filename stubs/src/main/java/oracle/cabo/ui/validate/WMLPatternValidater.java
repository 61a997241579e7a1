// Stand-in for oracle.cabo.ui.validate.WMLPatternValidater: names a browser check that a value matches a WML input pattern (plain: no script is written for it).
package oracle.cabo.ui.validate;

public class WMLPatternValidater implements ClientValidater
{
  public WMLPatternValidater(String pattern)
  {
    _pattern = pattern;
  }

  private final String _pattern;
}
