// Stand-in for oracle.cabo.ui.beans.MarlinBean: a bean of the UIX namespace, by local name.
package oracle.cabo.ui.beans;

public class MarlinBean extends BaseWebBean
{
  public MarlinBean(String localName)
  {
    super(MARLIN_NAMESPACE, localName);
  }
}
