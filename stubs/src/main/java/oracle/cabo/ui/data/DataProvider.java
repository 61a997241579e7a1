// Stand-in for oracle.cabo.ui.data.DataProvider: gives the data objects of a render by namespace and name.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface DataProvider
{
  /** The data object of that namespace and name, or null if this provider has none. */
  public DataObject getDataObject(RenderingContext context, String namespace, String name);
}
