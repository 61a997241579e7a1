package oracle.cabo.samples.email;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletRegistration;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Starts the e-mail sample's mail server with the program: IMAP on the host the "email" servlet's
 * IMAPServer init parameter names, SMTP on its SMTPServer's, each on the port JavaMail connects to
 * when none is given (143, 25), holding the users the context parameter "emailUsers" lists
 * ("name:password" apart by spaces) at the servlet's "domain", each with the folders Drafts,
 * Sent and Trash besides INBOX.
 */
public class MailServerListener implements ServletContextListener
{
  public void contextInitialized(ServletContextEvent event)
  {
    ServletContext context = event.getServletContext();
    // A servlet named "email" must be registered. Its IMAPServer, SMTPServer and domain init
    // parameters use the same names EmailEvents.login_login reads.
    ServletRegistration email = context.getServletRegistration("email");
    _server = start(email.getInitParameter("IMAPServer"), email.getInitParameter("SMTPServer"),
                    email.getInitParameter("domain"), context.getInitParameter("emailUsers"));
    context.log("Mail server: IMAP " + email.getInitParameter("IMAPServer") + ":" +
                ServerSetup.PORT_IMAP + ", SMTP " + email.getInitParameter("SMTPServer") + ":" +
                ServerSetup.PORT_SMTP);
  }

  public void contextDestroyed(ServletContextEvent event)
  {
    // This stays null when start threw during startup, so there is nothing to stop.
    if (_server != null)
      _server.stop();
  }

  /** Starts a server with these users; stop() stops it. */
  public static GreenMail start(String imapHost, String smtpHost, String domain, String users)
  {
    GreenMail server = new GreenMail(new ServerSetup[] {
      new ServerSetup(ServerSetup.PORT_IMAP, imapHost, ServerSetup.PROTOCOL_IMAP),
      new ServerSetup(ServerSetup.PORT_SMTP, smtpHost, ServerSetup.PROTOCOL_SMTP) });
    // The server starts before the users are added, so a failure while adding them leaves a
    // running server for the catch to stop.
    server.start();
    try
    {
      for (String user : users.trim().split("\\s+"))
      {
        // Limit 2 keeps colons in the password: "u:a:b" sets up user u with password "a:b". An
        // entry without a colon fails on login[1], and a null user list fails at trim(). Both end
        // in the IllegalStateException below.
        String[] login = user.split(":", 2);
        GreenMailUser mailUser = server.setUser(login[0] + "@" + domain, login[0], login[1]);
        for (String folder : _FOLDERS)
          server.getManagers().getImapHostManager().createMailbox(mailUser, folder);
      }
    }
    catch (Exception e)
    {
      server.stop();
      throw new IllegalStateException("Cannot set up the users " + users, e);
    }
    return server;
  }

  private static final String[] _FOLDERS = { "Drafts", "Sent", "Trash" };

  private GreenMail _server;
}
