// Stand-in for oracle.cabo.ui.validate.RegExpValidater: names a browser check that a value matches a regular expression (plain: no script is written for it).
package oracle.cabo.ui.validate;

public class RegExpValidater implements ClientValidater
{
  public RegExpValidater(String pattern)
  {
    _pattern = pattern;
  }

  private final String _pattern;
}
