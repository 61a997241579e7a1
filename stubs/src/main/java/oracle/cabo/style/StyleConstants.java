// Stand-in for oracle.cabo.style.StyleConstants: style property names.
package oracle.cabo.style;

public interface StyleConstants
{
  public static final String USER_STYLE_SHEET_PROPERTY = "userStyleSheet";
}
