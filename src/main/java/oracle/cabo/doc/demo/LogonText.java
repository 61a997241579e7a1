/*
 * Supplies a resource bundle of two messages keyed by name; the loggedIn text takes one {0}
 * argument.
 */
package oracle.cabo.doc.demo;

import java.util.ListResourceBundle;

public class LogonText extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }

  private static final Object[][] contents =
  {
    {"password", "Bogus password! (Try 123)"},
    {"loggedIn", "Hello {0}, you logged in successfully!"}
  };

}
