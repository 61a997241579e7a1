// Stand-in for oracle.bali.share.nls.LocaleUtils: locales from IANA strings such as "en-us".
package oracle.bali.share.nls;

import java.util.Locale;

public class LocaleUtils
{
  public static Locale getLocaleForIANAString(String iana)
  {
    if (iana == null)
      return null;
    String[] parts = iana.split("[-_]", 3);
    return new Locale(parts[0], (parts.length > 1) ? parts[1].toUpperCase() : "",
                      (parts.length > 2) ? parts[2] : "");
  }
}
