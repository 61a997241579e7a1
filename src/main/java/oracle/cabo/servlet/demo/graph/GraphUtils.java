/*
 * Helpers that fill a SimpleGraph with randomly typed nodes, random edges and self-loops, map node
 * types to and from integer codes 0 to 4, and link unreachable nodes back into the graph. Random
 * choices come from Math.random, and every new node or edge ID comes from the IDGen passed in.
 * connectGraph runs a depth-first walk from the first node ID. When the walk ends, each node it
 * did not reach gets an edge from a randomly chosen earlier node in the ID array.
 */
package oracle.cabo.servlet.demo.graph;

import oracle.cabo.ui.diagrammer.graph.DepthFirstWalk;
import oracle.cabo.ui.diagrammer.graph.Edge;
import oracle.cabo.ui.diagrammer.graph.Graph;
import oracle.cabo.ui.diagrammer.graph.GraphWalk;
import oracle.cabo.ui.diagrammer.graph.Node;
import oracle.cabo.ui.diagrammer.graph.SimpleEdge;
import oracle.cabo.ui.diagrammer.graph.SimpleGraph;
import oracle.cabo.ui.diagrammer.graph.SimpleNode;

public class GraphUtils
{

  /**
   * Adds the given number of nodes, each with the next generator ID, a random type and the text
   * "Node:" followed by its ID.
   */
  public static void addNodes(SimpleGraph graph, 
                              int         nodes,
                              IDGen       gen)
  {
    for (int i = 0; i < nodes; i++)
    {
      Object     nodeID = gen.getNext();
      SimpleNode nd     = createNode(nodeID);
      graph.putNode(nd);
    }
  }
  
  /**
   * Treats edges as a number of attempts, not a number of edges to add. An attempt is dropped when
   * both random picks land on the same index or when the pair is already linked in either
   * direction, so fewer edges than requested may be added. With zero nodes, both indexes are 0 and
   * every attempt is skipped; with one node, the same happens.
   */
  public static void addEdges(SimpleGraph graph, 
                              int         edges,
                              IDGen       gen)
  {
    Object[] nodeIDs = graph.getNodeIDs().toArray();
    int      sz      = nodeIDs.length;
    for (int i = 0; i < edges; i++)
    {
      int sindex = (int)(sz * Math.random());
      int dindex = (int)(sz * Math.random());
      if (sindex == dindex)
      {
        continue;
      }
      Object source = nodeIDs[sindex];
      Object dest   = nodeIDs[dindex];
      // Skip pairs that are already connected in either direction
      if (!graph.isConnected(source, dest) &&
          !graph.isConnected(dest, source))
      {
        Edge edge = createEdge(gen.getNext());
        graph.putEdge(edge, source, dest);
      }
    }
  }

  /**
   * Adds self-loops on randomly chosen nodes, and the same node may be picked more than once. A
   * positive loops count needs at least one node, since index 0 of the array is read.
   */
  public static void addLoops(SimpleGraph graph, 
                              int         loops,
                              IDGen       gen)
  {
    Object[] nodeIDs = graph.getNodeIDs().toArray();
    int      sz      = nodeIDs.length;
    for (int i = 0; i < loops; i++)
    {
      int sindex = (int)(sz * Math.random());
      Object node = nodeIDs[sindex];
      Edge edge = createEdge(gen.getNext());
      graph.putEdge(edge, node, node);
    }
  }

  public static SimpleNode createNode(Object nodeID)
  {
    SimpleNode nd = new SimpleNode(nodeID);
    // (int)(5 * Math.random()) gives 0 to 4, which covers all five types with equal chance.
    nd.setType(getNodeType((int)(5 * Math.random())));
    nd.setText("Node:" + nodeID);
    return nd;
  }
  
  /**
   * Codes 1 to 4 map to the named types; any other value, including 0 and negative numbers, yields
   * TYPE_VOTE.
   */
  public static Object getNodeType(int type)
  {
    switch (type)
    {
      case 1: return Node.TYPE_NOTIFICATION_FYI;
      case 2: return Node.TYPE_APPROVAL;
      case 3: return Node.TYPE_ASSIGNMENT;
      case 4: return Node.TYPE_NOTIFICATION_RSVP;
      default: return Node.TYPE_VOTE;
    }
  }
  
  /**
   * Compares by reference against the Node type constants. An unknown value or null returns 0, the
   * same code as TYPE_VOTE, so a round trip through both methods is exact only for codes 0 to 4.
   */
  public static int getNodeType(Object type)
  {
    return (type == Node.TYPE_VOTE) ? 0 :
           (type == Node.TYPE_NOTIFICATION_FYI) ? 1 :
           (type == Node.TYPE_APPROVAL) ? 2 :
           (type == Node.TYPE_ASSIGNMENT) ? 3 :
           (type == Node.TYPE_NOTIFICATION_RSVP) ? 4 : 0;
  }

  public static SimpleEdge createEdge(Object edgeID)
  {
    SimpleEdge e = new SimpleEdge(edgeID);
    // About 15 percent of edges get the label "Edge:" followed by their ID; the rest have no text.
    if (Math.random() < .15) e.setText("Edge:" + edgeID);
    return e;
  }

  /**
   * Using the passed id generator, attaches every node that is not
   * reachable from the first node to a randomly chosen earlier node
   * with a new edge.
   * 
   * @param graph graph to process
   * @param gen   id generator used to generate ids for new edges
   */
  public static void connectGraph(SimpleGraph graph, IDGen gen)
  {
    // The walk starts at the first ID in the node set's iteration order; an empty graph makes
    // next() throw NoSuchElementException.
    new Connector(gen).startWalk(graph, 
                                 graph.getNodeIDs().iterator().next());
  }

  private static final class Connector
    extends DepthFirstWalk
  {
    public Connector(IDGen gen)
    {
      _gen = gen;
    }

    /**
     * Does nothing per step and returns true; all linking happens in endWalk.
     */
    protected boolean process(Graph  g,
                              Object edgeID,
                              Object nodeID,
                              int    depth)
    {
      return true;
    }

    protected void endWalk(Graph graph)
    {
      SimpleGraph g = (SimpleGraph) graph;

      Object[] nodeIDs = g.getNodeIDs().toArray();

      // isVisited is not updated when an edge is added, so every node the walk missed gets its own
      // incoming edge, even if an earlier new edge already reaches it.
      for (int i = 0; i < nodeIDs.length; i++)
      {
        Object nodeID = nodeIDs[i];
        if (!isVisited(nodeID))
        {
          _connect(g, nodeIDs, i);
        }
      }
      // The parent endWalk runs only after all the new edges have been added.
      super.endWalk(g);
    }

    private void _connect(SimpleGraph graph,
                          Object[]    nodeIDs,
                          int         nodeIndex)
    {
      // Connect by pointing to a randomly selected previous
      // node in the list, connectivity between previous
      // or 'rest' nodes isn't important
      int index = (int) (nodeIndex * Math.random());
      // The source index ranges from 0 to nodeIndex - 1; for example, nodeIndex 4 picks one of
      // indexes 0 to 3. For nodeIndex 0 the index is 0, which gives a self-loop.
      Edge edge = GraphUtils.createEdge(_gen.getNext());
      graph.putEdge(edge, nodeIDs[index], nodeIDs[nodeIndex]);
    }

    private final IDGen _gen;
  }

}
