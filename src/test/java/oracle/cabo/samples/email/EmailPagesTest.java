/*
 * Runs the e-mail sample pages through UIXServlet against a mail server that is started once for
 * the class on a loopback address, with three accounts that all use the password "pw". Each test
 * builds its own servlet and logs in, which redirects to messages.uix and keeps the login in the
 * session. The test then drives send, list, view, reply, forward, delete, trash, drafts, sorting
 * and preview by events, checking the HTML each step returns. The server starts in @BeforeClass
 * and stops in @AfterClass, so mail and drafts stay on it from one test to the next within the
 * class.
 */
package oracle.cabo.samples.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.Part;

import com.icegreen.greenmail.util.GreenMail;

import oracle.cabo.servlet.UIXServlet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import testutil.Fake;

/**
 * The e-mail pages served as web.xml maps them, against a mail server of the test's own on the
 * ports the code uses, at a loopback address of its own.
 */
public class EmailPagesTest
{
  private static final String HOST = "127.0.0.16";
  private static GreenMail _server;

  @BeforeClass
  public static void startServer()
  {
    // Accounts are given as space-separated "name:password" pairs, all with the password that
    // _login sends.
    _server = MailServerListener.start(HOST, HOST, "example.com", "ann:pw bob:pw cy:pw");
  }

  @AfterClass
  public static void stopServer()
  {
    _server.stop();
  }

  /**
   * Only the IMAP host varies between servlets, while SMTP and the mail domain are fixed. This
   * lets a test build a servlet that cannot reach a mail store.
   */
  private static UIXServlet _servlet(String imapHost) throws Exception
  {
    UIXServlet servlet = new UIXServlet();
    servlet.init(Fake.config(Fake.context("src/main/webapp/email"), "IMAPServer", imapHost,
                             "smtpserver", HOST, "Domain", "example.com"));
    return servlet;
  }

  /**
   * Returns the whole fake response rather than its text, so _login can read the Location header.
   */
  private static Fake.Response _call(UIXServlet servlet, HttpServletRequest request)
    throws Exception
  {
    Fake.Response response = new Fake.Response();
    servlet.service(request, response.response);
    return response;
  }

  private static String _get(UIXServlet servlet, HttpSession session, String path,
                             String... params) throws Exception
  {
    return _call(servlet, Fake.request(session, path, params)).text();
  }

  /** A multipart post of the parameters with the file as its "attachment". */
  private static String _post(UIXServlet servlet, HttpSession session, String path,
                              String fileName, String... params) throws Exception
  {
    HttpServletRequest request = Fake.request(session, path, params);
    Part file = (Part) Proxy.newProxyInstance(EmailPagesTest.class.getClassLoader(),
      new Class[] { Part.class }, (p, m, a) -> {
        switch (m.getName()) {
        case "getName": return "attachment";
        case "getSubmittedFileName": return fileName;
        case "getContentType": return "text/plain";
        default: return new ByteArrayInputStream("attached text".getBytes("UTF-8"));
        }
      });
    // The outer proxy answers a multipart content type and a single-part list. Every other method
    // goes by reflection to the fake request, so parameters and the session still come from it.
    return _call(servlet, (HttpServletRequest) Proxy.newProxyInstance(
      EmailPagesTest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
      (p, m, a) -> "getContentType".equals(m.getName()) ? "multipart/form-data; boundary=x"
        : "getParts".equals(m.getName()) ? Arrays.asList(file) : m.invoke(request, a))).text();
  }

  /**
   * Logging in must redirect to messages.uix. The returned session is the one that holds the login
   * for the later requests.
   */
  private static HttpSession _login(UIXServlet servlet, String user) throws Exception
  {
    HttpSession session = Fake.session();
    Fake.Response login = _call(servlet, Fake.request(session, "/login.uix", "event", "login",
                                                      "username", user, "password", "pw"));
    assertEquals("/messages.uix", login.headers.get("Location"));
    return session;
  }

  @Test
  public void loginOpensInboxAndAWrongPasswordOrNoServerDoesNot() throws Exception
  {
    UIXServlet servlet = _servlet(HOST);
    // The inbox header names the user's address at the configured domain and the INBOX folder.
    String inbox = _get(servlet, _login(servlet, "ann"), "/messages.uix");
    assertTrue(inbox, inbox.contains("ann@example.com") && inbox.contains("<div class=\"header\">INBOX"));
    // First pass: the reachable servlet with a wrong password. Second pass: a servlet whose IMAP
    // host has no server, with the right password. Both must give the same error.
    for (UIXServlet s : new UIXServlet[] { servlet, _servlet("127.0.0.17") })
    {
      HttpSession session = Fake.session();
      String error = _get(s, session, "/login.uix", "event", "login", "username", "ann",
                          "password", s == servlet ? "wrong" : "pw");
      assertTrue(error, error.contains("The user name or password is not right"));
      // A session whose login failed gets only a "Log in" link from the message list.
      assertTrue(_get(s, session, "/messages.uix").contains("Log in</a>"));
    }
  }

  @Test
  public void sentMailArrivesAndIsReadRepliedForwardedDeletedAndEmptied() throws Exception
  {
    UIXServlet servlet = _servlet(HOST);
    HttpSession session = _login(servlet, "bob");
    // The message goes to the logged-in user's own address, so it arrives in that same inbox. The
    // proxy part supplies a notes.txt attachment.
    String sent = _post(servlet, session, "/newMessage.uix", "notes.txt", "event", "send",
                        "to", "bob@example.com", "subject", "Plans", "message", "At noon.");
    assertTrue(sent, sent.contains("Your message was sent") && sent.contains("notes.txt"));
    String list = _get(servlet, session, "/messages.uix", "event", "get_mail");
    // The link's value, 0, is the message's index in the list, and viewMessage below selects it
    // with that value.
    assertTrue(list, list.contains("value=0\">Plans</a>"));
    String view = _get(servlet, session, "/messages.uix", "event", "viewMessage", "value", "0");
    assertTrue(view, view.contains(">At noon.</span>") && view.contains("<span>notes.txt</span>"));
    // Reply and forward take no message parameter; they act on the message last viewed in this
    // session.
    String reply = _get(servlet, session, "/viewMessage.uix", "event", "reply");
    assertTrue(reply, reply.contains("name=\"to\" value=\"bob@example.com\"")
      && reply.contains("value=\"Re: Plans\"") && reply.contains("bob@example.com wrote:\n At noon."));
    String forward = _get(servlet, session, "/viewMessage.uix", "event", "forward");
    assertTrue(forward, forward.contains("value=\"Fwd: Plans\"") && forward.contains("----Original Message-----"));
    // After the delete, the message held in the session can no longer be read, so a reply reports
    // that instead.
    _get(servlet, session, "/viewMessage.uix", "event", "delete");
    String none = _get(servlet, session, "/viewMessage.uix", "event", "reply");
    assertTrue(none, none.contains("The message could not be read"));
    assertFalse(_get(servlet, session, "/messages.uix", "event", "get_mail").contains(">Plans</a>"));
    String trash = "/messages.uix";
    // The deleted message shows up in the Trash folder, and emptying the trash removes it.
    assertTrue(_get(servlet, session, trash, "event", "changeFolder", "folderName", "Trash").contains(">Plans</a>"));
    assertFalse(_get(servlet, session, trash, "event", "emptytrash").contains(">Plans</a>"));
  }

  @Test
  public void draftIsSavedAndOpensForEditingAndSortingTheSameColumnReverses() throws Exception
  {
    UIXServlet servlet = _servlet(HOST);
    HttpSession session = _login(servlet, "cy");
    // a file input left empty, and no "to"
    String saved = _post(servlet, session, "/newMessage.uix", "", "event", "saveDraft",
                         "subject", "Later", "message", "Half done");
    assertTrue(saved, saved.contains("Your draft was saved"));
    _get(servlet, session, "/newMessage.uix", "event", "saveDraft", "to", "ann@example.com",
         "subject", "Another", "message", "x");
    _get(servlet, session, "/messages.uix", "event", "changeFolder", "folderName", "Drafts");
    // Sorting by subject once puts "Another" before "Later", and sorting the same column again
    // reverses that order.
    String drafts = _get(servlet, session, "/messages.uix", "event", "sort", "value", "subject");
    assertTrue(drafts, drafts.indexOf(">Another</a>") < drafts.indexOf(">Later</a>"));
    drafts = _get(servlet, session, "/messages.uix", "event", "sort", "value", "subject");
    assertTrue(drafts, drafts.indexOf(">Later</a>") < drafts.indexOf(">Another</a>"));
    // After the reversed sort, index 0 is "Later". Opening a draft fills the editor with its
    // subject and body rather than showing it read-only.
    String edit = _get(servlet, session, "/messages.uix", "event", "viewMessage", "value", "0");
    assertTrue(edit, edit.contains("value=\"Later\"") && edit.contains(">Half done</textarea>"));
    // With preview mode on, viewing index 1 (the draft whose body is "x") shows it in a preview
    // span while the message list stays on the page.
    _get(servlet, session, "/messages.uix", "event", "applyOptions", "previewMessageMode", "preview");
    String preview = _get(servlet, session, "/messages.uix", "event", "viewMessage", "value", "1");
    assertTrue(preview, preview.contains("class=\"preview\">x</span>") && preview.contains("name=\"messages\""));
  }

  @Test
  public void aDraftThatCannotBeSavedShowsAnErrorInsteadOfTheConfirmation() throws Exception
  {
    UIXServlet servlet = _servlet(HOST);
    HttpSession session = _login(servlet, "ann");
    // addresses apart by a semicolon, which the address parser refuses
    String failed = _get(servlet, session, "/newMessage.uix", "event", "saveDraft",
                         "to", "bob@example.com; cy@example.com", "subject", "Soon", "message", "y");
    assertTrue(failed, failed.contains("The draft could not be saved")
      && !failed.contains("Your draft was saved"));
  }
}
