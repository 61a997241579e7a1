package oracle.cabo.doc.demo;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.MessageData;

public class PasswordDemo
{
  public static EventResult handleNewPassword(BajaContext bc, Page page, PageEvent pe)
                                       throws Throwable
  {
    MessageData mds = new MessageData();
    // pretend we validate the old password
    String old = pe.getParameter("old");

    String newPwd = pe.getParameter("new");
    // Treat a missing new password as empty so the length check below reports it instead of
    // throwing.
    if(newPwd == null)
      newPwd = "";
    String conf = pe.getParameter("confirm");

    // pretend the old password was abcd
    if(!"abcd".equals(old))
    {
      // Make the message id be "oldError" so that it will appear next to the old
      // password fields. Include localized text that refers to the label for the old password
      // fields. Use the label parameter to abbreviate since we don't have much room.
      mds.addError("oldError", "The old password was not correct (try abcd)", null, "Old password", null);
    }
    // A null confirmation never equals newPwd, so it is reported as a mismatch.
    if(!newPwd.equals(conf))
    {
      // Make the message id null so that it will appear at the top of the page
      // Put "Error" or an empty string in the label because we don't want to refer
      // to any particular label and we don't have much room for the label if we put it
      // at the top of the page
      mds.addError(null, "The two values for the new password didn't match.", null, "Error", null);
    }
    // Both bounds are inclusive: 4 and 12 characters pass, 3 or 13 fail.
    if(newPwd.length() < 4 || newPwd.length() > 12)
    {
      // Make the message id be "newError" so that it will appear next to the new
      // password fields. Include localized text that refers to the label for the new password
      // fields. Use the label parameter to abbreviate since we don't have much room.
      mds.addError("newError", "Passwords must be between 4 and 12 characters long", null, "Password length", null);
    }

    // All three checks run first so every error shows at once; only an empty message list moves to
    // the "success" page.
    if(mds.getLength() == 0)
    {
      return new EventResult(new Page(page, "success"));
    }

    UIEventResult er = new UIEventResult();
    er.setDataProvider(mds.toDataProvider());
    return er;
  }
}
