// Stand-in for the renderer of the graph diagram of oracle.cabo.ui.diagrammer: nodes as positioned links, edges as SVG lines.
package oracle.cabo.ui.diagrammer.graph;

import java.awt.Point;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Draws the "graphState" in a view of "width" x "height" pixels centred on the focus (never left
 * or above the diagram's origin). A click on the canvas (the image "source") sends event "canvas"
 * with the diagram's x and y; a node's mark and text send event "click" with partID, part "node"
 * or "nodeText"; pan links send event "pan" with the new focus; each with the "action" (mode).
 */
public class GraphRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    GraphState state = (GraphState) _get(context, node, "graphState");
    if (state == null)
      return;
    Graph graph = state.getGraph();
    int width = _int(_get(context, node, "width"), 500);
    int height = _int(_get(context, node, "height"), 200);
    Object action = _get(context, node, "action");
    Point focus = state.getFocus();
    if (focus == null)
      focus = new Point(width / 2, height / 2);
    int left = Math.max(0, focus.x - width / 2), top = Math.max(0, focus.y - height / 2);
    int planeWidth = left + width, planeHeight = top + height;
    for (Object nodeID : graph.getNodeIDs())
    {
      Point p = state.getNodeLocation(nodeID);
      planeWidth = Math.max(planeWidth, p.x + 150);
      planeHeight = Math.max(planeHeight, p.y + 40);
    }

    OutputMethod out = context.getOutputMethod();
    out.startElement("div");
    out.writeAttribute("class", "graph");
    _pan(context, "Pan left", focus.x - width / 2, focus.y, action);
    _pan(context, "Pan right", focus.x + width / 2, focus.y, action);
    _pan(context, "Pan up", focus.x, focus.y - height / 2, action);
    _pan(context, "Pan down", focus.x, focus.y + height / 2, action);
    out.startElement("div");
    out.writeAttribute("style", "position:relative;overflow:auto;border:1px solid gray;width:"
                       + width + "px;height:" + height + "px");
    out.startElement("div");
    out.writeAttribute("style", "position:absolute;left:" + -left + "px;top:" + -top + "px;width:"
                       + planeWidth + "px;height:" + planeHeight + "px");

    out.startElement("form");
    out.writeAttribute("method", "get");
    out.writeURIAttribute("action", _url(context, null, null));
    _hidden(out, "event", "canvas");
    if (action != null)
      _hidden(out, "action", action);
    out.startElement("input");
    out.writeAttribute("type", "image");
    out.writeURIAttribute("src", _get(context, node, "source"));
    out.writeAttribute("alt", "canvas");
    out.writeAttribute("style", "position:absolute;left:0;top:0;width:" + planeWidth
                       + "px;height:" + planeHeight + "px");
    out.endElement("input");
    out.endElement("form");

    out.startElement("svg");
    out.writeAttribute("width", Integer.valueOf(planeWidth));
    out.writeAttribute("height", Integer.valueOf(planeHeight));
    out.writeAttribute("style", "position:absolute;left:0;top:0;pointer-events:none");
    for (Object edgeID : graph.getEdgeIDs())
    {
      Point a = state.getNodeLocation(graph.getSourceNodeID(edgeID));
      Point b = state.getNodeLocation(graph.getDestinationNodeID(edgeID));
      if (a.equals(b))
      {
        out.startElement("circle");
        out.writeAttribute("cx", Integer.valueOf(a.x));
        out.writeAttribute("cy", Integer.valueOf(a.y - 12));
        out.writeAttribute("r", "12");
        out.writeAttribute("fill", "none");
        out.writeAttribute("stroke", "gray");
        out.endElement("circle");
      }
      else
      {
        out.startElement("line");
        out.writeAttribute("x1", Integer.valueOf(a.x));
        out.writeAttribute("y1", Integer.valueOf(a.y));
        out.writeAttribute("x2", Integer.valueOf(b.x));
        out.writeAttribute("y2", Integer.valueOf(b.y));
        out.writeAttribute("stroke", "gray");
        out.endElement("line");
      }
      String text = graph.getEdge(edgeID).getText();
      if (text != null)
      {
        out.startElement("text");
        out.writeAttribute("x", Integer.valueOf((a.x + b.x) / 2));
        out.writeAttribute("y", Integer.valueOf((a.y + b.y) / 2));
        out.writeAttribute("font-size", "10");
        out.writeText(text);
        out.endElement("text");
      }
    }
    out.endElement("svg");

    for (Object nodeID : graph.getNodeIDs())
    {
      Node n = graph.getNode(nodeID);
      Point p = state.getNodeLocation(nodeID);
      boolean selected = state.getGraphSelectionState().isNodeSelected(nodeID);
      out.startElement("span");
      out.writeAttribute("class", "node status" + state.getNodeStatus(nodeID)
                         + (selected ? " selected" : ""));
      out.writeAttribute("style", "position:absolute;white-space:nowrap;left:" + (p.x - 6)
                         + "px;top:" + (p.y - 9) + "px"
                         + (selected ? ";background:yellow" : "")
                         + (nodeID.equals(state.getFocusNodeID()) ? ";font-weight:bold" : ""));
      _link(context, "\u25a0", _click(context, nodeID, "node", action), n.getType());
      out.writeText(" ");
      _link(context, n.getText(), _click(context, nodeID, "nodeText", action), n.getDescription());
      out.endElement("span");
    }
    out.endElement("div");
    out.endElement("div");
    out.endElement("div");
  }

  private static void _pan(RenderingContext context, String text, int x, int y, Object action)
    throws IOException
  {
    Map<String, Object> params = new LinkedHashMap<String, Object>();
    params.put("x", Integer.valueOf(x));
    params.put("y", Integer.valueOf(y));
    if (action != null)
      params.put("action", action);
    _link(context, text, _url(context, "pan", params), null);
    context.getOutputMethod().writeText(" ");
  }

  private static String _click(RenderingContext context, Object nodeID, String part, Object action)
  {
    Map<String, Object> params = new LinkedHashMap<String, Object>();
    params.put("partID", nodeID);
    params.put("part", part);
    if (action != null)
      params.put("action", action);
    return _url(context, "click", params);
  }

  /** The URL of the page being rendered, with the event and its parameters. */
  private static String _url(RenderingContext context, String event, Map params)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    return (event == null) ? bc.getPageEncoder().encodePageURL(page)
                           : bc.getPageEncoder().encodePageAndEvent(true, page, event, params);
  }

  private static void _link(RenderingContext context, String text, String url, Object title)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    out.writeURIAttribute("href", url);
    out.writeAttribute("title", title);
    out.writeText(text);
    out.endElement("a");
  }

  private static void _hidden(OutputMethod out, String name, Object value) throws IOException
  {
    out.startElement("input");
    out.writeAttribute("type", "hidden");
    out.writeAttribute("name", name);
    out.writeAttribute("value", value);
    out.endElement("input");
  }

  private static int _int(Object value, int defaultValue)
  {
    return (value == null) ? defaultValue : Integer.parseInt(value.toString());
  }

  private static Object _get(RenderingContext context, UINode node, String name)
  {
    return node.getAttributeValue(context, AttributeKey.getAttributeKey(name));
  }
}
