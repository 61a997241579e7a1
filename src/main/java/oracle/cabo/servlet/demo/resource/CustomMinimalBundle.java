/*
 * Provides a list resource bundle with four navigation bar text entries. The back and next texts
 * are message patterns with a {0} placeholder, while the disabled texts are built by
 * EscapedTextFactory as text/html values rather than plain strings.
 */
package oracle.cabo.servlet.demo.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
 * Overrides the navigation bar button text.
 */
public class CustomMinimalBundle extends ListResourceBundle
{ 

  public Object[][] getContents() {return contents;}

  /**
   * Each entry pairs a lookup key with its value.
   */
  static final Object[][] contents = 
  {
    {"NAVBAR_MULTI_BACK_TEXT",             "Go To Previous {0}"},
    {"NAVBAR_MULTI_NEXT_TEXT",             "Go To Next {0}"},
    {"NAVBAR_MULTI_DISABLED_NEXT_TEXT",    EscapedTextFactory.createEscapedText
                                             ("text/html",
                                              "Go To Next")},
    {"NAVBAR_MULTI_DISABLED_BACK_TEXT",    EscapedTextFactory.createEscapedText
                                             ("text/html",
                                              "Go To Previous")},
  };
}
