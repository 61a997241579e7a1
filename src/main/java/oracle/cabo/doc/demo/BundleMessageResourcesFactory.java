package oracle.cabo.doc.demo;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.MessageResourcesFactory;

/**
 * Struts message resources read from a ResourceBundle class such as LogonText (the parameter
 * of message-resources names it); Struts' own resources read only .properties files.
 */
public class BundleMessageResourcesFactory extends MessageResourcesFactory
{
  public MessageResources createResources(String config)
  {
    return new MessageResources(this, config, returnNull)
    {
      public String getMessage(Locale locale, String key)
      {
        try
        {
          // Looked up on every message. ResourceBundle.getBundle keeps its own cache, so repeated
          // lookups do not reload the class.
          ResourceBundle bundle = ResourceBundle.getBundle(
            config, (locale == null) ? Locale.getDefault() : locale);
          if (bundle.containsKey(key))
            return bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
          log("No resource bundle " + config, e);
        }
        // A missing key or bundle gives null when returnNull is set, otherwise "???title???" for
        // key "title".
        return returnNull ? null : "???" + key + "???";
      }
    };
  }
}
