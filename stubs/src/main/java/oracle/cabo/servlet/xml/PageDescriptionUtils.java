// Stand-in for oracle.cabo.servlet.xml.PageDescriptionUtils: reads a .uix page into its node tree and event handlers.
package oracle.cabo.servlet.xml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.share.io.DefaultNameResolver;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.xml.UINodeUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The handlers of a page are its "handlers/event name=..." elements (several names apart by
 * spaces), each calling a static "method class= method=" taking BajaContext, Page, PageEvent, or
 * the EventHandler an "instance class= method=" returns.
 */
public class PageDescriptionUtils
{
  public static UINodePageDescription createPageDescription(BajaContext context, Page page,
                                                            DefaultNameResolver resolver,
                                                            InputStreamProvider provider)
    throws IOException, SAXException
  {
    Element root;
    try (InputStream in = provider.openInputStream())
    {
      InputSource source = new InputSource(in);
      source.setSystemId(provider.getDisplayName());
      root = UINodeUtils.parse(source).getDocumentElement();
    }
    // only a page host (a context with a request) has UI extensions' parsers
    ParserManager manager = (context.getServletRequest() == null) ? null
      : (ParserManager) context.getService(ParserManager.class, null);
    final UINode node = UINodeUtils.createUINode(root, manager);
    final Map<String, EventHandler> handlers = new HashMap<String, EventHandler>();
    Element events = UINodeUtils.getChild(root, "handlers");
    for (Node n = (events == null) ? null : events.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element) || (UINodeUtils.getChild((Element) n, null) == null))
        continue;
      EventHandler handler = _createHandler(UINodeUtils.getChild((Element) n, null));
      for (String name : ((Element) n).getAttribute("name").trim().split("\\s+"))
        handlers.put(name, handler);
    }
    final EventHandler pageHandler = (bc, p, event) ->
      handlers.containsKey(event.getName()) ? handlers.get(event.getName()).handleEvent(bc, p, event)
                                            : null;
    UINodePageDescription description = new UINodePageDescription()
    {
      public UINode getRootUINode()
      {
        return node;
      }

      public UINode getHTMLHeadUINode()
      {
        return null;
      }

      public EventHandler getEventHandler(BajaContext bc, Page p)
      {
        return pageHandler;
      }
    };
    return (UINodePageDescription) UINodeUtils.elementEnded(root, description, manager);
  }

  private static EventHandler _createHandler(Element element)
  {
    Object target = UINodeUtils.getMethodOrInstance(element);
    if (target instanceof EventHandler)
      return (EventHandler) target;
    final Method method = (Method) target;
    return (bc, page, event) -> (EventResult) UINodeUtils.invoke(method, bc, page, event);
  }
}
