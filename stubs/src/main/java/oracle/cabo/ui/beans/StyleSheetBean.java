// Stand-in for oracle.cabo.ui.beans.StyleSheetBean: the page's style sheet link, node "styleSheet".
package oracle.cabo.ui.beans;

public class StyleSheetBean extends MarlinBean
{
  public StyleSheetBean()
  {
    super("styleSheet");
  }
}
