/*
 * Static event handlers for a web mail client, with UserData from the context holding each user's
 * state: the IMAP Store, the current folder, the paged message list, preferences, the tree proxy,
 * and the last sent or saved message. login_login has to run before the other handlers, because it
 * creates that UserData, connects the store and sets the static server fields. Each handler reads
 * its inputs from PageEvent parameters and returns one of three results: an EventResult naming the
 * next page, null when it only changed state, or _errorResult with a localized message.
 * _goto_messages makes a named folder current, and _setupMessage turns compose-form fields into a
 * MimeMessage for both sending and saving drafts.
 */
package oracle.cabo.samples.email.event;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Service;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpSession;

import oracle.cabo.samples.email.data.FolderData;
import oracle.cabo.samples.email.data.MessageData;
import oracle.cabo.samples.email.data.PagedFolder;
import oracle.cabo.samples.email.data.PreferencesData;
import oracle.cabo.samples.email.data.UserData;
import oracle.cabo.samples.email.theme.ThemeUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.io.UploadedFile;
import oracle.cabo.servlet.io.UploadedFileMap;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.ConfigUtils;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.tree.ClientStateTreeDataProxy;
import oracle.cabo.ui.data.tree.TreeDataProxy;

/**
 * EmailEvents is a class containing static methods that handle various events in the email application.
 *
 */
public class EmailEvents
{
  /**
   * Base name of the localized bundle. Reply, forward and _errorResult each load it again on every
   * call, using the request's locale.
   */
  private static final String _RESOURCE_BUNDLE = "oracle.cabo.samples.email.resource.EmailBundle";
  
  /**
   * Servlet init parameter names, which login_login looks up without regard to case.
   */
  private static final String _IMAP_SERVER_KEY = "IMAPServer";
  private static final String _SMTP_SERVER_KEY = "SMTPServer";
  private static final String _DOMAIN_KEY = "domain";

  /**
   * These are static, so every session shares them and each login overwrites them. They stay null
   * until the first login, and newmessage_send only sets mail.smtp.host while _SMTPServer is
   * non-null.
   */
  private static String _IMAPServer = null;
  private static String _SMTPServer = null;

  
  /**
   * The message at index "value" becomes current. If the current folder's full name is exactly
   * "Drafts", the result is the compose page prefilled from that message so it can be edited; any
   * other folder gets the given page back.
   */
  public static EventResult viewmessage_navigate(BajaContext context, Page page,PageEvent event)
       throws MessagingException, IOException
  {
    FolderData currentFolder = _setCurrentMessage(context, page, event);

    // is this is a draft message we want to go to the compose screen, not the view one so compose can edit
    // it
    if (currentFolder.getFullName().equals("Drafts") )
    {
      UserData data = UserData.getUserData(context);
    
      Page composePage = new Page(page,"newMessage" ); // compose page
      
      MessageData currentMessage = data.getPagedMessages().getCurrentMessage();

      Address[] toAddresses = currentMessage.getTos();

      // Only the first address in each list is carried over. A draft with three "to" recipients
      // reopens with just the first one.
      if ( toAddresses != null )
        composePage.setProperty("to", toAddresses[0].toString());

      Address[] ccAddresses = currentMessage.getCcs();

      if ( ccAddresses != null )
      {
        String ccAddress = ccAddresses[0].toString();
        composePage.setProperty("cc", ccAddress);
      }

      String subject = currentMessage.getSubject();
      if ( subject != null )
      {
        composePage.setProperty("subject", subject);
      }
      // The content object is turned into text with toString. A plain text part therefore comes
      // through as its text.
      String messageContent = currentMessage.getContent().toString();
      if ( messageContent != null )
      {
        composePage.setProperty("messageContent", messageContent);
      }
      return new EventResult(composePage);

    }

    // A folder that isn't Drafts gets the same page back, which now shows the message selected
    // above.
    return new EventResult(page);
  }


  /**
   * Prefills a reply to the sender. "Re: " is added even if the subject already starts with it, so
   * a reply to "Re: Hi" becomes "Re: Re: Hi"; a message without a subject gets "Re: ". On a mail
   * or IO error the current page comes back with an error message.
   */
  public static EventResult viewmessage_reply(BajaContext context, Page page,PageEvent event)
  {
   try
   {
     UserData data = UserData.getUserData(context);
     Page replyPage = new Page(page,"newMessage" ); // compose page
      
     MessageData currentMessage = data.getPagedMessages().getCurrentMessage();

     if ( currentMessage == null )
       return _errorResult(context, "READ");
     
     // The sender's address string serves twice: as the reply's recipient and in the quoted intro
     // line.
     String toAddress = currentMessage.getSender().toString();
     replyPage.setProperty("to", toAddress );

     String subject = "Re: " + ((currentMessage.getSubject() != null) ? currentMessage.getSubject() : "");
     replyPage.setProperty("subject", subject);
    
     ResourceBundle b = ResourceBundle.getBundle(_RESOURCE_BUNDLE, context.getLocaleContext().getLocale());
     // With sender S, the body becomes "S <WROTE_KEY text>:\n " followed by the original content.
     String messageContent = toAddress + " " + b.getObject("WROTE_KEY") + ":\n " + currentMessage.getContent();

     replyPage.setProperty("messageContent", messageContent);
     
     return new EventResult(replyPage);
      
    }
    catch ( MessagingException me )
    {      
    }
    catch ( IOException ioe )
    {
    }
     
    // Only a caught MessagingException or IOException reaches this point.
    return _errorResult(context, "READ");
  }


  /**
   * Like reply, but no "to" is set, the subject gets "Fwd: " and the body starts with a localized
   * "----...-----" banner before the quoted sender line.
   */
  public static EventResult viewmessage_forward(BajaContext context, Page page,PageEvent event)
  {
   try
   {
     UserData data = UserData.getUserData(context);
     Page composePage = new Page(page,"newMessage" ); // compose page
      
     MessageData currentMessage = data.getPagedMessages().getCurrentMessage();

     if ( currentMessage == null )
       return _errorResult(context, "READ");

     String subject = "Fwd: " + ((currentMessage.getSubject() != null) ? currentMessage.getSubject() : "");
     composePage.setProperty("subject", subject);
    
     ResourceBundle b = ResourceBundle.getBundle(_RESOURCE_BUNDLE, context.getLocaleContext().getLocale());
     String messageContent = "----" + b.getObject("ORIGINAL_KEY") + "-----";
     messageContent += "\n";
     messageContent += currentMessage.getSender().toString() + " " + b.getObject("WROTE_KEY") + ": \n" + currentMessage.getContent();

     composePage.setProperty("messageContent", messageContent);
     
     return new EventResult(composePage);
      
    }
    catch ( MessagingException me )
    {      
    }
    catch ( IOException ioe )
    {
    }
     
    return _errorResult(context, "READ");
  }


  /**
   * The message is copied to Trash and flagged DELETED in its folder. close(true) then expunges
   * it, so the append has to come first: an expunged Message can no longer be copied. On any
   * failure the same page comes back with an error message.
   */
  public static EventResult viewmessage_delete(BajaContext context, Page page,PageEvent event )
  {

    try
    {
      UserData data = UserData.getUserData(context);
    
      // The folder is captured before the delete, so _goto_messages can later rebuild the listing
      // under the same name.
      FolderData currentFolder = data.getCurrentFolder();

    
      MessageData currentMessage = data.getPagedMessages().getCurrentMessage();
    

      data.getPagedMessages().getCurrentMessageIndex();
    
      Store store = data.getStore(); 
    
      Folder trash = store.getFolder("Trash");
      // Setting the DELETED flag needs write access, so the folder is opened READ_WRITE first.
      currentFolder.getFolder().open(Folder.READ_WRITE);
      currentMessage.getMessage().setFlag(Flags.Flag.DELETED, true);
      Message[] array = new Message[1];
      array[0] = currentMessage.getMessage();
      trash.appendMessages(array);
      currentFolder.getFolder().close(true);

      // A fresh FolderData replaces the current one, so the listing no longer shows the removed
      // message.
      _goto_messages(context, page, data, currentFolder.getName());
    }
    catch ( MessagingException me)
    {
      return _errorResult(context, "DELETE");
    }
    catch( Exception ex )
    {
      return _errorResult(context, "DELETE");
    }
    return new EventResult(new Page(page,"viewMessage"));
  }


  /**
   * Expunges the messages flagged DELETED from the current folder, then expunges Trash, then
   * rebuilds the current folder. If a MessagingException occurs, the page comes back with no error
   * message.
   */
  public static EventResult messages_emptytrash(BajaContext context, Page page, PageEvent event )
  {
    try
    {
      // purge all messages marked as deleted:
  
      UserData data = UserData.getUserData(context);
  
      FolderData currentFolder = data.getCurrentFolder();
    
      currentFolder.getFolder().open(Folder.READ_WRITE);

      currentFolder.getFolder().expunge();  
      // close(true) expunges as well, so this only flushes what expunge() may have left and then
      // releases the folder.
      currentFolder.getFolder().close(true);
    
      // also purge the Trash folder:

      Store store = data.getStore();
    
      Folder trash = store.getFolder("Trash");
      // Trash is opened separately, because the earlier expunge only touched the current folder.
      trash.open(Folder.READ_WRITE);
      trash.expunge();
      trash.close(true);

      String folderName = currentFolder.getName();
  
      _goto_messages(context, page, data, folderName);
    }
    catch( MessagingException me )
    {
    }
    return new EventResult(page);
  }
    

  /**
   * In preview mode, the selection changes and null is returned, with no navigation. Otherwise the
   * request goes to viewmessage_navigate for the viewMessage page, so a draft still opens in
   * compose.
   */
  public static EventResult messages_viewMessage(BajaContext context, Page page, PageEvent event) throws MessagingException, IOException
  {
    UserData data = UserData.getUserData(context);

    if ( data.getPreferences().isPreviewMessageMode() )
    {
      _setCurrentMessage(context, page, event);
      
      // Do nothing:
      return null;
    }


    return viewmessage_navigate( context, new Page(page, "viewMessage"), event);
  }


  public static EventResult messages_changeFolder(BajaContext context, Page page, PageEvent event )
       throws MessagingException
  {
    // When folderName is null, _goto_messages picks INBOX.
    String folderName = event.getParameter("folderName");

    UserData data = UserData.getUserData(context);

    EventResult res = new EventResult();

    res.setResult( new Page( page, "messages" ) );

    _goto_messages(context, page, data, folderName);
    

    return res;
  }


  public static EventResult messages_goto(BajaContext context, Page page, PageEvent event)
       throws MessagingException
  {
    
    // "value" is the new first index of the paging window. Integer.parseInt throws
    // NumberFormatException when the value is missing or not numeric.
    int newMessageIndex = Integer.parseInt(event.getParameter("value"));

    UserData data = UserData.getUserData(context);

    data.getPagedMessages()
       .setStartIndex(newMessageIndex);

    return null;
    
  }


  public static EventResult messages_sort(BajaContext context, Page page, PageEvent event)
       throws MessagingException
  {
    // Clicking the column already sorted flips the order, and a new column replaces the sort key.
    // A missing "value" throws NullPointerException at the equals call below.
    String sortBy = event.getParameter("value");

    UserData data = UserData.getUserData(context);
    PagedFolder pager = data.getPagedMessages();

    String previousSortBy = pager.getSortBy();

    if ( sortBy.equals(previousSortBy) )
    {
      pager.toggleSortOrder();

    }
    else
    {
      pager.setSortBy(sortBy);
    }

    return null;

  }

  public static EventResult messages_applyOptions(BajaContext context, Page page, PageEvent event)
       throws MessagingException
  {
    
    // Changes the preferences of the user who is already logged in and re-renders the same page.
    PreferencesEvents.updatePreferences(context, event);
    
    return new EventResult(page);

  }

  /**
   * Releases the user's store and clears both the UserData and the isLoggedIn flag before
   * redirecting to login. It works even when no UserData exists.
   */
  public static EventResult logout_logout(BajaContext context, Page page, PageEvent event)
  {
    UserData data = UserData.getUserData(context);

    if ( data != null ) 
    {
      data.destroy();

      UserData.setUserData(context, null);
    }

    // getSession(true) creates a session if none exists, so putValue always has a session to write
    // to.
    HttpSession httpSession = context.getServletRequest().getSession(true);

    // Uses the same key login_login sets to Boolean.TRUE. A null value clears it.
    httpSession.putValue("oracle.cabo.samples.email.EmailEvents.isLoggedIn", null);
        
    Page nextPage = new Page(page, "login");

    // Redirecting puts the browser on the login URL rather than on this event's URL.
    Page forwardPage = RedirectUtils.getRedirectPage(context, nextPage);

    return new EventResult(forwardPage);

  }
  
  public static EventResult login_login(BajaContext context, Page page, PageEvent event)
       throws MessagingException
  {

    try
    {


      // generic servlet init params here are almost all configuration for this app
      final ServletConfig config = (ServletConfig) context.
        getService(ServletConfig.class, null);


      // Read again on every login, replacing whatever values an earlier login stored in the shared
      // static fields.
      _IMAPServer = ConfigUtils.getInitParameterIgnoreCase(config, _IMAP_SERVER_KEY);
      _SMTPServer = ConfigUtils.getInitParameterIgnoreCase(config, _SMTP_SERVER_KEY);

      String username = event.getParameter("username");
      String password = event.getParameter("password");

      UserData data = new UserData();
      data.setUserName(username);
      data.setPassword(password);
      data.setDomain(ConfigUtils.getInitParameterIgnoreCase(config, _DOMAIN_KEY));

      PreferencesData preferences = new PreferencesData();

      
      // Initial preferences come from the fields of the login form's event.
      PreferencesEvents.updatePreferences(context, event, preferences);

      data.setPreferences(preferences);
      
      data.setTheme(ThemeUtils.getDefaultTheme(context));

      // A login without a logout first closes the store of the data it replaces.
      UserData oldData = UserData.getUserData(context);

      if ( oldData != null )
        oldData.destroy();

      UserData.setUserData(context, data);

      Properties props = new Properties();
      // Each login gets its own Session with empty properties, and the store uses the "imap"
      // protocol.
      Session session = Session.getInstance(props, null);

      Store store = session.getStore("imap");
        
      store.connect(_IMAPServer, username, password);

      data.setStore( store );

      // The top-level folders under the store's default folder are wrapped as FolderData to feed
      // the folder tree.
      data.setRootFolders( FolderData.toFolderData(data, store.getDefaultFolder().list() ) );

      HttpSession httpSession = context.getServletRequest().getSession(true);

      // This flag is set only once connect and the folder listing have succeeded.
      httpSession.putValue("oracle.cabo.samples.email.EmailEvents.isLoggedIn", Boolean.TRUE);

      // A null folder name makes INBOX the current folder after login.
      _goto_messages(context, page, data, null );

      Page nextPage = new Page(page, "messages");

      Page forwardPage = RedirectUtils.getRedirectPage(context, nextPage);

      return new EventResult(forwardPage);
    }
    catch ( Exception e )
    {
      // Every failure, whether bad credentials, a missing config value or a connect error, shows
      // the same LOGIN error.
      return _errorResult(context, "LOGIN");
    }


  }

  


  public static EventResult newmessage_send(BajaContext context, Page page, PageEvent event)
  {


    try 
    {
      // System.getProperties returns the live JVM properties, so the put below sets mail.smtp.host
      // for the whole process.
      Properties props = System.getProperties();

      // tell the mail session which SMTP host to use:
      if ( _SMTPServer != null ) 
      {
        props.put("mail.smtp.host", _SMTPServer );
      }

      Session session = Session.getInstance(props,null);

      // When building fails, _setupMessage returns null, and Transport.send then throws into the
      // catch blocks below.
      Message msg = _setupMessage( context, event, new MimeMessage(session));

      Transport.send(msg);

      // The sent message is kept in UserData so later pages can reach it.
      MessageData data = new MessageData(msg);
      
      UserData.getUserData(context)
              .setLastSentMessage( data );
      
      boolean saveMsg = (new Boolean( event.getParameter("saveMsg")) ).booleanValue();
      
      saveMsg = false;
      
      // save message to the "Sent" folder
      if (saveMsg) {
        String record = "Sent";

        Store store = UserData.getUserData(context).getStore();
                  
        Folder folder = store.getFolder(record);
         

        if (folder == null)
        {
          throw new IllegalStateException("can't find sent folder");
        }
        if (!folder.exists())
        {
          folder.create(Folder.HOLDS_MESSAGES);
        }
        Message[] msgs = new Message[1];
        msgs[0] = msg;
        folder.appendMessages(msgs);
      }
      
      // The confirmation page is reached only after Transport.send returns normally.
      Page nextPage = new Page(page, "confirmation");

      return new EventResult(nextPage);
    }
    catch( MessagingException me )
    {
      me.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // After a failure the stack trace is printed and the same page shows an error message.
    return _errorResult(context, "SEND");
  }


  /**
   * Appends the composed message to the "Drafts" folder. When saving failed, the same page comes
   * back with an error message instead of the draftConfirmation page.
   */
  public static EventResult newmessage_saveDraft(BajaContext context, Page page, PageEvent event)
  {
    try 
    {
      Properties props = System.getProperties();
      Session session = Session.getInstance(props,null);
      Message msgs[] = new Message[] {_setupMessage( context, event, new MimeMessage(session))};
      
      Store store = UserData.getUserData(context).getStore();
                  
      // The folder name matches the "Drafts" check in viewmessage_navigate, so a saved draft
      // reopens in compose.
      Folder drafts = store.getFolder("Drafts");
      
      msgs[0].getFrom();
      drafts.appendMessages(msgs);

      
      // The saved draft is recorded in UserData as the last saved message.
      MessageData md = new MessageData(msgs[0]);
      
      UserData.getUserData(context)
              .setLastSavedMessage( md );
    }
    catch( Exception e )
    {
      e.printStackTrace();
      return _errorResult(context, "SAVE");
    }
        
    Page nextPage = new Page(page, "draftConfirmation");

    return new EventResult(nextPage);
  }
  
  /**
   * Fetching mail just reloads the folder named by folderName, or INBOX when that is absent, by
   * building a fresh FolderData.
   */
  public static EventResult messages_get_mail(BajaContext context, Page page, PageEvent event)
       throws MessagingException
  {
    return messages_changeFolder(context, page, event);
  }

  public static EventResult messages_expand(BajaContext context, Page page, PageEvent event)
  {
    String source = event.getParameter("source");
    String node = event.getParameter("node");
    String state = event.getParameter("state");

    // The tree's expansion state comes from the client's state string and node, and it replaces
    // the tree proxy in UserData. Null means the page renders unchanged.
    TreeDataProxy proxy = new ClientStateTreeDataProxy(null, state, node);

    UserData data = UserData.getUserData(context);
    data.setTreeProxy(proxy);

    return null;
  }

  public static EventResult messages_showOptions(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = new EventResult(page);
    // The same page comes back, with disclosePreferences set so the options area renders opened.
    result.setProperty("disclosePreferences", Boolean.TRUE);

    return result;
  }
  
  /**
   * A null name means INBOX. Each call replaces the current folder with a new FolderData for the
   * store folder of that name.
   */
  private static void _goto_messages( BajaContext context, Page page,
                                      UserData data, String newFolder)
       throws MessagingException
  {
    
    if ( newFolder == null ) 
    {
      newFolder = "INBOX";
    }

    Folder folder = data.getStore().getFolder(newFolder);

    FolderData fdata = new FolderData(data, folder);
    
    data.setCurrentFolder( fdata );
  }

  /**
   * Shows the bundle's <key>_ERROR_MESSAGE, titled <key>_ERROR_TITLE, as an error on the same
   * page.
   */
  private static EventResult _errorResult( BajaContext context, String key )
  {
    // The bundle must hold both key_ERROR_MESSAGE and key_ERROR_TITLE; the key "SEND", for
    // example, needs SEND_ERROR_MESSAGE and SEND_ERROR_TITLE. If either is absent,
    // ResourceBundle.getString throws MissingResourceException.
    ResourceBundle b = ResourceBundle.getBundle(_RESOURCE_BUNDLE, context.getLocaleContext().getLocale());

    oracle.cabo.ui.data.MessageData msgs = new oracle.cabo.ui.data.MessageData();

    msgs.addError(null, b.getString(key + "_ERROR_MESSAGE"), null, b.getString(key + "_ERROR_TITLE"), null);

    DataProvider provider = msgs.toDataProvider();

    UIEventResult result = new UIEventResult();

    result.setDataProvider(provider);

    return result;
  }

  /**
   * Parses the event's "value" as the index of the current message in the paged list, then returns
   * the current folder so callers can check its name. A missing or non-numeric value throws
   * NumberFormatException.
   */
  private static FolderData _setCurrentMessage( BajaContext context, Page page, PageEvent event )
  {

    UserData data = UserData.getUserData(context);

    FolderData currentFolder = data.getCurrentFolder();
    
    String stringValue = event.getParameter("value");

    int index = Integer.valueOf(stringValue).intValue();

    data.getPagedMessages()
       .setCurrentMessageIndex(index);

    return currentFolder;
  }

  private static Message _setupMessage( BajaContext context, PageEvent event, Message msg )
  {

    try
    {
      String username = UserData.getUserData(context).getUserName();
      // The sender is always the username, then "@", then the domain from the servlet config.
      String from = username + "@" +
        UserData.getUserData(context).getDomain();
      
      String to = event.getParameter("to");
      String cc = event.getParameter("cc");
      String bcc =  event.getParameter("bcc");

      String subject = event.getParameter("subject");

      String message = event.getParameter("message");


      if ( from != null ) 
      {
        msg.setFrom( new InternetAddress(from) );
      }
      else
      {
        msg.setFrom();
      }

      if ( to != null )
      {
        // InternetAddress.parse with strict set to false accepts a comma-separated list and
        // applies looser syntax checks.
        msg.setRecipients(Message.RecipientType.TO,InternetAddress.parse(to, false));
      }
      if ( cc != null ) 
      {
        msg.setRecipients(Message.RecipientType.CC,
                          InternetAddress.parse(cc, false));
      }
      if ( bcc != null ) 
      {
        msg.setRecipients(Message.RecipientType.BCC,
                          InternetAddress.parse(bcc, false));
      }

      // A missing subject becomes an empty string rather than leaving the header off.
      if ( subject != null ) 
      {
        msg.setSubject(subject);
      }
      else
      {
        msg.setSubject("");
      }
      
      UploadedFileMap fileMap = UploadedFileMap.getUploadedFileMap(context);

      // If files were uploaded, the body is multipart: the text first, then one attachment.
      // Without uploads it is a plain text body, empty when no message was given.
      if ( fileMap != null && fileMap.getUploadedFileNames().hasMoreElements() )
      {
        Enumeration fileNames = fileMap.getUploadedFileNames();

        if ( fileNames != null ) 
        {

          // Only the first uploaded file name is used, even when several files are in the map.
          String uploadedFileName = (String) fileNames.nextElement();
          UploadedFile uploadedFile = fileMap.getUploadedFile(uploadedFileName);

          BodyPart messageBodyPart = new MimeBodyPart();

          messageBodyPart.setText(message);

          // Create a Multipart
          Multipart multipart = new MimeMultipart();
          multipart.addBodyPart(messageBodyPart);

          // Part two is attachment
          messageBodyPart = new MimeBodyPart();
          DataSource source = new UploadedFileDataSource(uploadedFile);

          messageBodyPart.setDataHandler(new DataHandler(source));
         
          // The attachment's file name comes from the "attachment" request parameter, not from the
          // uploaded file's own name.
          messageBodyPart.setFileName(event.getParameter("attachment"));
          multipart.addBodyPart(messageBodyPart);
          
          // Send the complete message parts
          msg.setContent(multipart);

        }
          
                  
      }
      else if ( message != null ) 
      {
        msg.setText(message);
      }
      else
      {
        msg.setText("");
      }

      // set mailer header
      
      String mailer = "OracleEmailEvents";
      // Every outgoing message and draft carries this fixed X-Mailer header.
      msg.setHeader("X-Mailer", mailer);
      
      // set date header:

      msg.setSentDate( new Date() );

      return msg;
    }
    catch (AddressException ae )
    {
      ae.printStackTrace();
    }
    catch (MessagingException me) 
    {   
      me.printStackTrace();
    } 
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Each failure is printed and then turns into null, which newmessage_send and
    // newmessage_saveDraft meet as a failure inside their own try blocks.
    return null;
  }


  /**
   * Adapts an UploadedFile to the activation DataSource, so a DataHandler can stream it as an
   * attachment. Content type, input stream and name all come straight from the uploaded file.
   */
  private static final class UploadedFileDataSource
    implements DataSource
  {
    public UploadedFileDataSource( UploadedFile file)
    {
      _file = file;
    }
    
    public String getContentType()
    {
      return _file.getContentType();
    }

    public InputStream getInputStream()
      throws IOException
    {
      return _file.getInputStream();
    }

    public String getName()
    {
      return  _file.getFilename();
    }

    public OutputStream getOutputStream()
    {
      // Returns null, so this source offers no output stream and can only be read.
      return null;
    }

    private final UploadedFile _file;
  }
  
}
