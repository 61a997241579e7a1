package oracle.cabo.doc.demo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * LogonAction
 * NOTE: All Action classes should be declared PUBLIC
 */
public class LogonAction extends Action
{

  /**
   * perform
   * @param pAm Application Action Mapping
   * @param pAf Application Action Form
   * @param pRequest Servlet Request
   * @param pResponse Servlet Response
   * @return forward to the welcome page
   */
  public ActionForward perform(ActionMapping pAm, // Action Mapping
    ActionForm pAf, // Action Form
    HttpServletRequest pRequest, // Servlet Request
    HttpServletResponse pResponse) // Servlet Response

  {

    // The cast assumes the mapping for this action is configured with a LogonBean form; any other
    // form type throws ClassCastException here.
    LogonBean bean = (LogonBean) pAf;

    String user = bean.getUser();

    // Greet the logged in user
    ActionMessages messages = new ActionMessages();
    // "loggedIn" is looked up in the message resources and the user name fills its {0}
    // placeholder.
    messages.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("loggedIn",
              user));
    saveMessages(pRequest, messages);
    // Returns null if the mapping defines no "welcome" forward.
    return (pAm.findForward("welcome"));
  }

}
