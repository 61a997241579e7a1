package oracle.cabo.samples.email.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * The messages of a folder, read when it is made, sorted by "date", "from" or "subject", shown a
 * page (the user's block size) at a time, with the message the user has selected.
 */
public class PagedFolder implements DataObject, DataObjectList
{
  /**
   * Reads the folder's messages and leaves the folder closed. When previous is of the same folder,
   * its sort, page and selected index carry over (the message after a deleted one is selected).
   */
  public PagedFolder(FolderData folder, PagedFolder previous) throws MessagingException
  {
    _folder = folder;
    Folder f = folder.getFolder();
    // Each message is fully loaded while the folder is open, the only time MessageData can read
    // it. The folder is closed again in finally.
    f.open(Folder.READ_ONLY);
    try
    {
      Message[] messages = f.getMessages();
      FetchProfile profile = new FetchProfile();
      profile.add(FetchProfile.Item.ENVELOPE);
      // The envelope is fetched for all messages at once; load() still reads each body.
      f.fetch(messages, profile);
      for (Message message : messages)
      {
        MessageData data = new MessageData(message);
        data.load();
        _messages.add(data);
      }
    }
    catch (IOException e)
    {
      throw new MessagingException("Cannot read " + f.getFullName(), e);
    }
    finally
    {
      f.close(false);
    }
    int selected = -1;
    // Settings carry over only for the same full name. Any other folder starts sorted by date,
    // newest first, at page 0, with nothing selected.
    if ((previous != null) && previous._folder.getFullName().equals(folder.getFullName()))
    {
      _sortBy = previous._sortBy;
      _ascending = previous._ascending;
      _start = previous._start;
      // The selection is clamped to the new last index: with 9 of 10 selected and 9 messages left
      // after a delete, 8 is selected. -1 stays -1.
      selected = Math.min(previous.getCurrentMessageIndex(), _messages.size() - 1);
    }
    // Sort before selecting: selected is an index in the sorted order, which the carried-over sort
    // reproduces.
    _sort();
    setCurrentMessageIndex(selected);
    setStartIndex(_start);
  }

  /** The selected message, or null. */
  public MessageData getCurrentMessage()
  {
    return _current;
  }

  /** The index of the selected message in the sorted list, or -1. */
  public int getCurrentMessageIndex()
  {
    return _messages.indexOf(_current);
  }

  /** Selects the message at the index; an index out of the list selects none. */
  public void setCurrentMessageIndex(int index)
  {
    _current = ((index >= 0) && (index < _messages.size())) ? _messages.get(index) : null;
  }

  /** The 0-based index of the first message shown. */
  public void setStartIndex(int start)
  {
    // For example, 25 messages with start 30 gives 24, and an empty list gives 0.
    _start = Math.max(0, Math.min(start, _messages.size() - 1));
  }

  public String getSortBy()
  {
    return _sortBy;
  }

  /** Sorts by the key, ascending. */
  public void setSortBy(String sortBy)
  {
    _sortBy = sortBy;
    _ascending = true;
    _sort();
  }

  public void toggleSortOrder()
  {
    _ascending = !_ascending;
    _sort();
  }

  public int getTotal()
  {
    return _messages.size();
  }

  /** The messages shown, each also answering "index" and "viewURL". */
  public int getLength()
  {
    // With block 10, 25 messages and start 20, 5 are shown.
    return Math.max(0, Math.min(_blockSize(), _messages.size() - _start));
  }

  public DataObject getItem(final int i)
  {
    // i counts from the page start. index is the position in the whole sorted list, which "index"
    // and viewURL report.
    final int index = _start + i;
    final MessageData message = _messages.get(index);
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object key)
      {
        if ("index".equals(key))
          return Integer.valueOf(index);
        if ("viewURL".equals(key))
          return UserData.eventURL(context, "viewMessage", "value", index);
        if ("selected".equals(key))
          return Boolean.valueOf(message == _current);
        return message.selectValue(context, key);
      }
    };
  }

  /**
   * Keys "folderName", "total", "first" and "last" (1-based, of the page shown), "previousURL" and
   * "nextURL" (null at either end), "sortText", and "&lt;key&gt;SortURL" to sort by a key.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    String k = String.valueOf(key);
    int block = _blockSize();
    if ("folderName".equals(k))
      return _folder.getName();
    if ("total".equals(k))
      return Integer.valueOf(_messages.size());
    if ("first".equals(k))
      return Integer.valueOf(_messages.isEmpty() ? 0 : _start + 1);
    if ("last".equals(k))
      return Integer.valueOf(_start + getLength());
    if ("previousURL".equals(k))
      return (_start == 0) ? null
        : UserData.eventURL(context, "goto", "value", Math.max(0, _start - block));
    if ("nextURL".equals(k))
      return (_start + block >= _messages.size()) ? null
        : UserData.eventURL(context, "goto", "value", _start + block);
    if ("sortText".equals(k))
      return _sortBy + (_ascending ? ", ascending" : ", descending");
    if (k.endsWith("SortURL"))
      return UserData.eventURL(context, "sort", "value", k.substring(0, k.length() - 7));
    return null;
  }

  private int _blockSize()
  {
    return _folder.getUserData().getPreferences().getBlockSize();
  }

  private void _sort()
  {
    final String sortBy = _sortBy;
    // Nulls come first when ascending; reversed() puts them last when descending.
    Comparator<MessageData> order = Comparator.comparing(m -> _sortKey(m, sortBy),
                                     Comparator.nullsFirst(Comparator.naturalOrder()));
    Collections.sort(_messages, _ascending ? order : order.reversed());
  }

  private static Comparable _sortKey(MessageData message, String sortBy)
  {
    // The context is null here; MessageData's keys do not use it. An unknown key makes every sort
    // key null, and since the sort is stable, the order is kept.
    Object value = message.selectValue(null, sortBy);
    if (value instanceof Date)
      return (Date) value;
    // Strings compare lowercased, so the order ignores case.
    return (value == null) ? null : value.toString().toLowerCase();
  }

  private final FolderData _folder;
  private final List<MessageData> _messages = new ArrayList<MessageData>();
  private MessageData _current;
  private String _sortBy = "date";
  private boolean _ascending = false;
  private int _start;
}
