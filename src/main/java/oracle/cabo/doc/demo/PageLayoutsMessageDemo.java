/*
 * Handles an error event by always returning a single error message with id "error" through a
 * UIEventResult, so the page is shown again with that message.
 */
package oracle.cabo.doc.demo;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.MessageData;

public class PageLayoutsMessageDemo
{
  public static EventResult handleErrorEvent(BajaContext bc, Page page, PageEvent pe)
                                      throws Throwable
  {
    MessageData mds = new MessageData();
    String numTomatoes = pe.getParameter("numTomatoes");
    String tip = "You can only order 13 tomatoes";
    // Only the exact string "13" picks the second tip; null, "013" or " 13" all keep the first.
    if("13".equals(numTomatoes))
      tip = "There is no right answer";
    mds.addError("error", tip, null);

    UIEventResult er = new UIEventResult();
    er.setDataProvider(mds.toDataProvider());
    return er;
  }
}
