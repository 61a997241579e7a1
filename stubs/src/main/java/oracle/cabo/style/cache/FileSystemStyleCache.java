// Stand-in for oracle.cabo.style.cache.FileSystemStyleCache: writes one CSS file per agent, locale and direction from an .xss source.
package oracle.cabo.style.cache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.StyleContext;
import oracle.cabo.style.StyleProvider;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The source is read as XML: each &lt;styleSheet&gt; holds &lt;style selector&gt; elements with
 * &lt;property name&gt;value&lt;/property&gt; children, and applies when its optional
 * attributes match: browsers, versions (major), platforms, locales (language or language_COUNTRY),
 * direction (ltr or rtl), each a space-separated list. Matching sheets are merged in document order.
 */
public class FileSystemStyleCache implements StyleProvider
{
  /** The cache of the source writing into the target directory; null if it cannot be made. */
  public static StyleProvider getSharedCache(String source, String target)
  {
    String key = source + File.pathSeparator + target;
    synchronized (_sCaches)
    {
      FileSystemStyleCache cache = _sCaches.get(key);
      if (cache != null)
        return cache;

      File sourceFile = new File(source);
      File targetDir = new File(target);
      if (!sourceFile.isFile() || !(targetDir.isDirectory() || targetDir.mkdirs()))
        return null;
      try
      {
        cache = new FileSystemStyleCache(sourceFile, targetDir);
      }
      catch (Exception e)
      {
        System.err.println("Cannot read " + source + ": " + e);
        return null;
      }
      _sCaches.put(key, cache);
      return cache;
    }
  }

  private FileSystemStyleCache(File source, File target) throws Exception
  {
    _source = source;
    _target = target;
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Element root = factory.newDocumentBuilder().parse(source).getDocumentElement();
    for (Element sheet : _children(root, "styleSheet"))
      _sheets.add(sheet);
    String name = source.getName();
    int dot = name.lastIndexOf('.');
    _baseName = (dot > 0) ? name.substring(0, dot) : name;
  }

  /** The name of the CSS file in the target directory, written when missing or older than the source. */
  public synchronized String getStyleSheetURI(StyleContext context)
  {
    Agent agent = context.getAgent();
    LocaleContext localeContext = context.getLocaleContext();
    String browser = _name(_BROWSERS, agent.getAgentApplication());
    String version = agent.getAgentVersion();
    if (version == null)
      version = "0";
    else if (version.indexOf('.') > 0)
      version = version.substring(0, version.indexOf('.'));
    String platform = _name(_PLATFORMS, agent.getAgentOS());
    String locale = localeContext.getLocale().toString();
    String direction = (localeContext.getReadingDirection() ==
                        LocaleContext.READING_DIRECTION_RIGHT_TO_LEFT) ? "rtl" : "ltr";

    String name = _baseName + "-" + browser + "-" + version + "-" + platform + "-" + locale + "-" +
                  direction + ".css";
    File file = new File(_target, name);
    if (file.exists() && file.lastModified() >= _source.lastModified())
      return name;

    Map<String, Map<String, String>> styles = new LinkedHashMap<String, Map<String, String>>();
    for (Element sheet : _sheets)
    {
      if (!_matches(sheet, "browsers", browser) || !_matches(sheet, "versions", version) ||
          !_matches(sheet, "platforms", platform) || !_matches(sheet, "direction", direction) ||
          !(_matches(sheet, "locales", locale) ||
            _matches(sheet, "locales", localeContext.getLocale().getLanguage())))
        continue;
      for (Element style : _children(sheet, "style"))
      {
        String selector = style.getAttribute("selector");
        Map<String, String> properties = styles.get(selector);
        if (properties == null)
          styles.put(selector, properties = new LinkedHashMap<String, String>());
        for (Element property : _children(style, "property"))
          properties.put(property.getAttribute("name"), property.getTextContent().trim());
      }
    }

    try (PrintWriter out = new PrintWriter(new OutputStreamWriter(
           Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)))
    {
      for (Map.Entry<String, Map<String, String>> style : styles.entrySet())
      {
        out.print(style.getKey() + " {");
        String separator = "";
        for (Map.Entry<String, String> property : style.getValue().entrySet())
        {
          out.print(separator + property.getKey() + ":" + property.getValue());
          separator = "; ";
        }
        out.println("}");
      }
    }
    catch (IOException e)
    {
      System.err.println("Cannot write " + file + ": " + e);
      return null;
    }
    return name;
  }

  private static boolean _matches(Element sheet, String attribute, String value)
  {
    String list = sheet.getAttribute(attribute);
    return list.isEmpty() || Arrays.asList(list.trim().split("\\s+")).contains(value);
  }

  private static String _name(String[] names, int code)
  {
    return (code >= 0 && code < names.length) ? names[code] : names[0];
  }

  private static List<Element> _children(Element parent, String localName)
  {
    List<Element> children = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && localName.equals(n.getLocalName()))
        children.add((Element)n);
    return children;
  }

  // Agent application and OS codes, as the test harnesses pass them
  private static final String[] _BROWSERS =
    { "unknown", "netscape", "ie", "mozilla", "pqa", "ice", "pixo" };
  private static final String[] _PLATFORMS =
    { "unknown", "windows", "mac", "linux", "solaris", "palm" };

  private static final Map<String, FileSystemStyleCache> _sCaches =
    new HashMap<String, FileSystemStyleCache>();

  private final File _source;
  private final File _target;
  private final String _baseName;
  private final List<Element> _sheets = new ArrayList<Element>();
}
