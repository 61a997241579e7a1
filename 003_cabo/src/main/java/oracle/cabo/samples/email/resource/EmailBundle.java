package oracle.cabo.samples.email.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the e-mail sample that its event handlers load by name.
 */
public class EmailBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return _CONTENTS;
  }

  static private final Object[][] _CONTENTS =
  {
    {"WROTE_KEY", "wrote"},
    {"ORIGINAL_KEY", "Original Message"},
    {"LOGIN_ERROR_MESSAGE", "The user name or password is not right, or the mail server cannot be reached."},
    {"LOGIN_ERROR_TITLE", "Login failed"},
  };
}
