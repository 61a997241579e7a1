package oracle.cabo.servlet.demo.resource;

import java.util.ListResourceBundle;

/**
 * This is a simple list resource bundle
 */
public class DemoBundle extends ListResourceBundle
{ 

  /**
   * This returns the shared static array itself, not a copy.
   */
  public Object[][] getContents() {return contents;}

  static final Object[][] contents = 
  {
    {"tab1", "First Tab"},
    {"tab2", "Second Tab"},
    {"tab3", "Third Tab"},
  };
}
