// Stand-in for the look and feel renderers of oracle.cabo.ui: each node written as its obvious HTML, plain.
package oracle.cabo.ui;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.tree.ClientStateTreeDataProxy;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.validate.Formatter;
import oracle.cabo.ui.io.producer.OutputProducer;
import oracle.cabo.ui.xml.UINodeUtils;

/**
 * Writes a form, input, select, link, image, button, table (one row per row of its table data,
 * one cell per column child), script or styled text as such, and any other node as
 * &lt;div class="localName"&gt; holding its text, its named children and its indexed children.
 * A tree's expand links fire the page's "expand" event; a frameBorderLayout is a frameset.
 */
public class GenericRenderer implements Renderer
{
  public static GenericRenderer sharedInstance()
  {
    return _INSTANCE;
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    if (Boolean.FALSE.equals(_get(context, node, "rendered")))
      return;
    OutputMethod out = context.getOutputMethod();
    String name = node.getLocalName();
    if (HTMLWebBean.HTML_NAMESPACE.equals(node.getNamespaceURI()))
    {
      out.startElement(name);
      _renderChildren(context, node);
      out.endElement(name);
      return;
    }
    String text = _string(context, node, "text");
    Object destination = _get(context, node, "destination");
    switch ((name == null) ? "" : name)
    {
      case "document":
        _start(context, node, "html");
        _render(context, node.getNamedChild(context, "metaContainer"));
        _renderChildren(context, node);
        out.endElement("html");
        break;
      case "head":
        out.startElement("head");
        out.startElement("title");
        out.writeText(_string(context, node, "title"));
        out.endElement("title");
        Object userStyles = _configured(context, Configuration.USER_STYLE_SHEET);
        if (userStyles == null) // a command-line program's, on its rendering context
          userStyles = context.getProperty("http://xmlns.oracle.com/uix/style",
                                           StyleConstants.USER_STYLE_SHEET_PROPERTY);
        if (userStyles != null)
        {
          out.startElement("style");
          out.writeRawText(userStyles.toString());
          out.endElement("style");
        }
        _renderChildren(context, node);
        out.endElement("head");
        break;
      case "body":
      case "form":
        _start(context, node, name);
        if ("form".equals(name))
        {
          out.writeAttribute("name", _get(context, node, "name"));
          out.writeURIAttribute("action", destination);
          out.writeAttribute("method", "post");
          if (Boolean.TRUE.equals(_get(context, node, "usesUpload")))
            out.writeAttribute("enctype", "multipart/form-data");
        }
        else
        {
          out.writeAttribute("class", _configured(context, Configuration.LOOK_AND_FEEL));
          out.writeAttribute("data-accessibility",
                             _configured(context, Configuration.ACCESSIBILITY_MODE));
        }
        _renderChildren(context, node);
        out.endElement(name);
        break;
      case "textInput":
      case "messageTextInput":
      case "dateField":
        _prompt(context, node);
        text = _formatted(context, node, text);
        Object rows = _get(context, node, "rows");
        if (rows instanceof String)
          rows = Integer.valueOf((String) rows); // as a page's XML gives it
        if ((rows instanceof Integer) && ((Integer) rows) > 1)
        {
          _start(context, node, "textarea");
          out.writeAttribute("name", _name(context, node));
          out.writeAttribute("rows", rows);
          out.writeAttribute("cols", _get(context, node, "columns"));
          out.writeText(text);
          out.endElement("textarea");
        }
        else
        {
          _start(context, node, "input");
          out.writeAttribute("type", Boolean.TRUE.equals(_get(context, node, "secret"))
                                       ? "password" : "text");
          out.writeAttribute("name", _name(context, node));
          Object value = _get(context, node, "value");
          if (value instanceof Date)
            value = DateFormat.getDateInstance(DateFormat.SHORT,
                                               context.getLocaleContext().getLocale()).format(value);
          out.writeAttribute("value", (text != null) ? text : value);
          out.writeAttribute("size", _get(context, node, "columns"));
          out.writeAttribute("maxlength", _get(context, node, "maximumLength"));
          out.endElement("input");
        }
        _render(context, node.getNamedChild(context, "end"));
        _message(context, node);
        break;
      case "fileUpload":
        _prompt(context, node);
        _input(context, node, "file", null, null, null);
        break;
      case "try":
        try
        {
          _renderChildren(context, node);
        }
        catch (RuntimeException e)
        {
          context.getErrorLog().logError(e);
          _render(context, node.getNamedChild(context, "catch"));
        }
        break;
      case "dataScope":
        Object providers = _get(context, node, UINodeUtils.DATA_PROVIDERS_ATTR.toString());
        if (providers != null)
          for (Object provider : (Iterable) providers)
            context.addDataProvider((DataProvider) provider);
        _renderChildren(context, node);
        break;
      case "formValue":
        _input(context, node, "hidden", _get(context, node, "value"), null, null);
        break;
      case "checkBox":
        _input(context, node, "checkbox", _get(context, node, "value"),
               _get(context, node, "checked"), null);
        out.writeText(text);
        break;
      case "radioButton":
        _input(context, node, "radio", _get(context, node, "value"),
               _get(context, node, "selected"), _get(context, node, "disabled"));
        out.writeText(text);
        break;
      case "radioGroup":
        _start(context, node, "span");
        DataObjectList items = (DataObjectList) _get(context, node, "childData");
        Object selectedIndex = _get(context, node, "selectedIndex");
        DataObject old = context.getCurrentDataObject();
        for (int i = 0; (items != null) && (i < items.getLength()); i++)
        {
          context.setCurrentDataObject(items.getItem(i));
          _input(context, node, "radio", _get(context, node, "value"),
                 Boolean.valueOf(Integer.valueOf(i).equals(selectedIndex)), null);
          out.writeText(_string(context, node, "text"));
        }
        context.setCurrentDataObject(old);
        _renderChildren(context, node);
        out.endElement("span");
        break;
      case "choice":
      case "messageChoice":
      case "list":
        _prompt(context, node);
        _start(context, node, "select");
        out.writeAttribute("name", _get(context, node, "name"));
        out.writeAttribute("multiple", _get(context, node, "multiple"));
        out.writeAttribute("size", ("list".equals(name) && (_get(context, node, "size") == null))
                                     ? Integer.valueOf(5) : _get(context, node, "size"));
        TableParts.options(context, node);
        _renderChildren(context, node);
        out.endElement("select");
        break;
      case "option":
        _start(context, node, "option");
        out.writeAttribute("value", _get(context, node, "value"));
        out.writeAttribute("selected", _get(context, node, "selected"));
        out.writeText(text);
        out.endElement("option");
        break;
      case "link":
        _start(context, node, "a");
        if (!Boolean.TRUE.equals(_get(context, node, "disabled")))
          out.writeURIAttribute("href", destination);
        out.writeAttribute("title", _get(context, node, "longDesc"));
        out.writeText(text);
        _renderChildren(context, node);
        out.endElement("a");
        break;
      case "image":
        if (destination != null)
        {
          out.startElement("a");
          out.writeURIAttribute("href", destination);
        }
        _start(context, node, "img");
        out.writeURIAttribute("src", _get(context, node, "source"));
        out.writeAttribute("alt", _get(context, node, "shortDesc"));
        out.writeAttribute("onclick", _get(context, node, "onClick"));
        out.writeAttribute("align", _get(context, node, "hAlign"));
        out.endElement("img");
        if (destination != null)
          out.endElement("a");
        break;
      case "submitButton":
      case "resetButton":
        if (_get(context, node, "event") != null)
        {
          // a button that submits its form as the event of that name
          _start(context, node, "button");
          out.writeAttribute("type", "submit");
          out.writeAttribute("name", "event");
          out.writeAttribute("value", _get(context, node, "event"));
          out.writeText(text);
          out.endElement("button");
          break;
        }
        if ("submitButton".equals(name) && (destination != null))
          TableParts.submitTo(context, node, text, destination);
        else
          _input(context, node, "submitButton".equals(name) ? "submit" : "reset", text, null, null);
        break;
      case "button":
      case "globalButton":
        if (destination != null)
        {
          out.startElement("a");
          out.writeURIAttribute("href", destination);
        }
        _start(context, node, "button");
        out.writeAttribute("type", "button");
        out.writeAttribute("name", _get(context, node, "name"));
        out.writeAttribute("onclick", _get(context, node, "onClick"));
        out.writeAttribute("disabled", _get(context, node, "disabled"));
        out.writeText(text);
        out.endElement("button");
        if (destination != null)
          out.endElement("a");
        break;
      case "script":
        out.startElement("script");
        out.writeText(text);
        _renderChildren(context, node);
        out.endElement("script");
        break;
      case "styledText":
        if (destination != null)
        {
          out.startElement("a");
          out.writeURIAttribute("href", destination);
        }
        _start(context, node, "span");
        out.writeAttribute("class", _get(context, node, "styleClass"));
        out.writeText(text);
        out.endElement("span");
        if (destination != null)
          out.endElement("a");
        break;
      case "rawText":
        Object producer = _get(context, node, "text");
        if (producer instanceof OutputProducer)
          ((OutputProducer) producer).writeTo(out);
        else
          out.writeRawText(text);
        break;
      case "table":
        _renderTable(context, node);
        break;
      case "switcher":
        // the child case whose name is childName, else the one named defaultCase
        Object childName = _get(context, node, "childName");
        UINode chosen = null;
        for (int i = 0; i < node.getIndexedChildCount(context); i++)
        {
          UINode c = node.getIndexedChild(context, i);
          Object caseName = _get(context, c, "name");
          if ((caseName != null) && caseName.toString().equals(String.valueOf(childName)))
            chosen = c;
          else if ((chosen == null) && (caseName != null) &&
                   caseName.equals(_get(context, node, "defaultCase")))
            chosen = c;
        }
        if (chosen != null)
          _renderChildren(context, chosen);
        break;
      case "sortableHeader":
        Object sortable = _get(context, node, "sortable");
        boolean sorted = "ascending".equals(sortable) || "descending".equals(sortable);
        _start(context, node, "a");
        if (!"no".equals(sortable))
          out.writeURIAttribute("href", _pageURL(context) + "?event=sort&value="
                                          + _get(context, node, "value")
                                          + "&state=" + (sorted ? sortable : ""));
        out.writeText(text);
        out.endElement("a");
        out.writeText(sorted ? " (" + sortable + ")" : null);
        break;
      case "inlineMessage":
        _start(context, node, "div");
        out.writeAttribute("class", name);
        _prompt(context, node);
        _renderChildren(context, node);
        _message(context, node);
        out.endElement("div");
        break;
      case "messageBox":
        _start(context, node, "div");
        out.writeAttribute("class", name);
        out.writeText(_string(context, node, "message"));
        DataObject data = Boolean.TRUE.equals(_get(context, node, "automatic"))
          ? context.getDataObject(null, "messages") : null;
        DataObjectList messages = (data == null) ? null
                                    : (DataObjectList) data.selectValue(context, "messages");
        for (int i = 0; (messages != null) && (i < messages.getLength()); i++)
        {
          DataObject message = messages.getItem(i);
          out.startElement("p");
          out.writeAttribute("class", message.selectValue(context, "messageType"));
          out.startElement("a");
          out.writeURIAttribute("href", message.selectValue(context, "destination"));
          out.writeText((String) message.selectValue(context, "message"));
          out.endElement("a");
          out.endElement("p");
        }
        _renderChildren(context, node);
        out.endElement("div");
        break;
      case "hGrid":
        new HGridRenderer(context, node).render();
        break;
      case "graph":
        new oracle.cabo.ui.diagrammer.graph.GraphRenderer().render(context, node);
        break;
      case "tree":
        _start(context, node, "div");
        out.writeAttribute("class", name);
        _renderTreeNodes(context, (DataObjectList) _get(context, node, "nodes"),
                         _get(context, node, "proxy"), "");
        out.endElement("div");
        break;
      case "frameBorderLayout":
        StringBuilder cols = new StringBuilder();
        for (int i = 0; i < node.getIndexedChildCount(context); i++)
        {
          Object width = _get(context, node.getIndexedChild(context, i), "width");
          cols.append((i == 0) ? "" : ",").append((width == null) ? "*" : width);
        }
        out.startElement("frameset");
        out.writeAttribute("cols", cols.toString());
        _renderChildren(context, node);
        out.endElement("frameset");
        break;
      case "shuttle":
        // each list under its header, with its footer
        _start(context, node, "div");
        out.writeAttribute("class", name);
        for (String side : new String[] { "leading", "trailing" })
        {
          _cell(out, "h4", _string(context, node, side + "Header"));
          _render(context, node.getNamedChild(context, side));
          _render(context, node.getNamedChild(context, side + "Footer"));
        }
        out.endElement("div");
        break;
      case "train":
      case "totalRow":
        // each step or total in its own item
        _start(context, node, "ul");
        out.writeAttribute("class", name);
        for (int i = 0; i < node.getIndexedChildCount(context); i++)
        {
          out.startElement("li");
          _render(context, node.getIndexedChild(context, i));
          out.endElement("li");
        }
        out.endElement("ul");
        break;
      case "frame":
        out.startElement("frame");
        out.writeURIAttribute("src", _get(context, node, "source"));
        out.writeAttribute("name", _get(context, node, "name"));
        out.endElement("frame");
        break;
      default:
        _start(context, node, "div");
        out.writeAttribute("class", name);
        if ("pageLayout".equals(name) && (_get(context, node, "title") != null))
          _cell(out, "h1", _string(context, node, "title"));
        out.writeText(text);
        for (String child : node.getChildNames(context))
          _render(context, node.getNamedChild(context, child));
        _renderChildren(context, node);
        out.endElement("div");
    }
  }

  /**
   * A header row, then one row per row of the table data: the row header, the selection and one
   * cell per indexed child with that row as the current data object; the detail of each
   * disclosed row; the column footer.
   */
  private void _renderTable(RenderingContext context, UINode table) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    DataObject old = context.getCurrentDataObject();
    int columns = table.getIndexedChildCount(context);
    UINode selection = table.getNamedChild(context, "tableSelection");
    UINode rowHeader = table.getNamedChild(context, "rowHeaderStamp");
    UINode headerStamp = table.getNamedChild(context, "columnHeaderStamp");
    DataObjectList headerData = (DataObjectList) _get(context, table, "columnHeaderData");
    UINode detailStamp = table.getNamedChild(context, "detail");
    int span = columns + ((selection != null) ? 1 : 0) + ((rowHeader != null) ? 1 : 0)
               + ((detailStamp != null) ? 1 : 0);

    _start(context, table, "table");
    out.writeAttribute("name", _get(context, table, "name"));
    out.writeAttribute("width", _get(context, table, "width"));
    out.writeAttribute("border", "1");
    out.startElement("caption");
    out.writeText(_string(context, table, "text"));
    _render(context, table.getNamedChild(context, "tableFilter"));
    _renderNavigation(context, table);
    if (selection != null)
      _renderChildren(context, selection);
    out.endElement("caption");

    out.startElement("tr");
    if (detailStamp != null)
      TableParts.detailHeader(context, table);
    if (rowHeader != null)
      _cell(out, "th", null);
    if (selection != null)
      _cell(out, "th", _string(context, selection, "text"));
    for (int c = 0; c < columns; c++)
    {
      out.startElement("th");
      UINode column = table.getIndexedChild(context, c);
      if ("column".equals(column.getLocalName()))
      {
        Object columnHeaderData = _get(context, column, "columnHeaderData");
        if (columnHeaderData != null)
          context.setCurrentDataObject((DataObject) columnHeaderData);
        _render(context, column.getNamedChild(context, "columnHeader"));
        context.setCurrentDataObject(old);
      }
      else if ((headerStamp != null) && (headerData != null) && (c < headerData.getLength()))
      {
        context.setCurrentDataObject(headerData.getItem(c));
        headerStamp.render(context);
        context.setCurrentDataObject(old);
      }
      out.endElement("th");
    }
    out.endElement("tr");

    DataObjectList rows = (DataObjectList) _get(context, table, "tableData");
    DataObjectList rowHeaderData = (DataObjectList) _get(context, table, "rowHeaderData");
    DataObjectList disclosed = (DataObjectList) _get(context, table, "detailDisclosure");
    rows = TableParts.window(context, table, rows);
    Object oldTable = context.getProperty(_ROW_NAMESPACE, "table");
    Object oldRow = context.getProperty(_ROW_NAMESPACE, "row");
    for (int r = 0; (rows != null) && (r < rows.getLength()); r++)
    {
      context.setProperty(_ROW_NAMESPACE, "table", _get(context, table, "name"));
      context.setProperty(_ROW_NAMESPACE, "row", Integer.valueOf(r));
      out.startElement("tr");
      if (detailStamp != null)
        TableParts.detailCell(context, table, disclosed, r, rows.getLength());
      if (rowHeader != null)
      {
        out.startElement("th");
        if ((rowHeaderData != null) && (r < rowHeaderData.getLength()))
        {
          context.setCurrentDataObject(rowHeaderData.getItem(r));
          rowHeader.render(context);
        }
        out.endElement("th");
      }
      context.setCurrentDataObject(rows.getItem(r));
      if (selection != null)
      {
        out.startElement("td");
        _renderSelection(context, table, selection, r);
        out.endElement("td");
      }
      for (int c = 0; c < columns; c++)
      {
        out.startElement("td");
        UINode column = table.getIndexedChild(context, c);
        if ("column".equals(column.getLocalName()))
          _renderChildren(context, column);
        else
          column.render(context);
        out.endElement("td");
      }
      out.endElement("tr");
      UINode detail = table.getNamedChild(context, "detail");
      if ((detail != null) && (disclosed != null) && (r < disclosed.getLength()) &&
          Boolean.TRUE.equals(disclosed.getItem(r).selectValue(context, "disclosed")))
      {
        out.startElement("tr");
        out.startElement("td");
        out.writeAttribute("colspan", Integer.valueOf(span));
        detail.render(context);
        out.endElement("td");
        out.endElement("tr");
      }
      context.setCurrentDataObject(old);
    }
    context.setProperty(_ROW_NAMESPACE, "table", oldTable);
    context.setProperty(_ROW_NAMESPACE, "row", oldRow);

    UINode footer = table.getNamedChild(context, "columnFooter");
    if (footer != null)
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", Integer.valueOf(span));
      footer.render(context);
      out.endElement("td");
      out.endElement("tr");
    }
    out.endElement("table");
  }

  /**
   * One list item per node of the tree data: its icon, its text (a link to its destination) and,
   * unless collapsed, its own "nodes".
   */
  private void _renderTreeNodes(RenderingContext context, DataObjectList nodes, Object proxy,
                                String parentPath) throws IOException
  {
    if (nodes == null)
      return;
    OutputMethod out = context.getOutputMethod();
    out.startElement("ul");
    for (int i = 0; i < nodes.getLength(); i++)
    {
      DataObject item = nodes.getItem(i);
      String path = parentPath + i;
      boolean collapsed = "collapsed".equals(item.selectValue(context, "expandable"));
      boolean expanded = (proxy instanceof ClientStateTreeDataProxy) &&
                         ((ClientStateTreeDataProxy) proxy).isExpanded(path);
      out.startElement("li");
      if (Boolean.TRUE.equals(item.selectValue(context, "selected")))
        out.writeAttribute("class", "selected");
      Object icon = item.selectValue(context, "icon");
      if (icon != null)
      {
        out.startElement("img");
        out.writeURIAttribute("src", icon);
        out.endElement("img");
      }
      if (collapsed && (proxy instanceof ClientStateTreeDataProxy))
      {
        out.startElement("a");
        out.writeURIAttribute("href", _eventURL(
          context, "expand", "source", _get(context, context.getCurrentUINode(), "name"),
          "state", ((ClientStateTreeDataProxy) proxy).getExpandedState(), "node", path));
        out.writeText(expanded ? "[-] " : "[+] ");
        out.endElement("a");
      }
      out.startElement("a");
      out.writeURIAttribute("href", item.selectValue(context, "destination"));
      out.writeAttribute("target", item.selectValue(context, "targetFrame"));
      Object text = item.selectValue(context, "text");
      out.writeText((text == null) ? null : text.toString());
      out.endElement("a");
      if (!collapsed || expanded)
        _renderTreeNodes(context, (DataObjectList) item.selectValue(context, "nodes"), proxy,
                         path + "_");
      out.endElement("li");
    }
    out.endElement("ul");
  }

  /** A radio (single selection) or a check box (multiple selection) for row r. */
  private void _renderSelection(RenderingContext context, UINode table, UINode selection, int r)
    throws IOException
  {
    boolean single = "singleSelection".equals(selection.getLocalName());
    Object checked;
    if (single)
      checked = Boolean.valueOf(Integer.valueOf(r).equals(_get(context, selection, "selectedIndex")));
    else
    {
      Object flags = _get(context, selection, "selectionData");
      DataObjectList data = (flags instanceof DataObjectList) ? (DataObjectList) flags : null;
      DataObject row = context.getCurrentDataObject();
      if ((data != null) && (r < data.getLength()))
        context.setCurrentDataObject(data.getItem(r));
      checked = (flags instanceof Object[]) ? TableParts.flag((Object[]) flags, r)
                                            : _get(context, selection, "selected");
      context.setCurrentDataObject(row);
    }
    OutputMethod out = context.getOutputMethod();
    out.startElement("input");
    out.writeAttribute("type", single ? "radio" : "checkbox");
    out.writeAttribute("name", _get(context, table, "name") + ":selected" + (single ? "" : ":" + r));
    out.writeAttribute("value", Integer.valueOf(r));
    out.writeAttribute("checked", checked);
    out.writeAttribute("disabled", _get(context, selection, "disabled"));
    out.endElement("input");
    if (!single)
      TableParts.rowIndex(context, table, r);
  }

  /** The URL of the event with these parameters (name, value ...) on the page being rendered. */
  private static String _eventURL(RenderingContext context, String event, Object... parameters)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(context);
    if (bc == null)
      return null;
    Map<Object, Object> map = new LinkedHashMap<Object, Object>();
    for (int i = 0; i < parameters.length; i += 2)
      map.put(parameters[i], parameters[i + 1]);
    return bc.getPageEncoder().encodePageAndEvent(true, BajaRenderingContext.getPage(context),
                                                  event, map);
  }

  /** The page being rendered (an event's result may differ from the request's), else "". */
  private static String _pageURL(RenderingContext context)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(context);
    return (bc == null) ? ""
      : bc.getPageEncoder().encodePageURL(BajaRenderingContext.getPage(context));
  }

  private static void _cell(OutputMethod out, String element, String text)
    throws IOException
  {
    out.startElement(element);
    out.writeText(text);
    out.endElement(element);
  }

  private static void _input(RenderingContext context, UINode node, String type, Object value,
                             Object checked, Object disabled)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    _start(context, node, "input");
    out.writeAttribute("type", type);
    out.writeAttribute("name", _name(context, node));
    out.writeAttribute("value", value);
    out.writeAttribute("checked", checked);
    out.writeAttribute("disabled", disabled);
    out.endElement("input");
  }

  /**
   * Links to the blocks before and after the one a table shows: its value (1-based first row),
   * blockSize and maxValue (all rows); each fires "goto" with the new value.
   */
  private static void _renderNavigation(RenderingContext context, UINode table)
    throws IOException
  {
    Integer value = _int(_get(context, table, "value"));
    Integer size = _int(_get(context, table, "blockSize"));
    Integer max = _int(_get(context, table, "maxValue"));
    if ((value == null) || (size == null) || (max == null))
      return;
    OutputMethod out = context.getOutputMethod();
    String url = _pageURL(context) + "?event=goto&source=" + _get(context, table, "name")
                 + "&value=";
    int last = Math.min(max, value + size - 1);
    out.writeText(" ");
    if (value > 1)
      _link(out, url + Math.max(1, value - size), "Previous " + Math.min(size, value - 1));
    out.writeText(" " + value + "-" + last + " of " + max + " ");
    if (last < max)
      _link(out, url + (last + 1), "Next " + Math.min(size, max - last));
  }

  private static void _link(OutputMethod out, String url, String text) throws IOException
  {
    out.startElement("a");
    out.writeURIAttribute("href", url);
    out.writeText(text);
    out.endElement("a");
  }

  private static Integer _int(Object value)
  {
    try
    {
      return (value == null) ? null : Integer.valueOf(value.toString());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  /** A field's name; in a row of a named table "table:name:row", as PageEventFlattenedDataSet reads it. */
  private static Object _name(RenderingContext context, UINode node)
  {
    Object name = _get(context, node, "name");
    return (name == null) ? null : context.transformName(name.toString());
  }

  /** A field's text: the submitted value read back by its "parser", shown by its "formatter". */
  private static String _formatted(RenderingContext context, UINode node, String text)
  {
    Object value = text;
    Object parser = _get(context, node, "parser");
    ServletRequest request = ServletRenderingContext.getServletRequest(context);
    Object name = _get(context, node, "name");
    if ((parser instanceof Formatter) && (request != null) && (name != null)
        && (request.getParameter(name.toString()) != null))
      value = ((Formatter) parser).parseString(request.getParameter(name.toString()),
                                               context.getLocaleContext());
    Object formatter = _get(context, node, "formatter");
    if (formatter instanceof Formatter)
      return ((Formatter) formatter).formatObject(value, context.getLocaleContext());
    return (value == null) ? null : value.toString();
  }

  /** A field's required mark and prompt. */
  private static void _prompt(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    if ("yes".equals(_get(context, node, "required")))
    {
      out.startElement("span");
      out.writeAttribute("class", "required");
      out.writeText("*");
      out.endElement("span");
    }
    String prompt = _string(context, node, "prompt");
    if (prompt != null)
      _cell(out, "label", prompt);
  }

  /** A field's message and tip. */
  private static void _message(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    String message = _string(context, node, "message");
    if (message != null)
    {
      out.startElement("span");
      out.writeAttribute("class", _get(context, node, "messageType"));
      out.writeText(message);
      out.endElement("span");
    }
    String tip = _string(context, node, "tip");
    if (tip != null)
      _cell(out, "small", tip);
  }

  /** Starts the element with the node's id and inline style. */
  private static void _start(RenderingContext context, UINode node, String element)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement(element);
    out.writeAttribute("id", _get(context, node, "id"));
    Object style = _get(context, node, "inlineStyle");
    out.writeAttribute("style", (style == null) ? null : style.toString());
  }

  private static void _renderChildren(RenderingContext context, UINode node) throws IOException
  {
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
      _render(context, node.getIndexedChild(context, i));
  }

  private static void _render(RenderingContext context, UINode node) throws IOException
  {
    if (node != null)
      node.render(context);
  }

  /** A property of the context's configuration, or null. */
  private static Object _configured(RenderingContext context, Object key)
  {
    Configuration configuration = context.getConfiguration();
    return (configuration == null) ? null : configuration.getProperty(key);
  }

  private static Object _get(RenderingContext context, UINode node, String name)
  {
    return node.getAttributeValue(context, AttributeKey.getAttributeKey(name));
  }

  private static String _string(RenderingContext context, UINode node, String name)
  {
    Object value = _get(context, node, name);
    return (value == null) ? null : value.toString();
  }

  static final String _ROW_NAMESPACE = "oracle.cabo.ui.GenericRenderer:row";
  private static final GenericRenderer _INSTANCE = new GenericRenderer();
}
