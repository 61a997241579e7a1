// Stand-in for oracle.cabo.ui.xml.UINodeUtils: reads a page file into a node tree, one node per element.
package oracle.cabo.ui.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class UINodeUtils
{
  public static UINode createUINode(XMLProvider provider, Object context, File file)
    throws IOException, SAXException
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return _createNode(factory.newDocumentBuilder().parse(file).getDocumentElement());
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
  }

  private static BaseMutableUINode _createNode(Element element)
  {
    BaseMutableUINode node = new BaseMutableUINode(element.getNamespaceURI(),
                                                   element.getLocalName());
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Node a = attrs.item(i);
      if (a.getNamespaceURI() == null)
        node.setAttributeValue(AttributeKey.getAttributeKey(a.getLocalName()), a.getNodeValue());
    }
    _addChildren(node, element);
    return node;
  }

  /** Child elements in order; those of a "contents" element are the node's own. */
  private static void _addChildren(BaseMutableUINode node, Element element)
  {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        if ("contents".equals(n.getLocalName()))
          _addChildren(node, (Element) n);
        else
          node.addIndexedChild(_createNode((Element) n));
      }
      else if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().length() > 0)
        node.addIndexedChild(new TextNode(n.getNodeValue().trim()));
    }
  }
}
