// Stand-in for oracle.cabo.ui.validate.Formatter: shows a value as text and reads text back as a value.
package oracle.cabo.ui.validate;

import oracle.cabo.share.nls.LocaleContext;

public interface Formatter
{
  public String formatObject(Object value, LocaleContext context);

  public Object parseString(String text, LocaleContext context);
}
