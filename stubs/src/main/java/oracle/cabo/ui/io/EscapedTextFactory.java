// Stand-in for oracle.cabo.ui.io.EscapedTextFactory: text already escaped for a content type.
package oracle.cabo.ui.io;

public class EscapedTextFactory
{
  /** The text, written as it is; plain text needs no further escaping. */
  public static Object createEscapedText(String contentType, String text)
  {
    return text;
  }
}
