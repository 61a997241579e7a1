package oracle.cabo.servlet.demo.portal;

import java.util.HashMap;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;

import org.xml.sax.Attributes;

/**
 * Parses a portal "meta" element into a map from portlet name to source URI, taken from child
 * "portlet" elements in the portal namespace.
 */
class PortalMetaNodeParser
  extends BaseNodeParser
{

  /**
   * Callback for the beginning of an element.
   * This method is called when the SAX parser has encountered
   * a start element tag for this NodeParser.  The attributes
   * belonging to this tag have already been split out and
   * passed to this call.
   */
  public void startElement (ParseContext context,
                            String namespaceURI,
                            String tag,
                            Attributes attrs)
  {
     _properties = new HashMap();
  }

  /**
   * Callback for the end of an element.
   * @returns the Object representing the parsed content
   */
  public Object endElement (ParseContext context,
                            String namespaceURI,
                            String tag)
  {
     return _properties;
  }

  /**
   * Callback for the start of another element.
   * @returns the NodeParser to handle the child element
   */
  public NodeParser startChildElement (ParseContext context,
                                              String namespaceURI,
                                              String tag,
                                              Attributes attrs)
  {
    if (_inElement)
    {
      // _inElement is never set to true in this class, so this branch is not reached.
      return null; // stop parsing
    }

    // Identity comparison on the namespace relies on the parser passing the same string instance
    // as PORTAL_NAMESPACE.
    if (PortalUIExtension.PORTAL_NAMESPACE == namespaceURI &&
      "portlet".equals(tag))
    {
       String name = getRequiredAttribute(context, attrs, "name");
       String uri = getRequiredAttribute(context, attrs, "source");
       // A portlet missing either required attribute is skipped, not stored.
       if (name != null && uri != null)
       {
       _properties.put(name, uri);
       }
       // The same parser handles the portlet child, so its end falls through to endElement and
       // returns the shared map.
       return this;
    }
    else
    {
      return null;
    }
  }

  /**
   * Callback for the end of a child element.
   * @param context the ParseContext
   * @param namespaceURI the namespace of this element
   * @param tag the tag of the element
   */
  public void endChildElement(ParseContext context,
                               String namespaceURI,
                               String tag)
  {
    if (_inElement)
    {
      _inElement = false;
    }
  }

  public void addText (ParseContext context,
                       char[] chars,
                       int start,
                       int length)
  {
     // Text inside the meta element has no meaning here and is only reported.
     logWarning(
      context,
      "Ignoring text");
  }

  // Remember if we're in an element. If so, we know we don't
  // need to do anything else.
  private boolean _inElement;

  private HashMap _properties;
}
