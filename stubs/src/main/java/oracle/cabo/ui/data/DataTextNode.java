// Stand-in for oracle.cabo.ui.data.DataTextNode: a text node showing a key of the current data object.
package oracle.cabo.ui.data;

public class DataTextNode extends BoundTextNode
{
  public DataTextNode(String key)
  {
    super(new DataBoundValue(key));
  }

  public DataTextNode(BoundValue text)
  {
    super(text);
  }
}
