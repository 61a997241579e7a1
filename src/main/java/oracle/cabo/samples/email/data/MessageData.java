package oracle.cabo.samples.email.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.Address;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * A mail message, read once: its addresses, subject, date, text and the names of its attached
 * files. A message of a folder is read while its folder is open (PagedFolder does so).
 */
public class MessageData implements DataObject
{
  public MessageData(Message message)
  {
    _message = message;
  }

  /**
   * The message; while its folder is open, the folder's own object for it now, which sees the
   * flags set since (a DELETED flag then goes with a copy of it).
   */
  public Message getMessage()
  {
    // Each call looks the message up by number, so this assumes the folder's numbering is
    // unchanged since this object was read.
    Folder folder = _message.getFolder();
    if ((folder != null) && folder.isOpen())
    {
      try
      {
        return folder.getMessage(_message.getMessageNumber());
      }
      catch (MessagingException e)
      {
        return _message;
      }
    }
    return _message;
  }

  public Address[] getTos() throws MessagingException, IOException
  {
    load();
    return _tos;
  }

  public Address[] getCcs() throws MessagingException, IOException
  {
    load();
    return _ccs;
  }

  /** The first From address, or null. */
  public Address getSender() throws MessagingException, IOException
  {
    load();
    // An empty From array is treated like a missing one.
    return ((_from == null) || (_from.length == 0)) ? null : _from[0];
  }

  public String getSubject() throws MessagingException, IOException
  {
    load();
    return _subject;
  }

  /** The message's text: its own, or that of its first text part. */
  public Object getContent() throws IOException, MessagingException
  {
    load();
    return _text;
  }

  /** Reads the message, the first time only. */
  public synchronized void load() throws MessagingException, IOException
  {
    // Synchronized and guarded, so the fields and the attachment list are filled once even with
    // concurrent callers.
    if (_loaded)
      return;
    _from = _message.getFrom();
    _tos = _message.getRecipients(Message.RecipientType.TO);
    _ccs = _message.getRecipients(Message.RecipientType.CC);
    _subject = _message.getSubject();
    // Falls back to the received date when there is no sent date. With neither, "date" is null.
    _date = (_message.getSentDate() != null) ? _message.getSentDate()
                                              : _message.getReceivedDate();
    _text = _read(_message);
    _loaded = true;
  }

  /**
   * Keys "subject", "from", "to", "cc" (addresses apart by commas), "date", "content" and
   * "attachments" (the file names apart by commas, or null).
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    try
    {
      load();
    }
    catch (MessagingException | IOException e)
    {
      // selectValue cannot throw checked exceptions, so read failures surface unchecked.
      throw new IllegalStateException(e);
    }
    if ("subject".equals(key))
      return _subject;
    if ("from".equals(key))
      return _toString(_from);
    if ("to".equals(key))
      return _toString(_tos);
    if ("cc".equals(key))
      return _toString(_ccs);
    if ("date".equals(key))
      return _date;
    if ("content".equals(key))
      return _text;
    if ("attachments".equals(key))
      return _attachments.isEmpty() ? null : String.join(", ", _attachments);
    return null;
  }

  /** The text of a part; the names of attached files are collected on the way. */
  private String _read(Part part) throws MessagingException, IOException
  {
    // The message itself never counts as an attachment. A part counts when its disposition is
    // attachment or it has a file name, even if it is inline. A name-less attachment is listed as
    // "null".
    if ((part != _message) && (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition()) ||
                               (part.getFileName() != null)))
    {
      _attachments.add(String.valueOf(part.getFileName()));
      return null;
    }
    Object content = part.getContent();
    if (content instanceof Multipart)
    {
      String text = null;
      Multipart parts = (Multipart) content;
      // All parts are read even after text is found, so attachments in later parts are still
      // collected. The first part that yields text wins.
      for (int i = 0; i < parts.getCount(); i++)
      {
        String partText = _read(parts.getBodyPart(i));
        if (text == null)
          text = partText;
      }
      return text;
    }
    // Content that is not a String, such as a stream, gives no text.
    return (content instanceof String) ? (String) content : null;
  }

  private static String _toString(Address[] addresses)
  {
    return ((addresses == null) || (addresses.length == 0)) ? null
                                                            : InternetAddress.toString(addresses);
  }

  private final Message _message;
  private final List<String> _attachments = new ArrayList<String>();
  private boolean _loaded;
  private Address[] _from;
  private Address[] _tos;
  private Address[] _ccs;
  private String _subject;
  private Date _date;
  private String _text;
}
