// Stand-in for oracle.cabo.ui.beans.nav.TreeBean: a tree of nodes from data, node "tree".
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataSet;

public class TreeBean extends MarlinBean
{
  public TreeBean(String name)
  {
    super("tree");
    setAttributeValue(attr("name"), name);
  }

  public void setNodes(DataSet nodes)
  {
    setAttributeValue(attr("nodes"), nodes);
  }
}
