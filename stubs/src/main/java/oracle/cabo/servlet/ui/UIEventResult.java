// Stand-in for oracle.cabo.servlet.ui.UIEventResult: an event result with data for the page it leads to.
package oracle.cabo.servlet.ui;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.data.DataProvider;

public class UIEventResult extends EventResult
{
  public UIEventResult()
  {
  }

  public UIEventResult(Page page)
  {
    super(page);
  }

  public void setDataProvider(DataProvider provider)
  {
    _provider = provider;
  }

  public DataProvider getDataProvider()
  {
    return _provider;
  }

  private DataProvider _provider;
}
