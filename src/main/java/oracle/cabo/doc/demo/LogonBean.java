package oracle.cabo.doc.demo;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * The logon form: a user and a password, refused with the "password" message of LogonText
 * unless the password is 123.
 */
public class LogonBean extends ActionForm
{
  public String getUser()
  {
    return _user;
  }

  public void setUser(String user)
  {
    _user = user;
  }

  public String getPassword()
  {
    return _password;
  }

  public void setPassword(String password)
  {
    _password = password;
  }

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
  {
    ActionErrors errors = new ActionErrors();
    // The constant comes first, so a null password fails validation instead of throwing. The user
    // field is never checked.
    if (!"123".equals(_password))
      errors.add("password", new ActionError("password"));
    // An empty ActionErrors means validation passed.
    return errors;
  }

  private String _user;
  private String _password;
}
