package oracle.cabo.doc.demo;

import java.util.Date;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.validate.Formatter;

public class ParseFormatDemo
{

  /**
   * Both factories return the same lower-casing formatter and upper-casing parser; only the
   * dictionary key differs.
   */
  public static DataObject getFormatter(RenderingContext rc, String namespace, String name)
  {
    DictionaryData dd = new DictionaryData();
    MyParser mp = new MyParser();
    dd.put("formatter", mp);
    return dd;
  }

  public static DataObject getParser(RenderingContext rc, String namespace, String name)
  {
    DictionaryData dd = new DictionaryData();
    MyParser mp = new MyParser();
    dd.put("parser", mp);
    return dd;
  }

  private ParseFormatDemo()
  {
    // disable construction
  }


  /**
   * Formatting lower-cases and parsing upper-cases, so a round trip does not return the typed
   * text.
   */
  private static class MyParser implements Formatter
  {

    /**
     * Takes an Object to be formatted for display and returns a
     * formatted String.
     *
     * @param pRawValue Object value to format.
     * @return String representation of object value.
     */
    public String formatObject(Object pRawValue, LocaleContext pLocaleContext)
    {
      // Non-string values, including null, are shown as a fixed placeholder instead of being
      // formatted.
      if(pRawValue instanceof String)
        return ((String)pRawValue).toLowerCase();
      return "value not a string";
    }

    /**
     * Takes a String to be converted to an Object and returns
     * the converted Object.
     *
     * @param pInputString User input
     * @return parsed value
     */
    public Object parseString(String pInputString, LocaleContext pLocaleContext)
    {
      // A null input parses to a fixed string, not to null.
      if(pInputString != null)
        return pInputString.toUpperCase();
      return "value is null";
    }
  }

  public static DataObject getDate(RenderingContext rc, String namespace, String name)
  {
    DictionaryData dd = new DictionaryData();
    // One timestamp is read so "date" and "millis" describe the same instant.
    long millis = System.currentTimeMillis();
    dd.put("date", new Date(millis));
    dd.put("millis", new Long(millis));
    return dd;
  }
}
