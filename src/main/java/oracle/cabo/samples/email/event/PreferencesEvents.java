package oracle.cabo.samples.email.event;

import oracle.cabo.samples.email.data.PreferencesData;
import oracle.cabo.samples.email.data.UserData;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.event.PageEvent;

/**
 * Reads the options form into a user's preferences.
 */
public class PreferencesEvents
{
  /**
   * Updates the logged-in user's preferences.
   */
  public static void updatePreferences(BajaContext context, PageEvent event)
  {
    // Delegates with the preferences of the user held in the context; the overload below does the
    // reading.
    updatePreferences(context, event, UserData.getUserData(context).getPreferences());
  }

  /**
   * Sets each preference the event carries: "previewMessageMode" ("preview" or "page") and
   * "blockSize" (a positive number); the others are left as they are.
   */
  public static void updatePreferences(BajaContext context, PageEvent event,
                                       PreferencesData preferences)
  {
    String preview = event.getParameter("previewMessageMode");
    // An absent parameter leaves preview mode unchanged; any value other than "preview", "page"
    // included, turns it off.
    if (preview != null)
      preferences.setPreviewMessageMode("preview".equals(preview));

    String blockSize = event.getParameter("blockSize");
    if (blockSize != null)
    {
      try
      {
        // Surrounding spaces are allowed, so " 25 " gives 25. Zero and negative values are
        // ignored, and values beyond int range throw and are ignored too.
        int size = Integer.parseInt(blockSize.trim());
        if (size > 0)
          preferences.setBlockSize(size);
      }
      catch (NumberFormatException e)
      {
        // not a number: the block size stays
      }
    }
  }
}
