// Stand-in for oracle.cabo.ui.data.DataProvider: gives data objects by namespace and name.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface DataProvider
{
  /** The data object of that name, or null. */
  public DataObject getDataObject(RenderingContext context, String namespace, String name);
}
