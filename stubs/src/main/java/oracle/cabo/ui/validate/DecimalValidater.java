// Stand-in for oracle.cabo.ui.validate.DecimalValidater: names a browser check that a value is a decimal number (plain: no script is written for it).
package oracle.cabo.ui.validate;

public class DecimalValidater implements ClientValidater
{
  public DecimalValidater()
  {
  }
}
