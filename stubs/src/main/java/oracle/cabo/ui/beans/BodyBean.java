// Stand-in for oracle.cabo.ui.beans.BodyBean: the page body, node "body".
package oracle.cabo.ui.beans;

public class BodyBean extends MarlinBean
{
  public BodyBean()
  {
    super("body");
  }
}
