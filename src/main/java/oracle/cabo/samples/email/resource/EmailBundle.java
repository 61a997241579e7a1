/*
 * Supplies the e-mail sample's texts as a ListResourceBundle: getContents hands back a fixed table
 * of key and text pairs, and the bundle's lookups by key read from that table.
 */
package oracle.cabo.samples.email.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the e-mail sample that its event handlers load by name.
 */
public class EmailBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // The same array is returned on every call, not a copy.
    return _CONTENTS;
  }

  /**
   * Each failing action has a MESSAGE key and a TITLE key. A key not listed here makes getString
   * throw MissingResourceException.
   */
  static private final Object[][] _CONTENTS =
  {
    {"WROTE_KEY", "wrote"},
    {"ORIGINAL_KEY", "Original Message"},
    {"LOGIN_ERROR_MESSAGE", "The user name or password is not right, or the mail server cannot be reached."},
    {"LOGIN_ERROR_TITLE", "Login failed"},
    {"SEND_ERROR_MESSAGE", "The message could not be sent."},
    {"SEND_ERROR_TITLE", "Sending failed"},
    {"SAVE_ERROR_MESSAGE", "The draft could not be saved."},
    {"SAVE_ERROR_TITLE", "Saving failed"},
    {"DELETE_ERROR_MESSAGE", "The message could not be deleted."},
    {"DELETE_ERROR_TITLE", "Deleting failed"},
    {"READ_ERROR_MESSAGE", "The message could not be read."},
    {"READ_ERROR_TITLE", "Reading failed"},
  };
}
