package oracle.cabo.image.test;

import java.io.PrintWriter;
import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.xml.encode.AbstractXMLEncoder;

/**
 * This class is an XML Encoder for rendering the custom LabelRequest object
 * as XML
 */
public class LabelEncoder extends AbstractXMLEncoder
{
  /**
   * Writes the base attributes, then "text" from the original properties, not the requested ones.
   * If there is no text, no attribute is written.
   */
  protected void encodeAttributes(ImageContext context,
                                  Dictionary originalProperties,
                                  Dictionary requestedProperties,
                                  PrintWriter out)
  {
    // Encode all the basic properties
    super.encodeAttributes(context, originalProperties, requestedProperties, out);

    // Encode the XML-specific properties
    Object text = originalProperties.get(ImageConstants.TEXT_KEY);
    if (text != null)
      encodeAttribute("text", text.toString(), out);
  }

  /**
   * This tag name and getNamespaceURI must match the type registered in CustomCacheGenerator, or
   * the encoded XML will not parse back through LabelParser.
   */
  protected String getTagName(Dictionary requestedProperties)
  {
    return "label";
  }

  protected String getNamespaceURI()
  {
    return CustomCacheGenerator.CUSTOM_NAMESPACE;
  }
}
