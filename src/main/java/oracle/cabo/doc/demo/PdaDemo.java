/*
 * Handles events for a small expense form. Submit checks that amount and date are not blank. If
 * either is blank, it shows the form again with the errors and the "p_" values the user entered.
 * Otherwise it adds a row to a list kept in the HTTP session and moves on to the history page. The
 * history event returns that same session list. A session's list starts with one sample row the
 * first time it is asked for. Row numbers come from static counters that all sessions share.
 */
package oracle.cabo.doc.demo;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;

public class PdaDemo
{
  private final static String _ROW_KEY = "row";

  public static EventResult handleHomeEvent(BajaContext bc, Page page, PageEvent pe)
                                       throws Throwable
  {
    Page p = new Page("mHome");
    p = RedirectUtils.getRedirectPage(bc, p);
    return new EventResult(p);
  }

  public static EventResult handleSubmitEvent(BajaContext bc, Page page, PageEvent pe)
                                       throws Throwable
  {
    MessageData mds = new MessageData();
    boolean fail = false;
    String amount = pe.getParameter("p_amount");
    String date = pe.getParameter("p_date");
    // A value of only spaces counts as missing, since trim leaves an empty string.
    if ((amount == null) || ("".equals(amount.trim())))
    {
      fail = true;
      mds.addError("AmountError", "You must enter an amount.", null);
    }
    if ((date == null) || ("".equals(date.trim())))
    {
      fail = true;
      mds.addError("DateError", "You must enter a date.", null);
    }
    UIEventResult er = new UIEventResult();
    // Both checks run before this point, so a form missing both fields reports both errors at
    // once.
    if (fail)
    {
      // Tell the NavFramework to reshow the current form
      er.setDataProvider(mds.toDataProvider());

      // pass every "p_" form parameter back to the form
      Enumeration params = pe.getParameterNames();
      while (params.hasMoreElements())
      {
        String paramName = (String)params.nextElement();
        // Only parameters with the "p_" prefix are copied back as properties under their own
        // names, so the form shows again with the values that were typed.
        if (paramName.startsWith("p_"))
        {
          String paramValue = pe.getParameter(paramName);
          er.setProperty(paramName, paramValue);
        }
      }
      return er;
    }

    Page p = new Page("mHistory");
    er.setResult(p);

    // store the row in a session dataobjectlist
    ListDataObjectList DOL = _getSessionDOL(bc);

    // Optional fields that were not posted arrive as null here, and _addItem leaves them out of
    // the row.
    DOL.addItem(_getRow(pe.getParameter("p_amount"),
                        pe.getParameter("p_date"),
                        pe.getParameter("p_currency"),
                        pe.getParameter("p_type"),
                        pe.getParameter("p_justify"),
                        pe.getParameter("p_receipt")));
    // The property holds the session list itself rather than the new row, so the history page sees
    // every row added in this session.
    er.setProperty(_ROW_KEY, DOL);
    return er;
  }

  public static EventResult handleHistoryEvent(BajaContext bc, Page page, PageEvent pe)
                                        throws Throwable
  {
    EventResult er = new EventResult();

    ListDataObjectList DOL = _getSessionDOL(bc);

    er.setProperty(_ROW_KEY, DOL);
    return er;
  }

  private static ListDataObjectList _getSessionDOL(BajaContext bc)
    throws Throwable
  {

    HttpServletRequest httpRequest = bc.getServletRequest();
    HttpSession session = httpRequest.getSession();

    // The list is made lazily and stored under the same "row" key that is used for the result
    // property; getSession with no argument creates a session when there is none.
    ListDataObjectList DOL = (ListDataObjectList)session.getAttribute(_ROW_KEY);
    if (DOL == null)
    {
      DOL = _getDataObjectList();
      session.setAttribute(_ROW_KEY, DOL);
    }

    return DOL;
  }

  private static ListDataObjectList _getDataObjectList()
  {
    //Create some data for the test

    ListDataObjectList DOL = new ListDataObjectList();
    // Each new session starts with this sample row, which also uses up a number from the shared
    // counters.
    DOL.addItem(_getRow("13.55", "05/28/02", "US", "Food", "", "Yes"));
    return DOL;
  }

  private static synchronized DataObject _getRow(final Object amount,
                                                 final Object date,
                                                 final Object currency,
                                                 final Object type,
                                                 final Object justify,
                                                 final Object receipt)
  {

    // each row gets a generated number that only needs to be unique
    // within this demo

    DictionaryData row = new DictionaryData();
    // Numbers grow by an increasing step: 4468 becomes 4471, then 4475, then 4480. The counters
    // are static, so all sessions share them; _getRow is synchronized on the class for them.
    _baseInt += _baseInc;
    _baseInc += 1;
    _addItem(row, "number", String.valueOf(_baseInt));
    _addItem(row, "amount", amount);
    _addItem(row, "date", date);
    _addItem(row, "currency", currency);
    _addItem(row, "type", type);
    _addItem(row, "justify", justify);
    _addItem(row, "receipt", receipt);

    return row;
  }

  //Add item to row if value != null

  private static void _addItem(DictionaryData row, Object key, Object value)
  {
    // A null value is never stored, so a field that was not sent is absent from the row instead of
    // holding null.
    if (value != null) row.put(key, value);
  }

  /**
   * These are not reset per session, so the numbers one user sees skip the values taken by rows of
   * other sessions.
   */
  private static int _baseInt = 4468;
  private static int _baseInc = 3;

}
