package oracle.cabo.servlet.demo.flipper;

import oracle.cabo.ui.AttributeKey;

public interface FlipperConstants
{
  /**
   * Renderers, the style sheet, parsers and the XPath function are all registered under this
   * namespace.
   */
  static final String FLIPPER_NAMESPACE = "http://flipper.example.org/ui";

  static final String COPYRIGHT_NAME = "copyright";

  AttributeKey YEAR_ATTR    = AttributeKey.getAttributeKey("year");
  AttributeKey YEARS_ATTR   = AttributeKey.getAttributeKey("years");
}
