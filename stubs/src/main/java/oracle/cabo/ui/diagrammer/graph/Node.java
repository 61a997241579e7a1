// Stand-in for oracle.cabo.ui.diagrammer.graph.Node: a node of a graph, with its text and type.
package oracle.cabo.ui.diagrammer.graph;

public interface Node
{
  public static final Object TYPE_VOTE = "vote";
  public static final Object TYPE_NOTIFICATION_FYI = "notification (FYI)";
  public static final Object TYPE_APPROVAL = "approval";
  public static final Object TYPE_ASSIGNMENT = "assignment";
  public static final Object TYPE_NOTIFICATION_RSVP = "notification (RSVP)";

  public Object getNodeID();

  public String getText();

  public String getDescription();

  public Object getType();
}
