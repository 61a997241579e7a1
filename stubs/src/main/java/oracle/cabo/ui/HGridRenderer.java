// Stand-in for the HGrid renderer of oracle.cabo.ui: a hierarchical grid as a plain table.
package oracle.cabo.ui;

import java.io.IOException;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.io.OutputMethod;

/**
 * The tree whose top node (path "0") is the treeData, shown from the proxy's root: one row per
 * shown node, its "text" indented by depth after an Expand/Collapse link ("expand" event with
 * state, root and node) and a Focus link ("focus" event with root the node), then one cell per
 * indexed child with the node as the current data object. A node is expandable unless its
 * "expandable" is "no" and starts expanded when it is "expanded". Children are shown
 * "childBlockSize" (else the grid's blockSize) at a time, with Previous/Next links ("previous" and
 * "next" events). Expand All/Collapse All ("expandAll", "collapseAll") and a link to each ancestor
 * of the root come first. Every link names the grid's name as source.
 */
class HGridRenderer
{
  HGridRenderer(RenderingContext context, UINode grid)
  {
    _context = context;
    _grid = grid;
    _out = context.getOutputMethod();
    Object proxy = TableParts._get(context, grid, "proxy");
    _proxy = (proxy instanceof ClientStateHGridDataProxy) ? (ClientStateHGridDataProxy) proxy
                                                          : new ClientStateHGridDataProxy();
    _source = "&source=" + TableParts._encode(TableParts._get(context, grid, "name"));
  }

  void render() throws IOException
  {
    String root = _proxy.getRoot();
    DataObject node = BeanAdapterUtils.getAdapter(TableParts._get(_context, _grid, "treeData"));
    String[] steps = root.split("\\.");
    String path = "0";
    _out.startElement("div");
    _out.writeAttribute("class", "hGrid");
    String state = _proxy.getState(root, _expanded(node, root), 0);
    _link("expandAll", state, root, null, "Expand All");
    _link("collapseAll", state, root, null, "Collapse All");
    for (int i = 1; (node != null) && (i < steps.length); i++)
    {
      _link("focus", state, path, null, _text(node));
      node = _child(node, Integer.parseInt(steps[i]));
      path = path + "." + steps[i];
    }
    _out.startElement("table");
    _out.writeAttribute("border", "1");
    if (node != null)
      _row(node, root, 0);
    _out.endElement("table");
    _out.endElement("div");
  }

  private void _row(DataObject node, String path, int depth) throws IOException
  {
    DataObjectList children = _children(node);
    boolean expanded = _expanded(node, path);
    _out.startElement("tr");
    _out.startElement("td");
    _out.writeAttribute("style", "padding-left:" + (2 * depth) + "em");
    if (children != null)
      _link("expand", _proxy.getState(path, expanded, 0), _proxy.getRoot(), path,
            expanded ? "Collapse" : "Expand");
    _out.writeText(_text(node));
    _out.writeText(" ");
    _link("focus", _proxy.getState(path, expanded, 0), path, null, "Focus");
    _out.endElement("td");
    DataObject old = _context.getCurrentDataObject();
    _context.setCurrentDataObject(node);
    for (int c = 0; c < _grid.getIndexedChildCount(_context); c++)
    {
      _out.startElement("td");
      _grid.getIndexedChild(_context, c).render(_context);
      _out.endElement("td");
    }
    _context.setCurrentDataObject(old);
    _out.endElement("tr");
    if (!expanded || (children == null))
      return;
    Object size = node.selectValue(_context, "childBlockSize");
    if (size == null)
      size = TableParts._get(_context, _grid, "blockSize");
    int block = (size == null) ? children.getLength() : Integer.parseInt(size.toString());
    int start = Math.min(_proxy.getStart(path), Math.max(0, children.getLength() - 1));
    String state = _proxy.getState(path, true, block);
    if (start > 0)
      _windowLink("previous", state, path, depth);
    for (int i = start; (i < start + block) && (i < children.getLength()); i++)
      _row(children.getItem(i), path + "." + i, depth + 1);
    if (start + block < children.getLength())
      _windowLink("next", state, path, depth);
  }

  private void _windowLink(String event, String state, String path, int depth) throws IOException
  {
    _out.startElement("tr");
    _out.startElement("td");
    _out.writeAttribute("style", "padding-left:" + (2 * depth + 2) + "em");
    _link(event, state, _proxy.getRoot(), path, "previous".equals(event) ? "Previous" : "Next");
    _out.endElement("td");
    _out.endElement("tr");
  }

  private void _link(String event, String state, String root, String node, String text)
    throws IOException
  {
    TableParts._link(_out, "?event=" + event + _source + "&state=" + TableParts._encode(state)
                           + "&root=" + root + ((node == null) ? "" : "&node=" + node), text);
  }

  private boolean _expanded(DataObject node, String path)
  {
    return (node != null) && (_children(node) != null) &&
           _proxy.isExpanded(path, "expanded".equals(node.selectValue(_context, "expandable")));
  }

  private DataObjectList _children(DataObject node)
  {
    if ("no".equals(node.selectValue(_context, "expandable")))
      return null;
    Object nodes = BeanAdapterUtils.getAdapter(node.selectValue(_context, "nodes"));
    return (nodes instanceof DataObjectList) ? (DataObjectList) nodes : null;
  }

  /** Child i of a node: item i of its "nodes", or its "nodes" when that is one node (i 0). */
  private DataObject _child(DataObject node, int i)
  {
    Object nodes = BeanAdapterUtils.getAdapter(node.selectValue(_context, "nodes"));
    if (nodes instanceof DataObjectList)
      return (i < ((DataObjectList) nodes).getLength()) ? ((DataObjectList) nodes).getItem(i) : null;
    return (i == 0) ? (DataObject) nodes : null;
  }

  private String _text(DataObject node)
  {
    Object text = node.selectValue(_context, "text");
    return (text == null) ? null : text.toString();
  }

  private final RenderingContext _context;
  private final UINode _grid;
  private final OutputMethod _out;
  private final ClientStateHGridDataProxy _proxy;
  private final String _source;
}
