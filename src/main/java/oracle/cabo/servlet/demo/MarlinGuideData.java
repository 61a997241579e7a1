package oracle.cabo.servlet.demo;

import java.io.File;
import java.io.FilenameFilter;
import java.text.Collator;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DictionaryData;

/**
 *  Returns <code>DataObject</code>s
 *  containing information about Marlin Guide tests and documentation.
 *  Along with event handler methods, this class contains the data
 *  lists for the navigation and top-level pages.
 *
 *  @see oracle.cabo.ui.data.DataObject
 */
public class MarlinGuideData
{

  //
  //  List object for Marlin Guide test pages  and documentation
  //
  private static class MarlinGuideDataSet extends DictionaryData
    implements DataSet
  {
    public MarlinGuideDataSet(BajaContext bc, boolean isGuide)
    {
      String marlinDemoDir = _getMarlinGuideDir(bc, isGuide);
      if (marlinDemoDir == null)
      {
        // this probably means the Marlin Demo Directory could not
        // be located.  We just don't list any files and log the issue.
        //
        if (isGuide)
          bc.getErrorLog().logMessage(
            "Marlin Guide directory could not be found.");
        else
          bc.getErrorLog().logMessage(
            "Browse directory could not be found.");

        // An empty array keeps getLength and getItem working when no directory is found, so the
        // list renders empty instead of failing.
        _beans = new Object[0];
        return;
      }
      else
      {
        bc.getErrorLog().logMessage("Using directory: " + marlinDemoDir);
      }


      // Stays empty when the directory is missing, so sorting and bean building below run on zero
      // entries.
      String[] testFiles = new String[0];

      MarlinGuideFileFilter filter = new MarlinGuideFileFilter(isGuide);

      File testDir = null;
      if (isGuide)
      {
        // marlinDemoDir always ends with the file separator here, so plain concatenation gives the
        // "test" subdirectory.
        testDir = new File(marlinDemoDir + "test");
        if (!testDir.exists())
        {
          // there is no test subdirectory
          bc.getErrorLog().logMessage(
            "Marlin Guide directory has no test subdirectory.");
        }
        else
        {
          // File.list returns null if the path exists but cannot be listed; the length read below
          // assumes it is not null.
          testFiles = testDir.list(filter);
        }
      }
      else
      {
        testDir = new File(marlinDemoDir);
        if (!testDir.exists())
          bc.getErrorLog().logMessage(
            "Could not find browse directory");
        else
          testFiles = testDir.list(filter);
      }

      // Sorting uses a collator for the request's locale, so the order follows that locale's rules
      // rather than plain character codes.
      _sc = new StringComparator(
        Collator.getInstance(bc.getLocaleContext().getLocale()));

      if (isGuide)
      {
        // strip the "Test.uix" suffix to get the bean names
        int len = testFiles.length;
        for (int i = 0; i < len; i++)
        {
          // The last occurrence is stripped, so "ButtonTest.uix" gives "Button"; a name without
          // the suffix is kept whole.
          int foundAt = testFiles[i].lastIndexOf(_TEST_UIX_SUFFIX);
          if (foundAt >= 0)
            testFiles[i] = testFiles[i].substring(0, foundAt);
        }
        // Sorting happens after stripping so the order follows the bean names, not the file names.
        Sort.qSort(testFiles, testFiles.length, _sc);
        _beans = _getGuideBeans(testFiles);
      }
      else
      {
        Sort.qSort(testFiles, testFiles.length, _sc);
        _beans = _getBrowseBeans(testFiles);
      }
    }

    /**
     * Returns an absolute directory ending in the file separator, or null if neither the init
     * parameter path nor the default path exists.
     */
    private String _getMarlinGuideDir(BajaContext bc, boolean isGuide)
    {
      // Resolve the guide directory from the init parameter,
      // falling back to the default relative path.
      //
      String fileSep = System.getProperty("file.separator");

      // our return value
      String marlinDemoDir = null;
      ServletContext context = null;

      // try to get the init parameter
      ServletConfig config = (ServletConfig)
        bc.getService(ServletConfig.class, null);
      // Assumes the ServletConfig service is present; a null result here would throw.
      context = config.getServletContext();

      if (isGuide)
        marlinDemoDir = config.getInitParameter(_MARLIN_DIR_INIT);
      else
        marlinDemoDir = config.getInitParameter(_MARLIN_BROWSE_DIR_INIT);

      if (marlinDemoDir != null)
      {
        // first, let's try the value of the init parameter
        String marlinFullDemoDir =
          context.getRealPath(marlinDemoDir);

        // getRealPath returns null when the servlet container cannot map the path to the file
        // system, for example when serving from an archive, and then the default path is tried.
        if ((marlinFullDemoDir != null))
        {
          File file = new File(marlinFullDemoDir);

          if (!file.exists())
          {
            if (isGuide)
            {
              bc.getErrorLog().logMessage(
                "Could not find resolved path "+marlinFullDemoDir+
                ".  Attempting to use default relative path "+_MARLIN_DEFAULT_DIR);
            }
            else
            {
              bc.getErrorLog().logMessage(
                "Could not find resolved path "+marlinFullDemoDir+
                ".  Attempting to use default relative path "+_MARLIN_BROWSE_DEFAULT_DIR);
            }

            // try using the default hard-coded location

            _marlinGuideRel = "";
            // Clearing the value sends control into the default-path branch below.
            marlinDemoDir = null;
          }
          else
          {
            // we found the marlin guide correctly

            if (isGuide)
              _marlinGuideRel = marlinDemoDir;
            else
              _marlinGuideRel = marlinDemoDir + "/";
            // The separator is appended so callers can concatenate child names directly.
            marlinDemoDir = marlinFullDemoDir + fileSep;
          }
        }
      }

      if (marlinDemoDir == null)
      {
        // getRealPath() may return null here
        if (isGuide)
          marlinDemoDir = context.getRealPath(_MARLIN_DEFAULT_DIR);
        else
          marlinDemoDir = context.getRealPath(_MARLIN_BROWSE_DEFAULT_DIR);

        if ((marlinDemoDir != null))
        {
          File file = new File(marlinDemoDir);

          if (!file.exists())
          {
            _marlinGuideRel = "";
            marlinDemoDir = null;
          }
          else
          {
            // we found the marlin demo correctly
            marlinDemoDir += (fileSep);

            if (isGuide)
              _marlinGuideRel = _MARLIN_DEFAULT_DIR;
            else
              _marlinGuideRel = "/guide/browse/";
          }
        }
      }

      return marlinDemoDir;
    }

    /**
     * Builds one UIXFileInfo per bean name, in the sorted order given.
     */
    private Object[] _getGuideBeans(String[] testFiles)
    {
      int testFilesLen = testFiles.length;
      String curTest = "";
      Vector compiled = new Vector();

      for (int testFilesI = 0; testFilesI < testFilesLen; testFilesI++)
      {
        curTest = testFiles[testFilesI];
        _addUIXFileInfo(compiled, curTest);
      }

      return compiled.toArray();
    }

    private void _addUIXFileInfo(Vector v, String element)
    {
      String docURL = null;
      String testURL = null;
      String testSrcURL = null;
      // For bean "button" this gives "test/buttonTest.uix" and the source link
      // "test/buttonTest.uix?event=viewSource".
      testURL =
        _TEST_DIR+"/"+element+_TEST_SUFFIX+_UIX_SUFFIX;
      testSrcURL =
        _TEST_DIR+"/"+element+_TEST_UIX_SUFFIX+_BROWSER_SOURCE_SUFFIX;

      // documentation links point to the reference help topics.

      docURL = _DOC_OHW_PATH+element+_DOC_DISABLE_INDEX_PARAM;

      UIXFileInfo info = new UIXFileInfo(
        element,
        docURL,
        testURL,
        testSrcURL);

      v.add(info);
    }

    /**
     * Browse entries keep their full file names, including ".uix", and have no doc link.
     */
    private Object[] _getBrowseBeans(String[] browseFiles)
    {
      Vector uixInfoVector = new Vector();

      int len = browseFiles.length;
      for(int i = 0; i < len; i++)
      {
        String thisDoc = browseFiles[i];
        uixInfoVector.add(
          new UIXFileInfo(
            thisDoc,
            null,
            _BROWSE_DIR+"/"+thisDoc,
            _BROWSE_DIR+"/"+thisDoc+_BROWSER_SOURCE_SUFFIX));
      }

      return uixInfoVector.toArray();
    }

    public int getLength()
    {
      return _beans.length;
    }

    /**
     * Creates a fresh dictionary on every call, with keys DocSrc, TestSrc and SrcSrc put only when
     * their values are set.
     */
    public DataObject getItem(int index)
    {
      UIXFileInfo thisBean = (UIXFileInfo)_beans[index];

      DictionaryData dd = new DictionaryData();
      dd.put(_BEAN_NAME_ATTR, thisBean.filename);
      if(thisBean.doc != null)
        dd.put(_DOC_SRC_ATTR, thisBean.doc);
      if (thisBean.test != null)
      {
        dd.put(_TEST_SRC_ATTR, thisBean.test);
        // SrcSrc is tied to TestSrc; both are always set together by the builders above.
        dd.put(_SRC_SRC_ATTR, thisBean.src);
      }
      dd.put(_LINK_STYLE_ATTR, _UIXListLinkStyleInstance);

      return dd;
    }

    private Object[] _beans;
    private StringComparator _sc;
    private String _marlinGuideRel;
  }

  //
  //  List object for BC4J Guide test pages  and documentation
  //
  private static class BC4JGuideDataSet extends DictionaryData
    implements DataSet
  {
    /**
     * Works like MarlinGuideDataSet but uses the BC4J init parameters, default directories and doc
     * topic prefix.
     */
    public BC4JGuideDataSet(BajaContext bc, boolean isGuide)
    {
      String bc4jDemoDir = _getBC4JGuideDir(bc, isGuide);
      if (bc4jDemoDir == null)
      {
        // this probably means the BC4J Demo Directory could not
        // be located.  We just don't list any files and log the issue.
        //
        if (isGuide)
          bc.getErrorLog().logMessage(
            "BC4J Guide directory could not be found.");
        else
          bc.getErrorLog().logMessage(
            "Browse directory could not be found.");

        _beans = new Object[0];
        return;
      }
      else
      {
        bc.getErrorLog().logMessage("Using directory: " + bc4jDemoDir);
      }


      String[] testFilesBC4J = new String[0];

      BC4JGuideFileFilter filterBC4J = new BC4JGuideFileFilter(isGuide);

      File testDir = null;
      if (isGuide)
      {
        testDir = new File(bc4jDemoDir + "test");
        if (!testDir.exists())
        {
          // there is no test subdirectory
          bc.getErrorLog().logMessage(
            "BC4J Guide directory has no test subdirectory.");
        }
        else
        {
          testFilesBC4J = testDir.list(filterBC4J);
        }
      }
      else
      {
        testDir = new File(bc4jDemoDir);
        if (!testDir.exists())
          bc.getErrorLog().logMessage(
            "Could not find browse directory");
        else
          testFilesBC4J = testDir.list(filterBC4J);
      }

      _sc = new StringComparator(
        Collator.getInstance(bc.getLocaleContext().getLocale()));
      if (isGuide)
      {
        // strip the "Test.uix" suffix to get the bean names
        int len = testFilesBC4J.length;
        for (int i = 0; i < len; i++)
        {
          int foundAt = testFilesBC4J[i].lastIndexOf(_TEST_UIX_SUFFIX);
          if (foundAt >= 0)
            testFilesBC4J[i] = testFilesBC4J[i].substring(0, foundAt);
        }
        Sort.qSort(testFilesBC4J, testFilesBC4J.length, _sc);
        // Bean names here are the stripped, sorted file names.
        _beans = _getGuideBeans(testFilesBC4J);
      }
      else
      {
        Sort.qSort(testFilesBC4J, testFilesBC4J.length, _sc);
        _beans = _getBrowseBeans(testFilesBC4J);
      }
    }

    private String _getBC4JGuideDir(BajaContext bc, boolean isGuide)
    {
      // Resolve the guide directory from the init parameter,
      // falling back to the default relative path.
      //
      String fileSep = System.getProperty("file.separator");

      // our return value
      String bc4jDemoDir = null;
      ServletContext context = null;

      // try to get the init parameter
      ServletConfig config = (ServletConfig)
        bc.getService(javax.servlet.ServletConfig.class, null);
      context = config.getServletContext();

      if (isGuide)
        bc4jDemoDir = config.getInitParameter(_BC4J_DIR_INIT);
      else
        bc4jDemoDir = config.getInitParameter(_BC4J_BROWSE_DIR_INIT);

      if (bc4jDemoDir != null)
      {
        // first, let's try the value of the init parameter
        String bc4jFullDemoDir =
          context.getRealPath(bc4jDemoDir);

        if ((bc4jFullDemoDir != null))
        {
          File file = new File(bc4jFullDemoDir);

          if (!file.exists())
          {
            if (isGuide)
            {
              bc.getErrorLog().logMessage(
                "Could not find resolved path "+bc4jFullDemoDir+
                ".  Attempting to use default relative path "+_BC4J_DEFAULT_DIR);
            }
            else
            {
              bc.getErrorLog().logMessage(
                "Could not find resolved path "+bc4jFullDemoDir+
                ".  Attempting to use default relative path "+_BC4J_BROWSE_DEFAULT_DIR);
            }

            // try using the default hard-coded location

            _bc4jGuideRel = "";
            bc4jDemoDir = null;
          }
          else
          {
            // we found the BC4J guide correctly

            if (isGuide)
              _bc4jGuideRel = bc4jDemoDir;
            else
              _bc4jGuideRel = bc4jDemoDir + "/";

            // The separator is appended so "test" can be concatenated onto it by the caller.
            bc4jDemoDir = bc4jFullDemoDir + fileSep;
          }
        }
      }

      if (bc4jDemoDir == null)
      {
        // getRealPath() may return null here
        if (isGuide)
          bc4jDemoDir = context.getRealPath(_BC4J_DEFAULT_DIR);
        else
          bc4jDemoDir = context.getRealPath(_BC4J_BROWSE_DEFAULT_DIR);

        if ((bc4jDemoDir != null))
        {
          File file = new File(bc4jDemoDir);

          if (!file.exists())
          {
            _bc4jGuideRel = "";
            bc4jDemoDir = null;
          }
          else
          {
            // we found the BC4J guide correctly
            bc4jDemoDir += (fileSep);

            if (isGuide)
              _bc4jGuideRel = _BC4J_DEFAULT_DIR;
            else
              _bc4jGuideRel = "/bc4j/browse/";
          }
        }
      }

      return bc4jDemoDir;
    }

    private Object[] _getGuideBeans(String[] testFilesBC4J)
    {
      int testFilesLen = testFilesBC4J.length;
      String curTest = "";
      Vector compiled = new Vector();

      for (int testFilesI = 0; testFilesI < testFilesLen; testFilesI++)
      {
        curTest = testFilesBC4J[testFilesI];
        _addUIXFileInfo(compiled, curTest);
      }

      return compiled.toArray();
    }

    private void _addUIXFileInfo(Vector v, String element)
    {
      String docURL = null;
      String testURL = null;
      String testSrcURL = null;
      testURL =
        _TEST_DIR+"/"+element+_TEST_SUFFIX+_UIX_SUFFIX;
      testSrcURL =
        _TEST_DIR+"/"+element+_TEST_UIX_SUFFIX+_BROWSER_SOURCE_SUFFIX;

      // documentation links point to the reference help topics.

      docURL = _BC4J_DOC_OHW_PATH+element+_DOC_DISABLE_INDEX_PARAM;

      UIXFileInfo info = new UIXFileInfo(
        element,
        docURL,
        testURL,
        testSrcURL);

      v.add(info);
    }

    private Object[] _getBrowseBeans(String[] browseFilesBC4J)
    {
      Vector uixInfoVector = new Vector();

      int len = browseFilesBC4J.length;
      for(int i = 0; i < len; i++)
      {
        String thisDoc = browseFilesBC4J[i];
        uixInfoVector.add(
          new UIXFileInfo(
            thisDoc,
            null,
            _BROWSE_DIR+"/"+thisDoc,
            _BROWSE_DIR+"/"+thisDoc+_BROWSER_SOURCE_SUFFIX));
      }

      return uixInfoVector.toArray();
    }

    public int getLength()
    {
      return _beans.length;
    }

    public DataObject getItem(int index)
    {
      UIXFileInfo thisBean = (UIXFileInfo)_beans[index];

      DictionaryData dd = new DictionaryData();
      dd.put(_BEAN_NAME_ATTR, thisBean.filename);
      if(thisBean.doc != null)
        dd.put(_DOC_SRC_ATTR, thisBean.doc);
      if (thisBean.test != null)
      {
        dd.put(_TEST_SRC_ATTR, thisBean.test);
        dd.put(_SRC_SRC_ATTR, thisBean.src);
      }
      dd.put(_LINK_STYLE_ATTR, _UIXListLinkStyleInstance);

      return dd;
    }

    private Object[] _beans;
    private StringComparator _sc;
    private String _bc4jGuideRel;
  }

  // A simple container to group the file info together
  private static class UIXFileInfo
  {
    public final String filename;
    public final String doc;
    public final String test;
    public final String src;

    public UIXFileInfo()
    {
      this("", null, null, null);
    }

    public UIXFileInfo(
        String name,
        String docURL,
        String testURL,
        String srcURL)
    {
      // The first letter is upper-cased for display; an empty name throws here, so callers must
      // pass a name with at least one character.
      filename = Character.toUpperCase(name.charAt(0)) + name.substring(1);

      // These two names get no doc link, whatever is passed in.
      if ("childData".equals(name) || "html".equals(name)) // hack for two files w/o docs
        doc = null;
      else
        doc = docURL;

      test = testURL;
      src = srcURL;
    }
  }

  //
  //  FilenameFilter: Accepts only .uix files; in guide mode also
  //  rejects names containing an underscore
  //
  private static class MarlinGuideFileFilter
    implements FilenameFilter
  {
    private boolean _isGuide = false;

    public MarlinGuideFileFilter(boolean isGuide)
    {
      _isGuide = isGuide;
    }

    public boolean accept(File dir, String name)
    {
      // Guide mode accepts "ButtonTest.uix" but rejects "Button_x.uix"; browse mode accepts every
      // ".uix" file.
      return ((name.endsWith(".uix")) &&
              ((!_isGuide) || (name.indexOf('_') <0) ));
    }
  }

  private static class BC4JGuideFileFilter
    implements FilenameFilter
  {
    private boolean _isGuide = false;

    public BC4JGuideFileFilter(boolean isGuide)
    {
      _isGuide = isGuide;
    }

    public boolean accept(File dir, String name)
    {
      // Same rule as MarlinGuideFileFilter.
      return ((name.endsWith(".uix")) &&
              ((!_isGuide) || (name.indexOf('_') <0) ));
    }
  }


/**
 * Show demonstration of the data from the <code>value</code> event parameter.
 *
 * @param bc the BajaContext
 * @param event Object which describes the outcome
 *     of this particular execution
 *
 * @return res The suggested next page
 */
public static EventResult showDemo
  (BajaContext bc,
   Page        page,
   PageEvent   event    )
{
  // For value "Button" this builds "test/ButtonTest", and the line below lowers the first
  // character of the bean name, giving "test/buttonTest".
  StringBuffer nexturl = new StringBuffer("test/");
  nexturl.append(event.getParameter("value"));
  nexturl.append("Test");

  // Index 5 is the first character of the bean name, after "test/".
  nexturl.setCharAt(5, Character.toLowerCase(nexturl.charAt(5)));

  Page navPage = new Page(nexturl.toString());
    navPage = RedirectUtils.getRedirectPage(bc, navPage);
  return new EventResult(navPage);
}

/**
 * Show the appropriate welcome page
 *
 * @param bc the BajaContext
 * @param event object describing the outcome
 * @return res suggested next page
 */
public static EventResult showWelcome
  (BajaContext bc,
   Page        page,
   PageEvent   event    )
{
  Page nexturi = null;
  // agent type 0 is the desktop agent
  if (bc.getAgent().getAgentType() == 0)
  {
    // stores a "laf" query parameter, if any, in the session
    LookAndFeelPreferences.getLookAndFeel(bc);

    nexturi = new Page("desktopWelcome");
  }
  else
  {
    nexturi = new Page("mobileWelcome");
  }

  nexturi = RedirectUtils.getRedirectPage(bc, nexturi);
  return new EventResult(nexturi);
}

/**
 * Shows the browse page
 *
 * @param bc the BajaContext
 * @param event object describing the page update
 *    event initiated by the user
 *
 * @return res The suggested next page
 */
public static EventResult showBrowse
  (BajaContext bc,
   Page        page,
   PageEvent   event    )
{
  Page nexturi = null;
  // agent type 0 is the desktop agent
  if (bc.getAgent().getAgentType() == 0)
    nexturi = new Page("desktopBrowse");
  else
    nexturi = new Page("mobileBrowse");

  nexturi = RedirectUtils.getRedirectPage(bc, nexturi);
  return new EventResult(nexturi);
}

/**
 * Displays the browse demonstration
 *
 * @param bc the BajaContext
 * @param event object describing the event initiated by
 *          the user
 * @return res The suggested next page
 */
public static EventResult showBrowseDemo
  (BajaContext bc,
   Page        page,
   PageEvent   event    )
{
  // remove the four-character ".uix" extension from the query parameter
  String nexturlStr = event.getParameter("value");
  // Assumes the value ends in ".uix"; a null value, or one shorter than four characters, throws
  // here.
  nexturlStr = nexturlStr.substring(0, (nexturlStr.length() - 4));

  StringBuffer nexturl = new StringBuffer("browse/");
  nexturl.append(nexturlStr);

  Page navPage = new Page(nexturl.toString());
    navPage = RedirectUtils.getRedirectPage(bc, navPage);
  return new EventResult(navPage);
}

/**
 * Obtain ListData for the Marlin Guide UIX test files.
 * The directory can be changed with the servlet init parameter
 * named "MarlinGuideDirectory"; the default is "/marlin".
 * The result is created once and cached.
 *
 * @param rc        Specified RenderingContext, used for
 *                     obtaining Marlin Guide directory.
 * @param namespaceURI Unused Namespace URI parameter
 * @param name Unused Name parameter
 *
  @bajadoc
 */
public static DataObject getMarlinGuideListData
  (RenderingContext rc,
   String           namespaceURI,
   String           name   )
{
  // Unsynchronized lazy caching: concurrent first calls may each build a set, and the last one
  // assigned is kept. The first request's locale fixes the sort order for everyone.
  if (_sGuideListData == null)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    MarlinGuideDataSet theObj = new MarlinGuideDataSet(bc, true);
    // The set stores itself under the list key, so the data object can be used both as the list
    // and as a dictionary holding it.
    theObj.put(_DATA_OBJECT_LIST_KEY, theObj);

    _sGuideListData = theObj;
  }

  return _sGuideListData;
}

/**
 * Obtain ListData for the BC4J Guide UIX test files.
 * The directory can be changed with the servlet init parameter
 * named "BC4JGuideDirectory"; the default is "/bc4j".
 * The result is created once and cached.
 *
 * @param rc        Specified RenderingContext, used for
 *                     obtaining BC4J Guide directory.
 * @param namespaceURI Unused Namespace URI parameter
 * @param name Unused Name parameter
 *
  @bajadoc
 */
public static DataObject getBC4JGuideListData
  (RenderingContext rc,
   String           namespaceURI,
   String           name   )
{
  if (_sGuideListDataBC4J == null)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    BC4JGuideDataSet theObj = new BC4JGuideDataSet(bc, true);
    theObj.put(_DATA_OBJECT_LIST_KEY_BC4J, theObj);

    _sGuideListDataBC4J = theObj;
  }

  return _sGuideListDataBC4J;
}

/**
 * Obtain ListData for the Marlin browse UIX files.
 * The directory can be changed with the servlet init parameter
 * named "MarlinBrowseUIXDirectory"; the default is "/guide/browse".
 *
 * @param rc        Specified RenderingContext, used for
 *                     obtaining Marlin Browse directory.
 * @param namespaceURI Unused Namespace URI parameter
 * @param name Unused Name parameter
 *
  @bajadoc
 */
public static DataObject getMarlinGuideBrowserListData(RenderingContext rc,
                                                          String           namespaceURI,
                                                          String           name   )
{
  // Not cached, so the directory is scanned again on every call.
  BajaContext bc = BajaRenderingContext.getBajaContext(rc);
  MarlinGuideDataSet theObj = new MarlinGuideDataSet(bc, false);
  theObj.put(_DATA_OBJECT_LIST_KEY, theObj);

  return theObj;
}

/**
 * Obtain ListData for the BC4J browse UIX files.
 * The directory can be changed with the servlet init parameter
 * named "BC4JBrowseUIXDirectory"; the default is "/bc4j/browse".
 *
 * @param rc        Specified RenderingContext, used for
 *                     obtaining BC4J Browse directory.
 * @param namespaceURI Unused Namespace URI parameter
 * @param name Unused Name parameter
 *
  @bajadoc
 */
public static DataObject getBC4JGuideBrowserListData(RenderingContext rc,
                                                          String           namespaceURI,
                                                          String           name   )
{
  BajaContext bc = BajaRenderingContext.getBajaContext(rc);
  BC4JGuideDataSet theObj = new BC4JGuideDataSet(bc, false);
  theObj.put(_DATA_OBJECT_LIST_KEY_BC4J, theObj);

  return theObj;
}

  //
  //  private constants
  //
  private static final CSSStyle _UIXListLinkStyleInstance;

  private static final String _DATA_OBJECT_LIST_KEY =
    "MarlinGuideFiles";

  private static final String _MARLIN_DIR_INIT =
    "MarlinGuideDirectory";

  private static final String _MARLIN_BROWSE_DIR_INIT =
    "MarlinBrowseUIXDirectory";

  private static final String _MARLIN_DEFAULT_DIR =
    "/marlin";

  private static final String _MARLIN_BROWSE_DEFAULT_DIR =
    "/guide/browse";

  private static final String _DATA_OBJECT_LIST_KEY_BC4J =
    "BC4JGuideFiles";

  private static final String _BC4J_DIR_INIT =
    "BC4JGuideDirectory";

  private static final String _BC4J_BROWSE_DIR_INIT =
    "BC4JBrowseUIXDirectory";

  private static final String _BC4J_DEFAULT_DIR =
    "/bc4j";

  private static final String _BC4J_BROWSE_DEFAULT_DIR =
    "/bc4j/browse";

  private static final String _DOC_OHW_PATH =
    "/ohw/reference/?topic=ui_";

  private static final String _BC4J_DOC_OHW_PATH =
    "/ohw/reference/?topic=bc4j_";

  private static final String _DOC_DISABLE_INDEX_PARAM =
    "&linkHelp=false";

  private static final String _BROWSE_DIR =
    "browse";

  private static final String _TEST_DIR =
    "test";

  private static final String _TEST_SRC_PATH =
    "/test/";

  private static final String _TEST_SUFFIX =
    "Test";

  private static final String _TEST_UIX_SUFFIX =
    "Test.uix";

  private static final String _TEST_SOURCE_SUFFIX =
    "Test.uix?event=viewSource";

  private static final String _UIX_SUFFIX =
    ".uix";

  private static final String _DOC_SUFFIX =
    ".html";

  private static final String _BROWSER_SOURCE_SUFFIX =
    "?event=viewSource";

  private static final String _BEAN_NAME_ATTR =
    "BeanName";

  private static final String _DOC_SRC_ATTR =
    "DocSrc";

  private static final String _TEST_SRC_ATTR =
    "TestSrc";

  private static final String _SRC_SRC_ATTR =
    "SrcSrc";

  private static final String _LINK_STYLE_ATTR =
    "LinkStyle";


  //
  //  private static instances
  //
  private static DataObject _sGuideListData;
  private static DataObject _sGuideListDataBC4J;

  //
  //  initialize static members
  //
  static
  {
    // One shared style instance is put into every item returned by getItem.
    _UIXListLinkStyleInstance = new CSSStyle();
    _UIXListLinkStyleInstance.setProperty("font-family", "Arial, Helvetica, Geneva, sans-serif");
    _UIXListLinkStyleInstance.setProperty("font-size", "9pt");
    _UIXListLinkStyleInstance.setProperty("font-weight", "normal");
  }
}
