/*
 * Builds SimpleGraph instances for the graph demo, either at random through GraphUtils or from
 * fixed adjacency tables. The random builders make a connected graph or a tree, each hung from a
 * node with a caller-given root id. Each table is an int[][] whose row i lists the target indices
 * of edges leaving node i, and getGraph turns a table into nodes and edges, drawing each edge id
 * from the IDGen passed in. The public generator field offers one IDGen that callers can share.
 */
package oracle.cabo.servlet.demo.graph;

import java.util.Set;

import oracle.cabo.ui.diagrammer.graph.Edge;
import oracle.cabo.ui.diagrammer.graph.SimpleEdge;
import oracle.cabo.ui.diagrammer.graph.SimpleGraph;
import oracle.cabo.ui.diagrammer.graph.SimpleNode;

/**
 * Example graphs for the graph demo.
 */
final class ExampleGraphs
{
  /**
   * Shared id generator.
   */
  public static final IDGen generator = new IDGen();

  /**
   * Creates an example connected graph.
   */
  public static SimpleGraph createConnectedGraph(int nodes, int edges, int loops, IDGen gen,
                                           Object rootID)
  {
    // Asks GraphUtils for one node fewer than requested, since the root added next makes up the
    // count. The later steps run in order on the growing graph: edges, then connecting, then
    // loops.
    SimpleGraph graph = new SimpleGraph();
    
    // 1. Create node list.
    GraphUtils.addNodes(graph, nodes - 1, gen);

    // 2. Add root node dude ...
    SimpleNode nd = _createRoot(rootID);
    // The root goes in before any edges are added, so it is among the nodes that the edge, connect
    // and loop steps work on.
    graph.putNode(nd);
    
    // 3. Add edges
    GraphUtils.addEdges(graph, edges, gen);

    // 4. Connect them
    GraphUtils.connectGraph(graph, gen);

    // 5. Add loops
    GraphUtils.addLoops(graph, loops, gen);
    
    return graph;
  }

  /**
   * Gives the root the caller's id and fixed Root text and description; both random builders use
   * it, so the root looks the same in either graph.
   */
  private static SimpleNode _createRoot(Object rootID)
  {
    SimpleNode nd = new SimpleNode(rootID);
    nd.setText("Root");
    nd.setDescription("Root Node");
    return nd;
  }

  /**
   * Creates a tree with varying depths.
   */
  public static SimpleGraph createTree(int nodes, IDGen gen, Object rootID)
  {
    SimpleGraph graph = new SimpleGraph();
    
    // 1. Create node list.
    GraphUtils.addNodes(graph, nodes, gen);
    // Copies the generated ids into an array with one extra slot and stores the root id there, so
    // objs[sz] stands for the root. The root node itself is added only below, so it is not part of
    // this set.
    Set s = graph.getNodeIDs();
    int sz = s.size();
    Object[] objs = new Object[sz + 1];
    s.toArray(objs);
    objs[sz] = rootID;

    // Add root node dude ...
    SimpleNode nd = _createRoot(rootID);

    graph.putNode(nd);

    // 2. Create "Tree" edges
    for (int i = sz - 1; i >= 0; i--)
    {
      Object subnode = objs[i];

      // Link the node to a random parent with a higher index (or the root).
      int parentIndex = sz - (int)(Math.random() * (sz - i));
      Object parent = objs[parentIndex];
      Edge edge = GraphUtils.createEdge(gen.getNext());
      graph.putEdge(edge, parent, subnode);
    }
    
    return graph;
  }
  
  /**
   * Convert from the "gr" format to use our graph
   */
  public static SimpleGraph getGraph(int[][] g, IDGen gen)
  {
    // Makes one node per table row; row i is then matched to nodes[i], the i-th id in the set's
    // iteration order, so which generated node plays which row follows that order.
    int sz = g.length;
    SimpleGraph gr = new SimpleGraph();
    GraphUtils.addNodes(gr, sz, gen);
    Object[] nodes = gr.getNodeIDs().toArray();
    
    for (int i = 0; i < sz; i++)
    {
      int[] edges = g[i];

      // Each listed index must be below the row count. A row may list its own index, as row 2 of
      // loop does, which yields a self-edge, and every entry gets a fresh edge id.
      for (int j = 0; j < edges.length; j++)
      {
        Edge edge = new SimpleEdge(gen.getNext());
        gr.putEdge(edge, nodes[i], nodes[edges[j]]);
      }
    }
    
    return gr;
  }

  /**
   * A simple loop.
   */
  public static int[][] loop = 
  {  
    new int[] { 1 },  
    new int[] { 2 },  
    new int[] { 0, 2 }
  };

  /**
   * Two multi-edges between nodes.
   */
  public static int[][] multiEdge = 
  {  
    new int[] { 1 },  
    new int[] { 2 },  
    new int[] { 0, 1 }
  };
  
  /**
   * gr1
   */
  private static int[][] _gr1 = 
  { 
    new int[] { 1 }, // 0 
    new int[] { 2, 3 }, // 1 
    new int[] { 4, 9 }, // 2
    new int[] { 5, 6 }, // 3
    new int[] { 7 }, // 4
    new int[] { 2, 7 }, // 5
    new int[] { 1 }, // 6
    new int[] { 8, 9 }, // 7
    new int[] { 10 }, // 8
    new int[] { 10 }, // 9
    new int[] { } // 10
  };
  
  /**
   * gr2
   */
  private static int[][] _gr2 = 
  { 
    new int[] { 1, 2, 6, 7 }, // 0
    new int[] { 3 }, // 1
    new int[] {}, // 2
    new int[] { 4, 5 }, // 3
    new int[] { 6 }, // 4
    new int[] { 8 }, // 5
    new int[] { 9 }, // 6
    new int[] { 8 }, // 7
    new int[] {}, // 8
    new int[] {} // 9
  };
  
  /**
   * gr3
   */
  private static int[][] _gr3 = 
  { 
    new int[] { 1, 2 }, // 0 
    new int[] { 2 }, // 1 
    new int[] { } // 2 
 };
  
  /**
   * Ten nodes and 14 edges; node 8 is a sink, and edges back to 0, 1 and 3 close cycles such as 0
   * to 4 to 6 to 0.
   */
  public static int[][] edgeXedge1 =
  { 
    new int[] { 1, 3, 4 },
    new int[] { 2 },
    new int[] { 7 },
    new int[] { 5 },
    new int[] { 2, 6 },
    new int[] { 8, 9 },
    new int[] { 0 },
    new int[] { 8 },
    new int[] { },
    new int[] { 1, 3 }
  };

  /**
   * Ten nodes and 13 edges; nodes 6 and 7 are sinks, and node 9 leads back to 0, closing the cycle
   * 0, 1, 5, 9.
   */
  public static int[][] edgeXedge2 = 
  { 
    new int[] { 1, 2, 7 },
    new int[] { 5 },
    new int[] { 3 },
    new int[] { 4 },
    new int[] { 1 },
    new int[] { 6, 8, 9 },
    new int[] { },
    new int[] { },
    new int[] { 7 },
    new int[] { 7, 0 }
  };

  /**
   * Aka directed tree ...
   */
  public static int[][] tree = 
  { 
    new int[] { 1, 2, 3, 4 }, // 0
    new int[] { }, // 1
    new int[] { 6, 7, 12, 14, 17 }, // 2
    new int[] { 5, 10 }, // 3
    new int[] { 9 }, // 4
    new int[] { 16 }, // 5
    new int[] { 8 }, // 6
    new int[] { }, // 7
    new int[] { 15 }, // 8
    new int[] { 11, 13 }, // 9
    new int[] { }, // 10
    new int[] { }, // 11
    new int[] { 18 }, // 12
    new int[] { }, // 13
    new int[] { }, // 14
    new int[] { }, // 15
    new int[] { }, // 16
    new int[] { }, // 17
    new int[] { 19 }, // 18
    new int[] { } // 19
  };

  // Bent Elbow
  public static int[][] bentElbow =
  {
    new int[] { 1, 2, 7 },
    new int[] { 4 },
    new int[] { 3, 8 },
    new int[] { 5 },
    new int[] { 1, 6 },
    new int[] { },
    new int[] { 9 },
    new int[] { 5 },
    new int[] { },
    new int[] { }
  };

  // The Non-Stop-Punch
  public static int[][] nonStopPunch = 
  { 
    new int[] { 1, 2, 3, 5, 14 }, // 0
    new int[] { 4, 15 }, // 1
    new int[] { 7, 10 }, // 2
    new int[] { 1, 8, 9 }, // 3
    new int[] { 7, 6 }, // 4
    new int[] { 12 }, // 5
    new int[] { 13 }, // 6
    new int[] { }, // 7
    new int[] { 11, 16 }, // 8
    new int[] { 18 }, // 9
    new int[] { }, // 10
    new int[] { 19 }, // 11
    new int[] { 17 }, // 12
    new int[] { 7 }, // 13
    new int[] { }, // 14
    new int[] { }, // 15
    new int[] { 17 }, // 16
    new int[] { 5 }, // 17
    new int[] { }, // 18
    new int[] { } // 19
  };

  // HR Graph
  public static int[][] hrpromo = 
  { 
    new int[] { 1 }, // 0
    new int[] { 3, 4, 5 }, // 1
    new int[] { 9 }, // 2
    new int[] { 2 }, // 3
    new int[] { 1, 10, 5, 3 }, // 4
    new int[] { 12 }, // 5
    new int[] { 7, 8 }, // 6
    new int[] { 13, 18 }, // 7
    new int[] { 14 }, // 8
    new int[] { }, // 9
    new int[] { 4, 3, 11, 5 }, // 10
    new int[] { 3, 10, 5, 6 }, // 11
    new int[] { 13 }, // 12
    new int[] { }, // 13
    new int[] { 15, 17 }, // 14
    new int[] { 16 }, // 15
    new int[] { }, // 16
    new int[] { 16, 18 }, // 17
    new int[] { } // 18
  };

  /**
   * HR Graph
   */
  public static int[][] hrjob =
  {
    new int[] { 1 },
    new int[] { 2 },
    new int[] { 3, 5 },
    new int[] { },
    new int[] { 3 },
    new int[] { 4, 8 },
    new int[] { 3 },
    new int[] { 9 },
    new int[] { 7, 12 },
    new int[] { 10 },
    new int[] { 6 },
    new int[] { 10 },
    new int[] { 9, 11 },
  };

  /**
   * Acyclic: node 2 is reached from 1 directly and through 3, then fans out to 4 through 10, each
   * of which leads to one leaf among 11 through 17.
   */
  public static int[][] glgis =
  {
    new int[] { 1 },
    new int[] { 2, 3 },
    new int[] { 4, 5, 6, 7, 8, 9, 10 },
    new int[] { 2 },
    new int[] { 11 },
    new int[] { 12 },
    new int[] { 13 },
    new int[] { 14 },
    new int[] { 15 },
    new int[] { 16 },
    new int[] { 17 },
    new int[] { },
    new int[] { },
    new int[] { },
    new int[] { },
    new int[] { },
    new int[] { },
    new int[] { },
  };

  /**
   * Acyclic: node 1 splits into 2, 3 and 4, which all rejoin at 5 before the single sink 6.
   */
  public static int[][] faacgen =
  { 
    new int[] { 1 },
    new int[] { 2, 3, 4 },
    new int[] { 5 },
    new int[] { 5 },
    new int[] { 5 },
    new int[] { 6 },
    new int[] { },
  };

  /**
   * Twenty nodes with cycles such as 5, 7, 10, 11, 6 and back to 5; nodes 2, 3 and 19 are the only
   * sinks.
   */
  public static int[][] apinvapprv =
  {
    new int[] { 1 },
    new int[] { 4, 2, 3 },
    new int[] { },
    new int[] { },
    new int[] { 5 },
    new int[] { 7, 8 },
    new int[] { 5 },
    new int[] { 10 },
    new int[] { 9, 16 },
    new int[] { 14 },
    new int[] { 11 },
    new int[] { 6 },
    new int[] { 11 },
    new int[] { 12 },
    new int[] { 13, 15 },
    new int[] { 18 },
    new int[] { 17 },
    new int[] { 19 },
    new int[] { 19 },
    new int[] { },
  };

  /**
   * Worst case for testing -- Spaghetti
   */
  public static int[][] worstCase =
  {
    new int[] { 1, },   // 0
    new int[] { 2, 11 },  // 1
    new int[] { 3, 12 },  // 2
    new int[] { 4, 12 },  // 3
    new int[] { 5, 14 },  // 4
    new int[] { 6, 14, 16 },  // 5
    new int[] { 7, 17 },  // 6
    new int[] { 8 },    // 7
    new int[] { 9 },    // 8
    new int[] { 10 },   // 9
    new int[] { },    // 10
    new int[] { },    // 11
    new int[] { 18, 19 },   // 12
    new int[] { 3, 4 },   // 13
    new int[] { 21, 15 },   // 14
    new int[] { },    // 15
    new int[] { },    // 16
    new int[] { },    // 17
    new int[] { 25 },   // 18
    new int[] { 18, 20 },   // 19
    new int[] { 21, 26 },   // 20
    new int[] { 13, 12, 22 }, // 21
    new int[] { 27, 23 },   // 22
    new int[] { 24 },   // 23
    new int[] { },    // 24
    new int[] { },    // 25
    new int[] { },    // 26
    new int[] { },    // 27
  };
}
