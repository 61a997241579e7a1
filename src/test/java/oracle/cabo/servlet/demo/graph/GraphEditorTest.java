/*
 * Serves the graph editor's .uix pages from src/main/webapp/diagram through a UIXServlet built
 * fresh before each test, with one fake session, so the graph that the first request creates
 * persists across the test's later requests. Tests find parts in the returned HTML by regular
 * expression: partID links and class="node " for nodes, <line elements for edges. One test also
 * walks a graph built by ExampleGraphs directly, outside the servlet.
 */
package oracle.cabo.servlet.demo.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.UIXServlet;
import oracle.cabo.ui.diagrammer.graph.DepthFirstWalk;
import oracle.cabo.ui.diagrammer.graph.Graph;
import oracle.cabo.ui.diagrammer.graph.SimpleGraph;

import org.junit.Before;
import org.junit.Test;

import testutil.Fake;

/** The graph editor's .uix pages, served by the page host as web.xml maps /diagram/*. */
public class GraphEditorTest
{
  private UIXServlet _servlet;
  private final HttpSession _session = Fake.session();

  /**
   * Runs before each test, so no graph or preference state leaks between tests through the
   * servlet.
   */
  @Before
  public void start() throws Exception
  {
    _servlet = new UIXServlet();
    _servlet.init(Fake.config(Fake.context("src/main/webapp/diagram")));
  }

  private String _get(String page, String... params) throws Exception
  {
    Fake.Response response = new Fake.Response();
    // Every page name gets a .uix suffix and is requested at the root of the diagram folder.
    _servlet.service(Fake.request(_session, "/" + page + ".uix", params), response.response);
    return response.text();
  }

  private static int _count(String html, String regex)
  {
    int n = 0;
    // The loop body is empty: each successful find bumps n, so the result is the number of
    // non-overlapping matches.
    for (Matcher m = Pattern.compile(regex).matcher(html); m.find(); n++);
    return n;
  }

  private static String _firstNodeID(String html)
  {
    // Returns the first partID in the page; the find result is not checked, so a page with no such
    // link makes group throw IllegalStateException.
    Matcher m = Pattern.compile("partID=(\\d+)").matcher(html);
    m.find();
    return m.group(1);
  }

  @Test
  public void newGraphHasThePreferredNodesAllReachable() throws Exception
  {
    assertTrue(_get("graph").contains(">Root</a>"));
    // The preferences posted to graphPrefs are held in the session and used by the next newGraph
    // event, which should draw six nodes.
    _get("graphPrefs", "event", "updatePrefs", "nodes", "6", "edges", "8", "loops", "0",
         "width", "500", "height", "200");
    assertEquals(6, _count(_get("graph", "event", "newGraph"), "class=\"node "));

    // The walk starts at the first node ID, and endWalk asserts that each node of the generated
    // graph was visited.
    final SimpleGraph graph = ExampleGraphs.createConnectedGraph(8, 0, 0, new IDGen(), "root");
    DepthFirstWalk walk = new DepthFirstWalk()
    {
      protected boolean process(Graph g, Object edgeID, Object nodeID, int depth)
      {
        return true;
      }

      protected void endWalk(Graph g)
      {
        for (Object id : graph.getNodeIDs())
          assertTrue("unreachable " + id, isVisited(id));
      }
    };
    walk.startWalk(graph, graph.getNodeIDs().iterator().next());
  }

  @Test
  public void addConnectAndDeleteOnTheCanvas() throws Exception
  {
    String other = _firstNodeID(_get("graph"));
    String create = _get("graph", "event", "canvas", "action", "add", "x", "120", "y", "260");
    assertTrue(create.contains("name=\"x\" value=\"120\"") && create.contains("value=\"260\""));
    String html = _get("createNode", "event", "create", "text", "Hello", "type", "2",
                       "status", "1", "desc", "", "x", "120", "y", "260");
    // The node posted at x 120, y 260 is expected at left 114, top 251 in the markup, offsets of 6
    // and 9 (120 - 6, 260 - 9).
    Matcher hello = Pattern.compile("left:114px;top:251px\"><a href=\"[^\"]*partID=(\\d+)")
                           .matcher(html);
    assertTrue(html, hello.find());
    String id = hello.group(1);
    // Edge count before connecting, so the checks below compare against it rather than a fixed
    // number.
    int edges = _count(html, "<line");

    // Two connect clicks are needed: the first on the new node, the second on the other node; the
    // pair should add one line starting at the new node's 120, 260.
    _get("graph", "event", "click", "partID", id, "part", "node", "action", "connect");
    html = _get("graph", "event", "click", "partID", other, "part", "node", "action", "connect");
    assertEquals(edges + 1, _count(html, "<line"));
    assertTrue(html.contains("<line x1=\"120\" y1=\"260\""));

    // The click selects the node for deletion and the delete event removes it with its edge, so
    // the line count returns to its earlier value.
    _get("graph", "event", "click", "partID", id, "part", "node", "action", "delete");
    html = _get("graph", "event", "delete", "action", "delete");
    // The trailing & keeps an ID from matching a longer ID that starts with the same digits.
    assertFalse(html.contains("partID=" + id + "&"));
    assertEquals(edges, _count(html, "<line"));
  }

  @Test
  public void deletePageAndBadPositionLeaveAWorkingGraph() throws Exception
  {
    String id = _firstNodeID(_get("graph"));
    // A pending move on the node precedes the request to the separate delete page.
    _get("graph", "event", "click", "partID", id, "part", "node", "action", "move");
    _get("deleteNode", "event", "delete", "nodeID", id);
    assertFalse(_get("graph").contains("partID=" + id + "&"));

    int nodes = _count(_get("graph"), "class=\"node ");
    try
    {
      _get("createNode", "event", "create", "text", "Bad", "type", "0", "status", "0",
           "desc", "", "x", "abc", "y", "10");
      // Reached only if no exception is thrown, failing the test.
      assertTrue("no error", false);
    }
    catch (NumberFormatException e)
    {
      // A non-numeric x escapes service as NumberFormatException, and the node count must be
      // unchanged afterwards.
      assertEquals(nodes, _count(_get("graph"), "class=\"node "));
    }
  }
}
