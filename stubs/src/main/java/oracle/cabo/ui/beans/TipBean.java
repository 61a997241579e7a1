// Stand-in for oracle.cabo.ui.beans.TipBean: a tip, node "tip".
package oracle.cabo.ui.beans;

public class TipBean extends MarlinBean
{
  public TipBean()
  {
    super("tip");
  }
}
