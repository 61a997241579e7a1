// Stand-in for oracle.cabo.ui.diagrammer.DiagramState: the view state of a diagram, its focus point.
package oracle.cabo.ui.diagrammer;

public interface DiagramState
{
  /** The diagram point the view is centred on. */
  public void setFocus(int x, int y);
}
