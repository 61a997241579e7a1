// Stand-in for the table look and feel renderers of oracle.cabo.ui: paging, details, choices, plain.
package oracle.cabo.ui;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Parts of the generic renderer: a table given more rows than its blockSize shows blockSize rows
 * from its 1-based value; a table with a detail shows a Show/Hide link per row ("show" or "hide"
 * event, source the table's name, value the row, and each row's disclosure posted as
 * "name:detail:row"=true/false) and, with allDetailsEnabled, Show All/Hide All (value "all"); a
 * submitButton with a destination posts its form there;
 * a choice lists an option per item of its childData, the one whose value is its selectedValue
 * selected. Events are links relative to the page.
 */
class TableParts
{
  static DataObjectList window(RenderingContext context, UINode table, DataObjectList rows)
  {
    Object blockSize = _get(context, table, "blockSize");
    if ((rows == null) || !(blockSize instanceof Number) ||
        (rows.getLength() <= ((Number) blockSize).intValue()))
      return rows;
    Object value = _get(context, table, "value");
    int start = (value == null) ? 0 : Integer.parseInt(value.toString()) - 1;
    return new PagedDataObjectList(rows, ((Number) blockSize).intValue(), start);
  }

  static void detailHeader(RenderingContext context, UINode table) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("th");
    out.writeText("Details");
    if (Boolean.TRUE.equals(_get(context, table, "allDetailsEnabled")))
    {
      String query = "&source=" + _encode(_get(context, table, "name")) + "&value=all";
      _link(out, "?event=show" + query, "Show All");
      _link(out, "?event=hide" + query, "Hide All");
    }
    out.endElement("th");
  }

  static void detailCell(RenderingContext context, UINode table, DataObjectList disclosed, int r,
                         int rows)
    throws IOException
  {
    Object name = _get(context, table, "name");
    StringBuilder query = new StringBuilder("&source=").append(_encode(name))
                                                       .append("&value=").append(r);
    boolean shown = false;
    for (int i = 0; i < rows; i++)
    {
      boolean disclosedRow = (disclosed != null) && (i < disclosed.getLength()) &&
        Boolean.TRUE.equals(disclosed.getItem(i).selectValue(context, "disclosed"));
      query.append('&').append(_encode(name + ":detail:" + i)).append('=').append(disclosedRow);
      shown |= disclosedRow && (i == r);
    }
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    _link(out, (shown ? "?event=hide" : "?event=show") + query, shown ? "Hide" : "Show");
    out.endElement("td");
  }

  static void submitTo(RenderingContext context, UINode node, String text, Object destination)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("input");
    out.writeAttribute("type", "submit");
    out.writeAttribute("name", _get(context, node, "name"));
    out.writeAttribute("value", text);
    out.writeURIAttribute("formaction", destination);
    out.endElement("input");
  }

  static void options(RenderingContext context, UINode node) throws IOException
  {
    DataObjectList items = (DataObjectList) _get(context, node, "childData");
    Object selected = _get(context, node, "selectedValue");
    DataObject old = context.getCurrentDataObject();
    OutputMethod out = context.getOutputMethod();
    for (int i = 0; (items != null) && (i < items.getLength()); i++)
    {
      context.setCurrentDataObject(items.getItem(i));
      Object value = _get(context, node, "value");
      out.startElement("option");
      out.writeAttribute("value", value);
      out.writeAttribute("selected", Boolean.valueOf((value != null) && value.equals(selected)));
      Object text = _get(context, node, "text");
      out.writeText((text == null) ? null : text.toString());
      out.endElement("option");
    }
    context.setCurrentDataObject(old);
  }

  /** A hidden "name:index:row" field, so that a posted block has as many rows as were shown. */
  static void rowIndex(RenderingContext context, UINode table, int r) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("input");
    out.writeAttribute("type", "hidden");
    out.writeAttribute("name", _get(context, table, "name") + ":index:" + r);
    out.writeAttribute("value", Integer.valueOf(r));
    out.endElement("input");
  }

  static Object flag(Object[] flags, int r)
  {
    return (r < flags.length) ? flags[r] : null;
  }

  static void _link(OutputMethod out, String href, String text) throws IOException
  {
    out.startElement("a");
    out.writeURIAttribute("href", href);
    out.writeText(text);
    out.endElement("a");
    out.writeText(" ");
  }

  static String _encode(Object value)
  {
    return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
  }

  static Object _get(RenderingContext context, UINode node, String name)
  {
    return node.getAttributeValue(context, AttributeKey.getAttributeKey(name));
  }
}
