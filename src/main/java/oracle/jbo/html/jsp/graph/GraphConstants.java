package oracle.jbo.html.jsp.graph;

/**
 * Constants of the graph tag. The graph type names and their codes are kept in
 * GraphConstantsHelper; nothing here may repeat the names of the Tag constants.
 */
public interface GraphConstants
{
}
