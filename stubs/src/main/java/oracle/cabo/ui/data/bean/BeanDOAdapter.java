// Stand-in for oracle.cabo.ui.data.bean.BeanDOAdapter: a data object over one bean instance.
package oracle.cabo.ui.data.bean;

import oracle.cabo.ui.data.DataObject;

public interface BeanDOAdapter extends DataObject
{
  public void setInstance(Object instance);
}
