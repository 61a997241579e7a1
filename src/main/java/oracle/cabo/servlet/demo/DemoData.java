/*
 * Provides demo event handlers and data for the page broker. The static handlers either print
 * multipart upload parts to standard output, copy request parameters onto the page as properties,
 * or attach a fixed set of error, warning and info messages. The shared instance acts as both an
 * event handler and a data provider. As a data provider it hands out one dictionary built once
 * from static data.
 */
package oracle.cabo.servlet.demo;

import java.sql.SQLException;
import java.util.Hashtable;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;

/**
 * Demo event handlers and data providers.
 */
public class DemoData implements EventHandler, DataProvider
{
  /**
   * Returns the instance created when the class loads, so every caller gets that same object.
   */
  public static DemoData sharedInstance()
  {
    return _sInstance;
  }

  public static EventResult doUpload(
    BajaContext context, Page page, PageEvent event
    ) throws Throwable
  {
    // The handler pulls parts from the request in order until getNextPart returns null.
    MultipartFormHandler mfh =
      new MultipartFormHandler(context.getServletRequest());
    MultipartFormItem nextPart;

    // Read all of the parts; print their contents to standard output
    while ((nextPart = mfh.getNextPart()) != null)
    {
      String name = nextPart.getName();
      String value = null;

      // A part without a filename is an ordinary form field, and it is printed as name=value.
      if (nextPart.getFilename() == null)
      {
        System.out.println(name + "=" + nextPart.getValue());
      }
      else
      {
        // An empty filename skips the write, so only parts that name a file have their bytes
        // copied to standard output.
        if (nextPart.getFilename().length() > 0)
          nextPart.writeFile(System.out);
      }
    }

    return null;
  }

  public static EventResult doGo(
    BajaContext context, Page page, PageEvent event
    ) throws Throwable
  {
    // A null event yields a null result; otherwise the "value" parameter becomes the page's
    // startIndex and the same page is returned, the same logic handleEvent uses.
    if (event != null)
    {
      page.setProperty("startIndex", event.getParameter("value"));
      return new EventResult(page);
    }
    else
    {
      return null;
    }
  }

  public static EventResult makeErrors(
    BajaContext context, Page page, PageEvent event
    ) throws Throwable
  {
    // UIEventResult carries a data provider, so the page rendered from this result can read the
    // generated messages.
    UIEventResult result = new UIEventResult(page);
    result.setDataProvider(_getErrors().toDataProvider());
    return result;
  }

  public static EventResult doProcess(
    BajaContext context, Page page, PageEvent event
    ) throws Throwable
  {
    if (event != null)
    {
      // The "blank" property is set only when an event exists, but the page is returned either
      // way.
      page.setProperty("blank", event.getParameter("blank"));
    }
    return new EventResult(page);
  }

  static public DataObject throwException(
    RenderingContext context,
    String           namespaceURI,
    String           name
    ) throws Exception
  {
    throw new SQLException(
"A demonstration exception to let you know the <try> element is working!");
  }




  static public DataObject getErrors(
    BajaContext context,
    Page        page,
    String      namespaceURI,
    String      name
    )
  {
    // Each call builds a fresh MessageData, so callers never share or mutate one message set.
    return _getErrors();
  }

  public EventResult handleEvent(BajaContext context,
    Page page, PageEvent event)
  {
    if (event != null)
    {
      page.setProperty("startIndex", event.getParameter("value"));
      return new EventResult(page);
    }
    else
    {
      return null;
    }
  }

  public DataObject getDataObject(RenderingContext context,
    String namespaceURI, String name)
  {
    // The namespace and name are ignored: every lookup gets the same dictionary object.
    return _sDataObject;
  }

  public void init(RenderingContext context)
  {
  }

  public void cleanup(RenderingContext context)
  {
  }

  private static MessageData _getErrors()
  {
     // Three entries are added under the ids error1, error2 and tableInfo, one each at error,
     // warning and info level.
     MessageData messages = new MessageData();
     messages.addError("error1",
                       "Boy, did you blow it",
                       null,
                       "Wanna see what you did?",
                       "You really, really messed up this time...");
     messages.addWarning("error2",
                         "Not so bad",
                         null,
                         "Wanna see what you did?",
                         "You'll live...");
     messages.addInfo("tableInfo",
                      "Something's gone wrong again",
                      null,
                      "Look in the table",
                      null);
     return messages;
  }

  /**
   * Static initialisers run in textual order, so this table is filled by the block below before
   * the DictionaryData on the later line wraps it.
   */
  private static Hashtable _sData = new Hashtable();
  static
  {
    _sData.put("1Text", "Text one");
    _sData.put("1URL", "http://www.demo-site.example");
    _sData.put("2Text", "Text two");
    _sData.put("2URL", "http://www.demo-site.example");
    _sData.put("3Text", "Text three");
    _sData.put("3URL", "http://www.demo-site.example");
    _sData.put("ImageURL", "images/largeAd.gif");
  }
  private static DataObject _sDataObject = new DictionaryData(_sData);

  /**
   * Declared last so that the data fields are already initialised when the instance is created.
   */
  private static final DemoData _sInstance = new DemoData();
}
