// Stand-in for oracle.jbo.common.StringManager: messages of a resource bundle named by its class, formatted.
package oracle.jbo.common;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class StringManager {

    /** The message of key in the bundle (defaultText if it has none) with params put in. */
    public static String getString(String bundleName, String key, String defaultText, Object[] params) {
        String text = defaultText;
        try {
            text = ResourceBundle.getBundle(bundleName).getString(key);
        } catch (MissingResourceException e) {
        }
        return text == null ? null : MessageFormat.format(text, params);
    }
}
