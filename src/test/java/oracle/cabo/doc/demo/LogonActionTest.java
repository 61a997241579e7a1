/*
 * Checks the logon path as plain Java calls: a LogonBean is validated, then LogonAction.execute
 * runs against a mapping the test builds itself. Message keys from the form errors and from the
 * action's success message are resolved in English, through resources that
 * BundleMessageResourcesFactory builds from the LogonText class name. The forward comes back by
 * the name "welcome", which is the only forward registered.
 */
package oracle.cabo.doc.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.junit.Test;

import testutil.Fake;

/** The logon as doc/struts-config.xml maps it: validated form, then the action through execute. */
public class LogonActionTest
{
  @Test
  public void wrongPasswordIsRefusedAndTheRightOneWelcomesTheUser() throws Exception
  {
    // These resources turn the keys the form and the action produce into the English texts the
    // assertions compare against.
    MessageResources text =
      new BundleMessageResourcesFactory().createResources(LogonText.class.getName());
    HttpServletRequest request = Fake.request(Fake.session(), "/doc/logon.do");
    LogonBean form = new LogonBean();
    form.setUser("bob");
    form.setPassword("abc");
    // Validation is called with a null mapping. The first error filed under the "password"
    // property is the refusal for "abc".
    ActionError refused = (ActionError) form.validate(null, request).get("password").next();
    assertEquals("Bogus password! (Try 123)", text.getMessage(Locale.ENGLISH, refused.getKey()));
    form.setPassword("123");
    // "123" passes, so validation returns no errors at all.
    assertTrue(form.validate(null, request).isEmpty());
    ActionMapping mapping = new ActionMapping();
    // The action looks up its forward by the name "welcome", so the path asserted below is the one
    // registered here.
    mapping.addForwardConfig(new ActionForward("welcome", "/doc/welcome.jsp", false));
    ActionForward forward = new LogonAction().execute(mapping, form, request,
                                                      new Fake.Response().response);
    assertEquals("/doc/welcome.jsp", forward.getPath());
    // The action leaves its messages on the request under Globals.MESSAGE_KEY. The first message's
    // values supply the user name that fills the greeting.
    ActionMessage hello =
      (ActionMessage) ((ActionMessages) request.getAttribute(Globals.MESSAGE_KEY)).get().next();
    assertEquals("Hello bob, you logged in successfully!",
                 text.getMessage(Locale.ENGLISH, hello.getKey(), hello.getValues()));
  }
}
