package oracle.jbo.xsql;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.jbo.common.ArrayResourceBundle;
import oracle.jbo.common.ResourceManager;

//  ====================================================  class Res  ===
// JBO resource information.  Equivalent to the .properties file for
// a JBO package.
public class Res extends ArrayResourceBundle
{
  // ----------------------------------------------------  getInstance  ---
  /**
    * Return the singleton instance.
    *
    * @return  resource singleton
    */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
    * Return the requested resource data object.
    *
    * @param  id  unique resource identifier
    * @return resource data object if found, null if not found
    */
  public static Object getObj(int id)
  {
    return ResourceManager.getObj(resources, id);
  }

  /**
    * Return the requested resource string.
    *
    * @param  id  unique resource identifier
    * @return resource string if found, null if not found
    */
  public static String getString(int id)
  {
    return ResourceManager.getStr(resources, id);
  }

  /**
    * Return the requested resource character.
    *
    * @param  id  unique resource identifier
    * @return resource character if found, ' ' if not found
    */
  public static char getChar(int id)
  {
    return ResourceManager.getChar(resources, id);
  }

  /**
   * Return the requested resource Integer object.
   *
   * @param  id   unique resource identifier
   * @return resource Integer if found, null if not found
   */
  public static Integer getInteger(int id)
  {
    return ResourceManager.getInteger(resources, id);
  }

  /**
    * Return the requested resource mnemonic key code.
    *
    * @param  id  unique resource identifier
    * @return resource mnemonic key code
    */
  public static char getMnemonic(int id)
  {
    return ResourceManager.getMnemonic(resources, id);
  }

  /**
    * Return the requested resource accelerator key code.
    *
    * @param  id  unique resource identifier
    * @return resource accelerator key code
    */
  public static KeyStroke getAccelerator(int id)
  {
    return ResourceManager.getAccelerator(resources, id);
  }

  /**
    * Return the requested resource icon.
    *
    * @param  id  unique resource identifier
    * @return resource icon
    */
  public static Icon getIcon(int id)
  {
    return ResourceManager.getIcon(resources, id);
  }

  /**
    * Return the requested resource image.
    *
    * @param  id  unique resource identifier
    * @return resource image
    */
  public static Image getImage(int id)
  {
    return ResourceManager.getImage(resources, id);
  }

  /**
    * Return the formatted message.  This method operates
    * identically to MessageFormat.format, with the following
    * exception -- Java MessageFormat class does not handle
    * null parameters... if any parameter is null at processing
    * time of this method, that parameter is temporarily set to
    * "(null)" before processing and restored to null on
    * return.
    *
    * @input  id     resource identifier
    * @input  args   message parameters
    * @return formatted message string
    */
  public static String format(int id, Object[] args)
  {
    // The caller's array is modified in place while formatting and then restored. A null args
    // throws before any lookup. A caller argument that is itself the nullString instance would
    // also be reset to null.
    for (int i = 0; i < args.length; i++)
      if (args[i] == null) args[i] = nullString;
    // If the id has no string and getString returns null, MessageFormat.format fails here; the
    // restore loop below then does not run, and the substitutions stay in args.
    String ret = MessageFormat.format(getString(id), args);
    for (int i = 0; i < args.length; i++)
      if (args[i] == nullString) args[i] = null;
    return ret;
  }

  /**
    * Return the formatted message.  This method operates
    * identically to MessageFormat.format, with the following
    * exception -- Java MessageFormat class does not handle
    * null parameters... if the parameter is null it is
    * replaced by "(null)".
    *
    * @input  key     resource identifier
    * @input  obj1    first object parameter
    * @return formatted message string
    */
  public static String format(int key, Object obj1)
  {
    // These overloads build a new argument array, so caller values are never altered.
    return MessageFormat.format(getString(key),
                                obj1 == null? nullString:obj1);
  }

  /**
    * Return the formatted message.  This method operates
    * identically to MessageFormat.format, with the following
    * exception -- Java MessageFormat class does not handle
    * null parameters... any null parameter is replaced by
    * "(null)".
    *
    * @input  key     resource identifier
    * @input  obj1    first object parameter
    * @input  obj2    second object parameter
    * @return formatted message string
    */
  public static String format(int key, Object obj1, Object obj2)
  {
    return MessageFormat.format(getString(key),
                                obj1 == null? nullString:obj1,
                                obj2 == null? nullString:obj2);
  }

  /**
    * Return the formatted message.  This method operates
    * identically to MessageFormat.format, with the following
    * exception -- Java MessageFormat class does not handle
    * null parameters... any null parameter is replaced by
    * "(null)".
    *
    * @input  key     resource identifier
    * @input  obj1    first object parameter
    * @input  obj2    second object parameter
    * @input  obj3    third object parameter
    * @return formatted message string
    */
  public static String format(int key, Object obj1, Object obj2, Object obj3)
  {
    return MessageFormat.format(getString(key),
                                obj1 == null? nullString:obj1,
                                obj2 == null? nullString:obj2,
                                obj3 == null? nullString:obj3);
  }

  /**
   * The table is empty, so every lookup by id falls back to ResourceManager's not-found results.
   */
  private static final Object[] contents =
  {
    // BEGIN LOCALIZE
  };

  protected Object[] getContents()
  {
    return contents;
  }

  // ------------------------------------------------------------------------
  // Private data
  // ------------------------------------------------------------------------

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)(ResourceBundle.getBundle(
        Res.class.getName()));

  /**
   * Because format compares by identity, only this exact instance is restored to null.
   */
  private static final String nullString = "(null)";
}
