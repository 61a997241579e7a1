// Stand-in for oracle.cabo.ui.UINodeList: the indexed children of a node.
package oracle.cabo.ui;

public interface UINodeList
{
  public int size(RenderingContext context);

  public UINode getUINode(RenderingContext context, int index);
}
