// Stand-in for oracle.cabo.ui.xml.UINodeUtils: reads a page file into a node tree, one node per element.
package oracle.cabo.ui.xml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.expl.JavaMethod;
import oracle.cabo.share.xml.BaseParserExtension;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Each element becomes its bean (when the stand-in bean has a no-argument constructor) or a plain
 * node of its local name; attributes become values ("true"/"false" as Booleans); an attribute in
 * a namespace, as data:text="key@source", is bound to key of the data object named source (of the
 * current data object without "@source"). The children of "contents" are the indexed children; an
 * element named as a child slot (metaContainer, catch ...) holds the named child of that name. A
 * "provider" element names the data objects of its "dataScope": each "data name=..." (or the
 * provider's own name) gives the value of a static "method class= method=" (taking
 * RenderingContext, namespace, name or BajaContext, Page, namespace, name), of the provider an
 * "instance class= method=" returns, the keys of a resource "bundle class=", or the adapter of the
 * servlet context attribute an "applicationBean name=" names. A "page" file
 * gives the node under its "content". With a parser manager, an element in a namespace it has a
 * node parser factory for is read by that factory's parser, an element in an extension's
 * namespace is read by that extension, which is told when the element holding it ends, and a
 * namespaced attribute "prefix:name(arguments)" naming one of its functions is that call's result.
 */
public class UINodeUtils
{
  public static UINode createUINode(XMLProvider provider, Object context, File file)
    throws IOException, SAXException
  {
    return createUINode(parse(new InputSource(file.toURI().toString())).getDocumentElement());
  }

  /** Reads a document with the JDK's parser; a document that is not well-formed throws. */
  public static Document parse(InputSource source) throws IOException, SAXException
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(source);
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
  }

  /** As createUINode(element), reading the elements and functions the manager has parsers for. */
  public static UINode createUINode(Element element, ParserManager manager)
  {
    ParserManager outer = _sParserManager.get();
    _sParserManager.set(manager);
    try
    {
      return createUINode(element);
    }
    finally
    {
      _sParserManager.set(outer);
    }
  }

  /**
   * The child elements of the element in an extension's namespace are read by the parser the
   * extension gives; then each such extension is told the element ended, with what its elements
   * gave by local name, and what it returns replaces parsed.
   */
  public static Object elementEnded(Element element, Object parsed, ParserManager manager)
  {
    if (manager == null)
      return parsed;
    ParseContext context = _parseContext(manager);
    Map<BaseParserExtension, Hashtable<String, Object>> data =
      new LinkedHashMap<BaseParserExtension, Hashtable<String, Object>>();
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      BaseParserExtension extension = (n instanceof Element)
        ? manager.getExtension(n.getNamespaceURI()) : null;
      if (extension == null)
        continue;
      Hashtable<String, Object> values = data.computeIfAbsent(extension, e -> new Hashtable<>());
      NodeParser parser = extension.startExtensionElement(context, n.getNamespaceURI(),
                                                          n.getLocalName(), _attributes(n));
      Object value = (parser == null) ? null : parse(context, parser, (Element) n);
      if (value != null)
        values.put(n.getLocalName(), value);
    }
    for (Map.Entry<BaseParserExtension, Hashtable<String, Object>> e : data.entrySet())
      parsed = e.getKey().elementEnded(context, element.getNamespaceURI(), element.getLocalName(),
                                       parsed, e.getValue());
    return parsed;
  }

  /**
   * Reads the element with the parser and gives what it made: each child element goes to the
   * parser the parser gives for it (its result handed back), or to the parser itself when that
   * is what it gives; text that is not blank is added.
   */
  public static Object parse(ParseContext context, NodeParser parser, Element element)
  {
    try
    {
      parser.startElement(context, element.getNamespaceURI(), element.getLocalName(),
                          _attributes(element));
      _parseChildren(context, parser, element);
      return parser.endElement(context, element.getNamespaceURI(), element.getLocalName());
    }
    catch (SAXParseException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  private static void _parseChildren(ParseContext context, NodeParser parser, Element element)
    throws SAXParseException
  {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      String ns = n.getNamespaceURI();
      if (n instanceof Element)
      {
        NodeParser child = parser.startChildElement(context, ns, n.getLocalName(), _attributes(n));
        if (child == parser)
        {
          _parseChildren(context, parser, (Element) n);
          parser.endChildElement(context, ns, n.getLocalName());
        }
        else if (child != null)
          parser.addCompletedChild(context, ns, n.getLocalName(), parse(context, child, (Element) n));
      }
      else if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().length() > 0)
        parser.addText(context, n.getNodeValue().toCharArray(), 0, n.getNodeValue().length());
    }
  }

  private static Attributes _attributes(Node element)
  {
    AttributesImpl attrs = new AttributesImpl();
    NamedNodeMap map = element.getAttributes();
    for (int i = 0; i < map.getLength(); i++)
    {
      Node a = map.item(i);
      if (!"http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI()))
        attrs.addAttribute((a.getNamespaceURI() == null) ? "" : a.getNamespaceURI(),
                           a.getLocalName(), a.getNodeName(), "CDATA", a.getNodeValue());
    }
    return attrs;
  }

  private static ParseContext _parseContext(final ParserManager manager)
  {
    return new ParseContext()
    {
      public ParserManager getParserManager()
      {
        return manager;
      }
    };
  }

  /** The extension (or else the node parser factory) the manager has for the node's namespace. */
  private static Object _registered(Node n, boolean extension)
  {
    ParserManager manager = _sParserManager.get();
    if (manager == null)
      return null;
    return extension ? manager.getExtension(n.getNamespaceURI())
                     : manager.getFactory(UINode.class, n.getNamespaceURI());
  }

  /** The result of "prefix:name(arguments)" when the manager has that function, else the bound value. */
  private static Object _function(Element element, String value)
  {
    Matcher m = _FUNCTION.matcher(value);
    ParserManager manager = _sParserManager.get();
    JavaMethod function = ((manager == null) || !m.matches()) ? null
      : manager.getFunction(element.lookupNamespaceURI(m.group(1)), m.group(2));
    if (function == null)
      return _bind(element, value);
    return function.invoke(m.group(3).trim().isEmpty() ? new String[0] : m.group(3).split(","));
  }

  /** The node of the element, or of the content of a page element. */
  public static UINode createUINode(Element element)
  {
    if ("page".equals(element.getLocalName()))
    {
      Element content = getChild(element, "content");
      Element root = (content == null) ? null : getChild(content, null);
      return (root == null) ? null : _createNode(root);
    }
    return _createNode(element);
  }

  /** The first child element of that local name (any, for null), or null. */
  public static Element getChild(Element element, String localName)
  {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
      if ((n instanceof Element) && ((localName == null) || localName.equals(n.getLocalName())))
        return (Element) n;
    return null;
  }

  /** The static method, or the object a static method returns, that a method or instance element names. */
  public static Object getMethodOrInstance(Element element)
  {
    String className = element.getAttribute("class");
    String methodName = element.getAttribute("method");
    try
    {
      for (Method m : Class.forName(className).getMethods())
        if (m.getName().equals(methodName))
          return "instance".equals(element.getLocalName()) ? m.invoke(null) : m;
      throw new IllegalArgumentException("No method " + methodName + " in " + className);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalArgumentException("Cannot use " + className + "." + methodName, e);
    }
  }

  /** Calls a static method; what it throws comes out as a RuntimeException. */
  public static Object invoke(Method method, Object... args)
  {
    try
    {
      return method.invoke(null, args);
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getCause();
      throw (cause instanceof RuntimeException) ? (RuntimeException) cause
                                                : new IllegalStateException(cause);
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static UINode _createNode(Element element)
  {
    ParserFactory factory = (ParserFactory) _registered(element, false);
    ParseContext context = _parseContext(_sParserManager.get());
    NodeParser parser = (factory == null) ? null
      : factory.getParser(context, element.getNamespaceURI(), element.getLocalName());
    if (parser != null)
      return (UINode) parse(context, parser, element);
    BaseMutableUINode node = _createBean(element);
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Node a = attrs.item(i);
      String ns = a.getNamespaceURI();
      String value = a.getNodeValue();
      if (ns == null)
        node.setAttributeValue(AttributeKey.getAttributeKey(a.getLocalName()),
                               ("true".equals(value) || "false".equals(value))
                                 ? Boolean.valueOf(value)
                                 : "blockSize".equals(a.getLocalName()) ? Integer.valueOf(value)
                                 : value);
      else if (!"http://www.w3.org/2000/xmlns/".equals(ns))
        node.setAttributeValue(AttributeKey.getAttributeKey(a.getLocalName()),
                               _function(element, value));
    }
    _addChildren(node, element);
    Object ended = elementEnded(element, node, _sParserManager.get());
    return (ended instanceof UINode) ? (UINode) ended : node;
  }

  /** The stand-in bean of the element's name, else a plain node. */
  private static BaseMutableUINode _createBean(Element element)
  {
    String name = element.getLocalName();
    if (UIConstants.MARLIN_NAMESPACE.equals(element.getNamespaceURI()))
    {
      String bean = Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Bean";
      for (String pkg : _BEAN_PACKAGES)
      {
        try
        {
          Object o = Class.forName("oracle.cabo.ui.beans." + pkg + bean)
                          .getDeclaredConstructor().newInstance();
          if ((o instanceof BaseMutableUINode) && name.equals(((UINode) o).getLocalName()))
            return (BaseMutableUINode) o;
        }
        catch (ReflectiveOperationException | LinkageError e)
        {
          // not a bean of this package
        }
      }
    }
    return new BaseMutableUINode(element.getNamespaceURI(), name);
  }

  /**
   * "key@source" (a prefix on source names its namespace), or "key" of the current data object;
   * "key@key2@source" selects key from what key2 selects from source (a bean or map as its data
   * object, a list as its data set); "[binding]@source" selects the value of the binding.
   */
  private static BoundValue _bind(Element element, String value)
  {
    int close = value.startsWith("[") ? value.lastIndexOf("]@") : -1;
    int at = (close > 0) ? close + 1 : value.indexOf('@');
    if ((close > 0) || ((at > 0) && (value.indexOf('@', at + 1) > 0)))
    {
      final BoundValue key = (close > 0) ? _bind(element, value.substring(1, close)) : null;
      final String fixedKey = value.substring(0, at);
      final String rest = value.substring(at + 1);
      final BoundValue data = (rest.indexOf('@') > 0) ? _bind(element, rest) : null;
      return context -> {
        DataObject from = (data == null) ? _data(context, rest, element)
                                         : BeanAdapterUtils.getAdapter(data.getValue(context));
        Object v = (from == null) ? null
          : from.selectValue(context, (key == null) ? fixedKey : key.getValue(context));
        return (v instanceof List) ? BeanAdapterUtils.getAdapter(v) : v;
      };
    }
    return _bindSimple(element, value);
  }

  /** The data object a source name (not a binding) names. */
  private static DataObject _data(RenderingContext context, String source, Element element)
  {
    String ns = UIConstants.MARLIN_NAMESPACE;
    int colon = source.indexOf(':');
    if (colon > 0)
    {
      ns = element.lookupNamespaceURI(source.substring(0, colon));
      source = source.substring(colon + 1);
    }
    return context.getDataObject(ns, source);
  }

  private static DataBoundValue _bindSimple(Element element, String value)
  {
    int at = value.lastIndexOf('@');
    if (at < 0)
      return new DataBoundValue(value);
    String source = value.substring(at + 1);
    String ns = UIConstants.MARLIN_NAMESPACE;
    int colon = source.indexOf(':');
    if (colon > 0)
    {
      ns = element.lookupNamespaceURI(source.substring(0, colon));
      source = source.substring(colon + 1);
    }
    return new DataBoundValue(ns, source, value.substring(0, at));
  }

  /** Child elements in order; those of a "contents" element are the node's own. */
  private static void _addChildren(BaseMutableUINode node, Element element)
  {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        String name = n.getLocalName();
        if (_registered(n, true) != null)
          continue; // an extension's element, read when its parent ends
        if (_registered(n, false) != null)
          node.addIndexedChild(_createNode((Element) n));
        else if ("contents".equals(name))
          _addChildren(node, (Element) n);
        else if ("provider".equals(name))
          node.setAttributeValue(DATA_PROVIDERS_ATTR, _createProviders((Element) n));
        else if (_SLOTS.contains(name) && (getChild((Element) n, null) != null))
          node.setNamedChild(name, _createNode(getChild((Element) n, null)));
        else
          node.addIndexedChild(_createNode((Element) n));
      }
      else if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().length() > 0)
        node.addIndexedChild(new TextNode(n.getNodeValue().trim()));
    }
  }

  private static List<DataProvider> _createProviders(Element provider)
  {
    List<DataProvider> providers = new ArrayList<DataProvider>();
    if (provider.hasAttribute("name"))
      providers.add(_createProvider(provider.getAttribute("name"), provider));
    for (Node n = provider.getFirstChild(); n != null; n = n.getNextSibling())
      if ((n instanceof Element) && "data".equals(n.getLocalName()))
        providers.add(_createProvider(((Element) n).getAttribute("name"), (Element) n));
    return providers;
  }

  /** The data named by the element's method, instance or bundle child; kept for one render. */
  private static DataProvider _createProvider(final String dataName, Element element)
  {
    Element source = getChild(element, null);
    if ("inline".equals(source.getLocalName()))
    {
      final DataObject inline = _inline(source);
      return new DataProvider()
      {
        public DataObject getDataObject(RenderingContext context, String namespace, String name)
        {
          return dataName.equals(name) ? inline : null;
        }
      };
    }
    final Object method = "bundle".equals(source.getLocalName())
      ? source.getAttribute("class")
      : "applicationBean".equals(source.getLocalName()) ? source : getMethodOrInstance(source);
    return new DataProvider()
    {
      public DataObject getDataObject(RenderingContext context, String namespace, String name)
      {
        if (!dataName.equals(name))
          return null;
        if (method instanceof DataProvider)
          return ((DataProvider) method).getDataObject(context, namespace, name);
        Object data = context.getProperty(_CACHE_NAMESPACE, this);
        if (data == null)
        {
          data = _getData(context, namespace, name);
          context.setProperty(_CACHE_NAMESPACE, this, data);
        }
        return (DataObject) data;
      }

      private DataObject _getData(RenderingContext context, String namespace, String name)
      {
        if (method instanceof String)
        {
          final ResourceBundle bundle = ResourceBundle.getBundle(
            (String) method, context.getLocaleContext().getLocale());
          return (c, key) -> bundle.containsKey((String) key) ? bundle.getObject((String) key) : null;
        }
        if (method instanceof Element)
          return BeanAdapterUtils.getAdapter(ServletRenderingContext.getServletContext(context)
            .getAttribute(((Element) method).getAttribute("name")));
        Method m = (Method) method;
        Object value = (m.getParameterCount() == 4)
          ? invoke(m, BajaRenderingContext.getBajaContext(context),
                   BajaRenderingContext.getPage(context), namespace, name)
          : invoke(m, context, namespace, name);
        return BeanAdapterUtils.getAdapter(value);
      }
    };
  }

  /**
   * Inline data: each attribute answers its name; the child elements of one name answer it as a
   * list of their own inline data.
   */
  private static DataObject _inline(Element element)
  {
    final Map<String, Object> values = new HashMap<String, Object>();
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
      if (attrs.item(i).getNamespaceURI() == null)
        values.put(attrs.item(i).getLocalName(), attrs.item(i).getNodeValue());
    Map<String, List<DataObject>> lists = new LinkedHashMap<String, List<DataObject>>();
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
        lists.computeIfAbsent(n.getLocalName(), k -> new ArrayList<DataObject>())
             .add(_inline((Element) n));
    for (Map.Entry<String, List<DataObject>> e : lists.entrySet())
      values.put(e.getKey(), new ArrayDataSet(e.getValue().toArray(new DataObject[0])));
    return (context, key) -> values.get(key);
  }

  /** The data providers of a dataScope, added to the context when it renders. */
  public static final AttributeKey DATA_PROVIDERS_ATTR = AttributeKey.getAttributeKey("dataProviders");

  private static final ThreadLocal<ParserManager> _sParserManager = new ThreadLocal<ParserManager>();
  private static final Pattern _FUNCTION = Pattern.compile("(\\w+):(\\w+)\\((.*)\\)");
  private static final String _CACHE_NAMESPACE = "oracle.cabo.ui.xml.UINodeUtils";
  private static final String[] _BEAN_PACKAGES = { "", "form.", "layout.", "message.", "nav.", "table." };
  private static final Set<String> _SLOTS = new HashSet<String>(Arrays.asList(
    "metaContainer", "end", "start", "catch", "tableSelection", "rowHeaderStamp",
    "columnHeaderStamp", "columnHeader", "columnFooter", "tableFilter", "detail", "location",
    "tabs", "pageHeader", "pageButtons", "corporateBranding", "productBranding", "globalButtons",
    "copyright", "privacy", "about", "separator", "contentFooter"));
}
