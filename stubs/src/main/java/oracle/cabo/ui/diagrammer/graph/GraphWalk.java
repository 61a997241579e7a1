// Stand-in for oracle.cabo.ui.diagrammer.graph.GraphWalk: the supertype of the walks over a graph.
package oracle.cabo.ui.diagrammer.graph;

public abstract class GraphWalk
{
}
