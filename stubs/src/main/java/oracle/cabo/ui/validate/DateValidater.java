// Stand-in for oracle.cabo.ui.validate.DateValidater: names a browser check that a value is a date of the given style (plain: no script is written for it).
package oracle.cabo.ui.validate;

public class DateValidater implements ClientValidater
{
  public DateValidater(int type, int dateStyle)
  {
    _type = type;
    _dateStyle = dateStyle;
  }

  private final int _type;
  private final int _dateStyle;
}
