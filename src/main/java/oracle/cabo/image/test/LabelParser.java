/*
 * Parses a label request element: the base parser records the common image attributes, then the
 * text attribute is added under the text key.
 */
package oracle.cabo.image.test;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.xml.parse.BaseImageProviderRequestParser;
import oracle.cabo.share.xml.ParseContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * A parser for handling the custom "label" imageprovider request
 */
public class LabelParser extends BaseImageProviderRequestParser
{
  private static final int _PROPERTY_COUNT = 10;
  
  public LabelParser()
  {
    super(_PROPERTY_COUNT);
  }

  public void startElement(ParseContext context,
                           String uri,
                           String name,
                           Attributes attributes) 
    throws SAXParseException
  {
    // Let the bases store the default attributes
    super.startElement(context, uri, name, attributes);

    // getValue returns null when the attribute is absent, so no text property is set and LabelKey
    // later falls back to empty text.
    String text = getText(context, attributes);
    if (text != null)
      setProperty(ImageConstants.TEXT_KEY, text);
  }

  /**
   * Protected so that a subclass can take the label text from elsewhere.
   */
  protected String getText(ParseContext context,
                           Attributes attributes)
  {
    return attributes.getValue("text");
  }
}
