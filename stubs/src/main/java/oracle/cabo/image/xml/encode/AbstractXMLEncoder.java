// Stand-in for oracle.cabo.image.xml.encode.AbstractXMLEncoder: writes an image request as XML that parses back.
package oracle.cabo.image.xml.encode;

import java.awt.Color;
import java.io.PrintWriter;
import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.style.util.FontProxy;

public abstract class AbstractXMLEncoder
{
  /**
   * The element of getTagName in getNamespaceURI, its attributes from encodeAttributes, and the
   * colours and font of the requested properties as child elements.
   */
  public void encodeXML(ImageContext context, Dictionary originalProperties,
                        Dictionary requestedProperties, PrintWriter out)
  {
    String tag = getTagName(requestedProperties);
    out.print("<" + tag);
    encodeAttribute("xmlns", getNamespaceURI(), out);
    encodeAttributes(context, originalProperties, requestedProperties, out);
    out.print(">");
    for (String key : new String[] { ImageConstants.FOREGROUND_KEY, ImageConstants.BACKGROUND_KEY })
    {
      Object color = requestedProperties.get(key);
      if (color instanceof Color)
        out.print("<" + key + ">#" +
                  String.format("%06x", ((Color)color).getRGB() & 0xffffff) + "</" + key + ">");
    }
    Object font = requestedProperties.get(ImageConstants.FONT_KEY);
    if (font instanceof FontProxy)
    {
      FontProxy proxy = (FontProxy)font;
      out.print("<" + ImageConstants.FONT_KEY);
      if (proxy.getName() != null)
        encodeAttribute("family", proxy.getName(), out);
      encodeAttribute("style", String.valueOf(proxy.getStyle()), out);
      encodeAttribute("size", String.valueOf(proxy.getSize()), out);
      out.print("/>");
    }
    out.print("</" + tag + ">");
  }

  /** The name and antialiasing asked for. */
  protected void encodeAttributes(ImageContext context, Dictionary originalProperties,
                                  Dictionary requestedProperties, PrintWriter out)
  {
    for (String key : new String[] { ImageConstants.NAME_KEY, ImageConstants.TEXT_ANTIALIAS_KEY })
    {
      Object value = originalProperties.get(key);
      if (value != null)
        encodeAttribute(key, value.toString(), out);
    }
  }

  protected void encodeAttribute(String name, String value, PrintWriter out)
  {
    out.print(" " + name + "=\"" + value.replace("&", "&amp;").replace("<", "&lt;")
                                        .replace("\"", "&quot;") + "\"");
  }

  protected abstract String getTagName(Dictionary requestedProperties);

  protected abstract String getNamespaceURI();
}
