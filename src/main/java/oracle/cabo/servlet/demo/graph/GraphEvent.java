/*
 * Handles the page events of a graph-editing demo by turning request parameters into changes on a
 * per-session graph and then choosing the next page to render. Each public handler gets the
 * session's UserData through _getUserData, which creates and seeds it on first access. UserData
 * holds the generation settings and the GraphState that wraps the SimpleGraph with its node
 * locations, statuses, focus and selection. Handlers change that shared state and then call one of
 * the _goto helpers, which set the target page on the EventResult and attach properties such as
 * graphAction, graphMessage or currentNode. Node IDs arrive as strings and are mapped back through
 * the shared ExampleGraphs.generator.
 */
package oracle.cabo.servlet.demo.graph;

import java.awt.Point;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.diagrammer.graph.Edge;
import oracle.cabo.ui.diagrammer.graph.GraphSelectionState;
import oracle.cabo.ui.diagrammer.graph.GraphState;
import oracle.cabo.ui.diagrammer.graph.Node;
import oracle.cabo.ui.diagrammer.graph.SimpleEdge;
import oracle.cabo.ui.diagrammer.graph.SimpleGraph;
import oracle.cabo.ui.diagrammer.graph.SimpleNode;

public class GraphEvent
{
  /**
   * Stores new generation settings and shows the graph page. The current graph is not rebuilt
   * here, so the new counts are used only when graph_newGraph next calls _setNewGraph. Parameters
   * are parsed and assigned one by one, so a NumberFormatException on a later one leaves the
   * earlier fields already changed.
   */
  public static EventResult graphPrefs_updatePrefs(BajaContext bc,
                                                   Page        page,
                                                   PageEvent   event)
  {
    UserData   userData = _getUserData(bc);
    GraphState gState   = userData.getGraphState();

    userData._nodes  = Integer.parseInt(event.getParameter("nodes"));
    userData._edges  = Integer.parseInt(event.getParameter("edges"));
    userData._loops  = Integer.parseInt(event.getParameter("loops"));

    int width        = Integer.parseInt(event.getParameter("width"));
    int height       = Integer.parseInt(event.getParameter("height"));

    userData._width  = width;
    userData._height = height;

    EventResult result = new EventResult();

    _gotoGraph(bc, page, event, result, gState, null);

    return result;
  }

  /**
   * Removes the node named by nodeID and also clears its selection flag, so the selection message
   * that _gotoGraph builds never refers to a node the graph no longer has.
   */
  public static EventResult deleteNode_delete(BajaContext bc,
                                              Page        page,
                                              PageEvent   event)
  {
    String nodeIDparam = event.getParameter("nodeID");
    Object nodeID      = ExampleGraphs.generator.convertStringToID(nodeIDparam);
    GraphState gState  = _getGraphState(bc);
    SimpleGraph graph  = _getGraph(gState);
    graph.removeNode(nodeID);
    gState.getGraphSelectionState().setNodeSelected(nodeID, false);

    EventResult result = new EventResult();

    _gotoGraph(bc, page, event, result, gState, null);

    return result;
  }

  /**
   * Reuses updateNode_init so the same currentNode data object is attached, then swaps only the
   * target page to deleteNode.
   */
  public static EventResult deleteNode_init(BajaContext bc,
                                            Page        page,
                                            PageEvent   event) throws Exception
  {
    EventResult result = updateNode_init(bc, page, event);

    result.setResult(new Page(page, "deleteNode"));

    return result;
  }

  /**
   * Opens the updateNode page for the node in nodeID without changing any graph state.
   */
  public static EventResult updateNode_init(BajaContext bc,
                                            Page        page,
                                            PageEvent   event)
  {
    String nodeIDparam = event.getParameter("nodeID");
    Object nodeID      = ExampleGraphs.generator.convertStringToID(nodeIDparam);
    GraphState gState  = _getGraphState(bc);

    EventResult result = new EventResult();

    _gotoUpdateNode(bc, page, event, result, gState, nodeID);

    return result;
  }

  /**
   * Applies the submitted form fields to an existing node, then returns to the graph page with
   * graphAction "update" so the update tool stays active.
   */
  public static EventResult updateNode_update(BajaContext bc,
                                              Page        page,
                                              PageEvent   event)
  {
    GraphState gState = _getGraphState(bc);
    SimpleGraph graph = _getGraph(gState);
    
    String nodeIDparam = event.getParameter("nodeID");
    Object nodeID      = ExampleGraphs.generator.convertStringToID(nodeIDparam);

    // The graph must hold SimpleNode instances here, or the cast throws ClassCastException.
    SimpleNode nd      = (SimpleNode)graph.getNode(nodeID);
    _updateNode(bc, event, nd);

    EventResult result = new EventResult();

    return _gotoGraph(bc, page, event, result, gState, "update");
  }

  /**
   * Creates a node under a fresh generator ID, fills it from the form and only then adds it to the
   * graph. Location and status live in GraphState keyed by ID, so _updateNode can set them before
   * the node is in the graph.
   */
  public static EventResult createNode_create(BajaContext bc,
                                              Page        page,
                                              PageEvent   event)
  {
    GraphState gState  = _getGraphState(bc);
    SimpleGraph graph  = _getGraph(gState);

    Object     newNodeID = ExampleGraphs.generator.getNext();
    SimpleNode nd        = new SimpleNode(newNodeID);

    _updateNode(bc, event, nd);
    graph.putNode(nd);

    EventResult result = new EventResult();

    _gotoGraph(bc, page, event, result, gState, "add");

    return result;
  }

  /**
   * Redisplays the graph with no action, so graphAction is null.
   */
  public static EventResult graph_null(BajaContext bc,
                                       Page        page,
                                       PageEvent   event)
  {
    EventResult result = new EventResult();

    GraphState gState  = _getGraphState(bc);
    _gotoGraph(bc, page, event, result, gState, null);

    return result;
  }

  /**
   * Replaces the session graph with a newly generated one built from the stored node, edge and
   * loop counts.
   */
  public static EventResult graph_newGraph(BajaContext bc,
                                           Page        page,
                                           PageEvent   event)
  {
    EventResult result = new EventResult();

    UserData   userData = _getUserData(bc);
    _setNewGraph(userData);
    GraphState gState   = userData.getGraphState();

    _gotoGraph(bc, page, event, result, gState, null);

    return result;
  }

  /**
   * Clears the whole selection when the tool changes, so nodes picked under one action (for
   * example a pending connect source) do not carry over into the next.
   */
  public static EventResult graph_changeAction(BajaContext bc,
                                               Page        page,
                                               PageEvent   event)
  {
    EventResult result = new EventResult();
    GraphState gState = _getGraphState(bc);
    String     action = event.getParameter("action");
    gState.getGraphSelectionState().selectNone();
    _gotoGraph(bc, page, event, result, gState, action);

    return result;
  }

  public static EventResult graph_cancel(BajaContext bc,
                                         Page        page,
                                         PageEvent   event)
  {
    EventResult result = new EventResult();

    GraphState gState = _getGraphState(bc);
    String     action = event.getParameter("action");
    // A null ID makes _toggleNodeSelection clear every selection instead of toggling one node.
    _toggleNodeSelection(gState, null);

    _gotoGraph(bc, page, event, result, gState, action);

    return result;
  }

  /**
   * Deletes every selected node in one call and then empties the selection, so no removed ID is
   * left selected.
   */
  public static EventResult graph_delete(BajaContext bc,
                                         Page        page,
                                         PageEvent   event)
  {
    EventResult result = new EventResult();

    GraphState gState = _getGraphState(bc);
    String     action = event.getParameter("action");

    GraphSelectionState sels = gState.getGraphSelectionState();
    SimpleGraph graph = _getGraph(gState);
    
    graph.removeNodes(sels.getSelectedNodeIDs());
    sels.selectNone();
    _gotoGraph(bc, page, event, result, gState, action);

    return result;
  }

  /**
   * Handles a click on empty canvas at (x, y). _gotoGraph runs first to set graphAction and
   * graphMessage. For "add", _gotoCreateNode then replaces the target page with createNode but
   * keeps those properties, and it passes the raw x and y strings. For "move", the first selected
   * node is placed at the point; for "refocus", the view focus moves there. Both coordinates are
   * parsed even for "add", so non-numeric input throws before any branch runs.
   */
  public static EventResult graph_canvas(BajaContext bc,
                                         Page        page,
                                         PageEvent   event)
  {
    EventResult result = new EventResult();
    GraphState gState  = _getGraphState(bc);
    String action      = event.getParameter("action");
    String xParam      = event.getParameter("x");
    String yParam      = event.getParameter("y");
    
    int x = Integer.parseInt(xParam);
    int y = Integer.parseInt(yParam);
    
    _gotoGraph(bc, page, event, result, gState, action);
    
    if ("add".equals(action))
    {
      _gotoCreateNode(bc, page, event, result, gState, xParam, yParam);
    }
    else if ("move".equals(action))
    {
      _moveNode(bc, page, event, result, gState, x, y);
    }
    else if ("refocus".equals(action))
    {
      gState.setFocus(x, y);
    }

    return result;
  }

  /**
   * Dispatches a click on a graph part according to the current tool. A click on node text always
   * opens the view page, whatever the action. Otherwise only clicks whose part is "node" change
   * anything: update opens the edit page, refocus centres on the node, delete toggles the node in
   * a multi-selection, connect pairs it with an earlier selected node, and move makes it the only
   * selection. Every path that does not return early ends on the graph page.
   */
  public static EventResult graph_click(BajaContext bc,
                                        Page        page,
                                        PageEvent   event)
  {
    EventResult result = new EventResult();
    GraphState gState  = _getGraphState(bc);
    String idParam     = event.getParameter("partID");
    Object id          = ExampleGraphs.generator.convertStringToID(idParam);
    String part        = event.getParameter("part");
    String action      = event.getParameter("action");

    if ("nodeText".equals(part))
    {
      // Always show details
      return _gotoViewNode(bc, page, event, result, gState, id, action);
    }
    if ("update".equals(action))
    {
      if ("node".equals(part))
      {
        return _gotoUpdateNode(bc, page, event, result, gState, id);
      }
    }
    else if ("refocus".equals(action))
    {
      if ("node".equals(part))
      {
        gState.setFocusNodeID(id);
      }
    }
    else if ("delete".equals(action))
    {
      if ("node".equals(part))
      {
        _toggleNodeSelection(gState, id);
      }
    }
    else if ("connect".equals(action))
    {
      if ("node".equals(part))
      {
        _connectNodes(bc, page, event, result, gState, id);
      }
    }
    else if ("move".equals(action))
    {
      if ("node".equals(part))
      {
        // Move doesn't support multiple node selection...
        _toggleNodeSelection(gState, null);
        // The selection was just cleared, so this toggle always selects the clicked node, even if
        // it was selected before.
        _toggleNodeSelection(gState, id);
      }
    }
    _gotoGraph(bc, page, event, result, gState, action);

    return result;
  }

  /**
   * Sets the focus point directly from the x and y offsets, the same effect as a refocus click on
   * the canvas.
   */
  public static EventResult graph_pan(BajaContext bc,
                                      Page        page,
                                      PageEvent   event)
  {
    EventResult result = new EventResult();
    GraphState gState  = _getGraphState(bc);
    String action      = event.getParameter("action");
    String xOff        = event.getParameter("x");
    String yOff        = event.getParameter("y");
    
    int    xOffset = Integer.parseInt(xOff);
    int    yOffset = Integer.parseInt(yOff);

    gState.setFocus(xOffset, yOffset);
    
    _gotoGraph(bc, page, event, result, gState, action);

    return result;
  }

  /**
   * Targets the graph page and builds graphMessage from the selection. It is null when nothing is
   * selected, the prefix plus the node's text when exactly one node is selected, and the prefix
   * plus the count otherwise. For example, three selected nodes give "Selected Node(s):3", with no
   * space after the colon.
   */
  private static EventResult _gotoGraph(BajaContext bc, 
                                        Page        page,
                                        PageEvent   event,
                                        EventResult result,
                                        GraphState  gState,
                                        String      action)
  {
    result.setResult(new Page(page, "graph"));
    result.setProperty("graphAction", action);
    
    String mes = null;
    Set sels = gState.getGraphSelectionState().getSelectedNodeIDs();
    int sz = sels.size();
    if (sz > 0)
    {
      mes = "Selected Node(s):";
      if (sz == 1)
      {
        Object selectedNode = sels.iterator().next();
        SimpleGraph     graph = _getGraph(gState);
        SimpleNode    node    = (SimpleNode)graph.getNode(selectedNode);
        mes += node.getText();
      }
      else
      {
        mes += sz;
      }
    }
    
    result.setProperty("graphMessage", mes);
    
    return result;
  }

  /**
   * Replaces the target page with createNode while keeping any properties already on the result,
   * and passes x and y on as given so the form can be prefilled.
   */
  private static EventResult _gotoCreateNode(BajaContext bc, 
                                             Page        page,
                                             PageEvent   event,
                                             EventResult result,
                                             GraphState  gState,
                                             Object      x,
                                             Object      y)
  {
    result.setResult(new Page(page, "createNode"));
    result.setProperty("x",x);
    result.setProperty("y",y);

    return result;
  }

  /**
   * Calls _gotoUpdateNode only to attach currentNode, then overrides the page with viewNode and
   * records the active tool, so leaving the view keeps the same action.
   */
  private static EventResult _gotoViewNode(BajaContext bc, 
                                            Page        page,
                                            PageEvent   event,
                                            EventResult result,
                                            GraphState  gState,
                                            Object      nodeID,
                                            String      graphAction)

  {
    _gotoUpdateNode(bc, page, event, result, gState, nodeID);
    result.setResult(new Page(page, "viewNode"));
    result.setProperty("graphAction", graphAction);
    return result;
  }

  /**
   * Wraps the node in NodeDObj, whose values are read only when the page renders, not when this
   * method runs.
   */
  private static EventResult _gotoUpdateNode(BajaContext bc, 
                                             Page        page,
                                             PageEvent   event,
                                             EventResult result,
                                             GraphState  gState,
                                             Object      nodeID)
  {
    SimpleGraph graph = _getGraph(gState);
    Node        node  = graph.getNode(nodeID);

    result.setResult(new Page(page, "updateNode"));
    result.setProperty("currentNode", new NodeDObj(node));

    return result;
  }

  /**
   * Exposes a node's fields to page bindings by key name. Any unknown key yields null.
   */
  private static final class NodeDObj
    implements DataObject
  {
    public NodeDObj(Node node)
    {
      _node = node;
    }

    /**
     * Text, description and ID come from the node itself. Location, status and type come from the
     * session's GraphState, found again through the rendering context, and are returned as
     * strings. nodeType is the 0 to 4 code from GraphUtils.getNodeType.
     */
    public Object selectValue(RenderingContext rc,
                              Object           key)
    {
      return ("nodeID".equals(key))      ? _node.getNodeID() :
             ("nodeText".equals(key))    ? _node.getText() :
             ("nodeDesc".equals(key))    ? _node.getDescription() :
             ("nodeX".equals(key)) ? String.valueOf(_getGraphState(rc).getNodeLocation(_node.getNodeID()).x) :
             ("nodeY".equals(key)) ? String.valueOf(_getGraphState(rc).getNodeLocation(_node.getNodeID()).y) :
             ("nodeStatus".equals(key)) ? String.valueOf(_getGraphState(rc).getNodeStatus(_node.getNodeID())) :
             ("nodeType".equals(key)) ? String.valueOf(GraphUtils.getNodeType(_node.getType())) :
             null;
    }

    private final Node _node;
  }

  /**
   * Copies form fields into the node and its GraphState entries. Type is a numeric string mapped
   * through GraphUtils.getNodeType(int), so "2" becomes TYPE_APPROVAL and an unknown number
   * becomes TYPE_VOTE. x and y are parsed before the node is touched, but type and status are
   * parsed after text and description are already set.
   */
  private static void _updateNode(BajaContext  bc,
                                  PageEvent event,
                                  SimpleNode nd)
  {
    GraphState gState = _getGraphState(bc);

    String text = event.getParameter("text");
    String type = event.getParameter("type");
    String status = event.getParameter("status");
    String desc = event.getParameter("desc");
    String xOff = event.getParameter("x");
    String yOff = event.getParameter("y");
    
    int    xOffset = Integer.parseInt(xOff);
    int    yOffset = Integer.parseInt(yOff);
    
    nd.setText(text);
    nd.setDescription(desc);
    nd.setType(GraphUtils.getNodeType(Integer.parseInt(type)));
    
    Object nodeID = nd.getNodeID();
    gState.setNodeLocation(nodeID, new Point(xOffset,yOffset));
    gState.setNodeStatus(nodeID, Integer.parseInt(status));
    
    // Focus moves to the node only when the focus parameter is exactly "yes".
    if ("yes".equals(event.getParameter("focus")))
    {
      gState.setFocusNodeID(nodeID);
    }
  }

  /**
   * Connects nodes in two clicks. With nothing selected, the clicked node becomes the selected
   * source. On the next click, the first selected ID from the iterator is deselected and an edge
   * with a fresh ID is added from it to the clicked node. Clicking the source node again therefore
   * just cancels the pending connection.
   */
  private static void _connectNodes(BajaContext bc,
                                    Page        page,
                                    PageEvent   event,
                                    EventResult result,
                                    GraphState  gState,
                                    Object      nodeID)
  {
    GraphSelectionState selState = gState.getGraphSelectionState();
    
    Iterator i = selState.getSelectedNodeIDs().iterator();
    if (i.hasNext())
    {
      Object src = i.next();
      selState.setNodeSelected(src, false);
      // Allow cycles, but not self-references
      if (!src.equals(nodeID))
      {
        Edge e = new SimpleEdge(ExampleGraphs.generator.getNext());
        SimpleGraph graph = _getGraph(gState);
        graph.putEdge(e, src, nodeID);
      }
    }
    else
    {
      selState.setNodeSelected(nodeID, true);
    }

  }
  
  /**
   * Moves only the first selected node returned by the iterator and leaves the selection as it is;
   * with nothing selected, nothing changes.
   */
  private static void _moveNode(BajaContext bc,
                                Page        page,
                                PageEvent   event,
                                EventResult result,
                                GraphState  gState,
                                int x,
                                int y)
  {
    Iterator i = gState.getGraphSelectionState().getSelectedNodeIDs().iterator();
    if (i.hasNext())
    {
      Object src = i.next();
      gState.setNodeLocation(src, new Point(x, y));
    }
  }
  
  /**
   * A null ID clears the whole selection; any other ID has its selected flag flipped.
   */
  private static void _toggleNodeSelection(GraphState  gState,
                                           Object      nodeID)
  {
    GraphSelectionState selState = gState.getGraphSelectionState();
    
    if (nodeID != null)
    {
      selState.toggleNodeSelected(nodeID);
    }
    else
    {
      selState.selectNone();
    }
  }
  
  /**
   * Used during rendering, where only the rendering context is at hand, to reach the same session
   * state as the event handlers.
   */
  private static GraphState _getGraphState(RenderingContext rc)
  {
    return _getGraphState(BajaRenderingContext.getBajaContext(rc));
  }
  
  private static GraphState _getGraphState(BajaContext bc)
  {
    UserData   userData = _getUserData(bc);
    return userData.getGraphState();
  }

  /**
   * Lazily creates the per-session UserData under the _KEY attribute. The same object is returned
   * on later calls, so changes made to it persist across requests in that session.
   */
  private static UserData _getUserData(BajaContext bc)
  {
    HttpSession sess = bc.getServletRequest().getSession();
    UserData userData = (UserData)sess.getAttribute(_KEY);
    if (userData == null)
    {
      userData = new UserData();
      
      SimpleGraph graph = _getExampleGraph();
      GraphState  gState = new GraphState(graph, null);
      // _gState must be set before _setNewGraph runs, because that method reads it through
      // getGraphState() and installs the generated graph into it.
      userData._gState = gState;
  
      sess.setAttribute(_KEY, userData);

      // Replaces the example graph with one generated from the default settings, which are 10
      // nodes, 2 edges and 0 loops.
      _setNewGraph(userData); // This initializes gState

    }
    
    return userData;
  }
  
  /**
   * Per-session settings and graph state. GraphEvent writes the private count and size fields
   * directly when preferences are updated.
   */
  public static final class UserData
  {
    public UserData() { }

    public GraphState getGraphState() { return _gState; }
    
    public int getNodes()  { return _nodes; }
    public int getEdges()  { return _edges; }
    public int getLoops()  { return _loops; }
    
    public int getWidth()  { return _width; }
    public int getHeight() { return _height; }

    private int _edges     = 2;
    private int _nodes     = 10;
    private int _loops     = 0;

    private int _width     = 500;
    private int _height    = 200;
    
    private GraphState _gState;
  }

  /**
   * Session attribute name under which UserData is stored.
   */
  private static String _KEY = "userData";
  /**
   * Generates a connected graph with a fresh root ID and installs it together with that root.
   * Layout runs after setGraph so it applies to the new graph, then the root is focused and some
   * nodes get random statuses.
   */
  private static void _setNewGraph(UserData userData)
  {
    GraphState  gState = userData.getGraphState();
    Object      rootID = ExampleGraphs.generator.getNext();
    SimpleGraph graph  = ExampleGraphs.createConnectedGraph(userData.getNodes(), userData.getEdges(), userData.getLoops(), ExampleGraphs.generator, rootID);
    
    gState.setGraph(graph, rootID);
    gState.doLayout();
    gState.setFocusNodeID(rootID);

    _setRandomNodeStatus(graph, gState);
  }

  /**
   * Draws an integer from 0 to 11 for each node and sets the status to that value plus one only
   * for 0, 1 or 2. Each node thus gets status 1, 2 or 3 with a chance of one in twelve each, and
   * about three quarters keep their current status.
   */
  private static void _setRandomNodeStatus(SimpleGraph graph,
                                           GraphState  gState)
  {
    Iterator nodes = graph.getNodeIDs().iterator();
    while (nodes.hasNext())
    {
      Object nodeID = nodes.next();
      int status = (int)(Math.random() * 12);
      if (status < 3)
      {
        gState.setNodeStatus(nodeID, status+1);
      }
    }
  }

  /**
   * Builds the fixed loop example graph; it serves only as the initial graph until _setNewGraph
   * replaces it.
   */
  private static SimpleGraph _getExampleGraph()
  {
    return ExampleGraphs.getGraph(ExampleGraphs.loop, ExampleGraphs.generator);
  }

  private static SimpleGraph _getGraph(GraphState gState)
  {
    return (SimpleGraph)gState.getGraph();
  }

}
