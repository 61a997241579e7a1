// Stand-in for oracle.cabo.ui.beans.DocumentBean: the whole page, node "document".
package oracle.cabo.ui.beans;

public class DocumentBean extends MarlinBean
{
  public DocumentBean()
  {
    super("document");
  }
}
