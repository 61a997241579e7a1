package oracle.cabo.samples.email.theme;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.style.UserStyleSheet;

/**
 * The look of the e-mail pages: styles set over the look and feel.
 */
public class ThemeUtils
{
  /**
   * The theme a new user starts with.
   */
  public static UserStyleSheet getDefaultTheme(BajaContext context)
  {
    // LinkedHashMap keeps insertion order, so the rules are handed over in the order written here.
    Map<String, String> styles = new LinkedHashMap<String, String>();
    // Each key is a selector and each value a semicolon-separated declaration list.
    styles.put("body", "font-family:sans-serif;background:#f4f6f9");
    styles.put("th", "background:#cfd8e6;text-align:left");
    styles.put(".preview", "border:1px solid #99a;padding:4px;white-space:pre-wrap");
    return new UserStyleSheet("email", styles, null);
  }
}
