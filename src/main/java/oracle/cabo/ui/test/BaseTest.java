/*
 * Renders a UI node tree to a file on disk, once or several times, and can then launch a browser
 * executable on that file. parseParams turns command-line arguments into a Dictionary of settings,
 * and finishMain hands it to a reflectively found Dictionary constructor of the named class. That
 * instance builds its tree in createUINodes and then runs start. Each pass in start builds a fresh
 * rendering context through createContext, and all contexts share one lazily created
 * configuration. render wraps the root node in a document and body, optionally with timing scripts
 * whose values come from BrowserPerfBoundValue, and server timing is averaged over the requested
 * passes and appended to a text file.
 */
package oracle.cabo.ui.test;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Locale;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.share.util.Timing;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.xml.OracleXMLProvider;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.UserStyleSheet;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.xml.UINodeUtils;

import org.xml.sax.SAXException;

//*****************************************************************************
//  Define a general UIX test harness which accepts render targets
//  of a number of popular browser kinds (and on multiple platforms).
//
//  Runs off the command line java oracle.cabo.ui.test.BaseTest -args
//  If you run java oracle.cabo.ui.test.BaseTest -help you'll get a list
//  of the possible command line arguments.
//
//  As an alternative to the command line, you can subclass BaseTest with
//  a class of whatever name you want to run, and then use a Dictionary or
//  Hashtable of arguments instead of the command line.
//
//  Subclasses may override getRootBean(), getHeadBean(),
//  createConfiguration() and createContext() to customize the test.
//
//  Renders arbitrary node hierarchies to files on the local file system
//  and opens them in the chosen web browser, optionally doing timing
//  profiles of both the server and the web browsers being used.
//
//*****************************************************************************
public class BaseTest implements UIConstants
{
  /** The client browser to target */
  public final static String BROWSER_KIND     = "browser";   // String

  /** The absolute path to the browser */
  public final static String BROWSER_PATH     = "browserPath";  // String

  /** Time the browser rendering speed for the test */
  public final static String BROWSER_PERF     = "browserPerf"; // boolean
  // PRECONDITION: BROWSER_PATH must be set (to a JavaScript-capable browser)

  /** Run the test once unmeasured before taking timing */
  public final static String PREWARM = "prewarm";

  /** Operating system is one of: windows, mac, linux, solaris, palm */
  public final static String OS_NAME          = "osName"; // String

  /** Time the server rendering speed for the test */
  public final static String SERVER_PERF      = "serverPerf"; // boolean

  /** The base name of the HTML temporary file to write */
  public final static String BASE_NAME        = "baseName"; // String

  /** The temp file path to use in place of the base URL */
  public final static String TEMP_FILE_PATH   = "tempFilePath";

  /** Generate the headless form of any components that support it */
  public final static String HEADLESS         = "headless"; // Boolean

  /** Disable content encoding */
  public final static String DISABLE_CONTENT_COMPRESSION = "disableContentCompression"; // Boolean

  /** Locale to run in using an IANA string */
  public final static String LOCALE           = "locale"; // Locale

  /** URL of TecateServlet */
  public final static String TECATE_SERVLET_URL = "tecateServletURL"; // URL

  /** UISwitcher/Font size */
  public final static String SIZE= "size"; // String

  /** Times to render */
  public final static String RENDER_COUNT = "renderCount";

  /** Don't generate output */
  public final static String NO_OUTPUT = "noOutput";

  /** UIX file to use when creating the node tree **/
  public final static String UIX_FILE_PATH = "uix";

  /** OS and browser kinds */
  public final static String WINDOWS_OS_KIND          = "windows";
  /**
   * Values accepted after -osName= and -browser=; parseParams compares them with equals, so
   * matching is case-sensitive and an unmatched value keeps that side's defaults.
   */
  public final static String MAC_OS_KIND              = "mac";
  public final static String LINUX_OS_KIND            = "linux";
  public final static String SOLARIS_OS_KIND          = "solaris";
  public final static String PALM_OS_KIND             = "palm";
  public final static String IE_BROWSER_KIND          = "ie";
  public final static String MOZILLA_BROWSER_KIND     = "mozilla";
  public final static String NETSCAPE_BROWSER_KIND    = "netscape";
  public final static String ICE_BROWSER_KIND         = "ice";
  public final static String UNKNOWN_BROWSER_KIND     = "unknown";
  public final static String POCKET_PC_BROWSER_KIND   = "pocketpc";
  
  public final static String PQA_BROWSER_KIND         = "pqa";
  public final static String PIXO_BROWSER_KIND        = "pixo";
  public final static String SIMPLE_RESULT_KIND       = "simpleResult";


  /**
   * Clock marks set on the server by BrowserPerfBoundValue when the start and end script values
   * are evaluated; their difference is what gets printed and written to Browsertime.txt.
   */
  private  long sTime = 0L;
  private long eTime = 0L;


  //***************************************** Main Entrypoint ******************
  public static void main(String[] args)
  {
    // Passing BaseTest's own class name makes parseParams print the help text and exit when no
    // arguments are given.
    finishMain(args, BaseTest.class.getName());
  }
  
  public BaseTest()
  {
    // Sets no fields; finishMain only ever uses the Dictionary constructor below.
    System.out.println("def ctor");
  }

  /**
   * Expects the Dictionary built by parseParams; TEMP_FILE_PATH is dereferenced at once to build
   * _baseURL, and a missing prefix or extension entry would put the text null into the file name.
   */
  public BaseTest(Dictionary params)
  {
    _browserPath = (String) params.get(BROWSER_PATH);
    _tempFilePath = (String) params.get(TEMP_FILE_PATH);
    _baseURL = "file:///" + _tempFilePath.replace(File.separatorChar, '/');
    _userAgent = (Agent) params.get(_AGENT);
    // Boxed values are taken as given, including null, and are interpreted later in
    // createConfiguration.
    _headless = (Boolean) params.get(HEADLESS);
    _disableContentCompression = (Boolean) params.get(DISABLE_CONTENT_COMPRESSION);
    _servletURL = (URL) params.get(TECATE_SERVLET_URL);
    _size = (String) params.get(SIZE);
    _uixFilePath = (String) params.get(UIX_FILE_PATH);
    _locale = (Locale) params.get(LOCALE);
    // Optional entries override the field defaults only when present, so an absent RENDER_COUNT
    // keeps one pass and absent flags stay false.
    Integer renderCount = (Integer)params.get(RENDER_COUNT);
    if (renderCount != null)
      _renderCount = renderCount.intValue();
    Boolean prewarm = (Boolean)params.get(PREWARM);
    if (prewarm != null)
      _prewarm = prewarm.booleanValue();
    Boolean browserPerf = (Boolean) params.get(BROWSER_PERF);
    if (browserPerf != null)
        _browserPerf = browserPerf.booleanValue();
    Boolean serverPerf = (Boolean) params.get(SERVER_PERF);
    if (serverPerf != null)
        _serverPerf = serverPerf.booleanValue();
    Boolean noOutput = (Boolean) params.get(NO_OUTPUT);
    if (noOutput != null)
      _noOutput = noOutput.booleanValue();
    String prefix = (String)params.get(_TEMP_FILE_PREFIX);
    String extension = (String)params.get(_TEMP_FILE_EXTENSION);
    String baseName = (String)params.get(BASE_NAME);
    // Example: prefix ie, no baseName and extension html give the file name ieTemp.html.
    if (baseName == null)
      baseName = "Temp";
    // Output file name: browser kind prefix, base name and extension
    _tempFileName = prefix + baseName + '.' + extension;
}

  //***********************************************************************
  //***********************************************************************
  // There are two ways to enter main() for Tests.  The first way
  // is with the command line, the second is by supplying a collection
  // of parameter values.  This alleviates the need to pick apart the
  // command line when used in custom BaseTest subclasses.
  //***********************************************************************
  //***********************************************************************
  public static void finishMain(String[] args, String className)
  {
    // The help text is forced only for BaseTest itself; a subclass started with no arguments runs
    // with every default.
    Dictionary params = parseParams(args, BaseTest.class.getName().equals(className));
    try
    {
      // Loading by name lets a subclass reuse this entry point; the class needs a public
      // constructor taking one Dictionary, otherwise getConstructor throws and the trace is
      // printed below.
      Class testClass = Class.forName(className);
      Constructor instanceConstruct = testClass.getConstructor(_CONSTRUCT_ARGS);
      // The single Dictionary is wrapped in an Object array because newInstance takes the
      // constructor arguments as an array.
      BaseTest testInstance = (BaseTest)instanceConstruct.newInstance(new Object[] {params});
      // Create the node tree before rendering.
      testInstance.createUINodes();
      testInstance.start();
    }
    catch(Throwable e)
    {
      // Any failure, reflective or thrown from createUINodes or start, is printed rather than
      // rethrown, and the JVM still exits with status 0.
      e.printStackTrace();
    }
    System.exit(0);
  }

  //***************************************** Help Text ************************
  private static void _printHelp()
  {
    System.out.println("Usage:  RenderTest [options]\n\n");
    System.out.println("where options include:\n");
    System.out.println("\t-help                 Print out this message");
    System.out.println("\t-browser=(ie | netscape | mozilla | ice | unknown | pocketpc | pqa | pixo | simpleResult) Target browser kind");
    System.out.println("\t-osName=(windows | mac | linux | solaris | palm) Target OS kind");
    System.out.println("\t-locale=  IANA locale (e.g. en-us) to run app in ");
    System.out.println("\t-browserPath=<path>   Set the path of the browser executable in your file system");
    System.out.println("\t-tempFilePath=<path>  Set the path of the temporary generated HTML");
    System.out.println("\t-browserPerf  Turns on browser rendering timing");
    System.out.println("\t-baseName=base file name to use for output file");
    System.out.println("\t-renderCount=# of times to render the test");
    System.out.println("\t-serverPerf  Turns on server rendering timing");
    System.out.println("\t-prewarm  Use an untimed prewarming run when measuring server perf");
    System.out.println("\t-noOutput  Don't generate output");
    System.out.println("\t-uix=<path> to UIX file to use for node tree");
    // Exiting here means a help argument anywhere on the command line ends the program before any
    // rendering or later argument parsing.
    System.exit(0);
  }

  //****************************************** Arg Parsing *********************
  public static Dictionary parseParams(String[] params, boolean isBase)
  {
    // BaseTest itself run without arguments only prints the help text.
    if (isBase && ((params == null) || (params.length == 0)))
      _printHelp();

    // Create defaults, can be overridden by arguments
    Locale locale = Locale.getDefault();
    // Defaults: the ie browser kind, the process default locale, no OS kind, and the first
    // hardcoded temp directory if it exists on disk, else the second one.
    String browserKind = IE_BROWSER_KIND;
    String osKind = null;
    String uixFilePath = null;
    String tempFilePath = _TEMP_FILE_PATH;
    if (!(new File(tempFilePath)).exists())
    {
      tempFilePath = _TEMP_FILE_PATH2;
    }
    String browserPath = null;
    // Flags and pass-through strings go straight into this table, while locale, browser kind, OS,
    // temp path and browser path stay in locals and are resolved after the loop.
    Dictionary paramDict = new Hashtable(13);

    // Each argument is tested against the prefixes in this fixed order and the first match wins;
    // repeating an argument overwrites the earlier value. -browserPath= does not match -browser=
    // because the character after browser differs.
    for (int i = 0; i < params.length; i++)
    {
      String curr = params[i];
      if (curr.startsWith(_LOCALE_ARGUMENT))
      {
        String localeString = curr.substring(_LOCALE_ARGUMENT.length());
        // Converts an IANA-style tag such as en-us, as the help text describes, into the Locale
        // stored under LOCALE.
        locale = LocaleUtils.getLocaleForIANAString(localeString);
      }
      else if (curr.startsWith(_BROWSER_KIND_ARGUMENT))
      {
        browserKind = curr.substring(_BROWSER_KIND_ARGUMENT.length());
      }
      else if (curr.startsWith(_OS_NAME_ARGUMENT))
      {
        osKind = curr.substring(_OS_NAME_ARGUMENT.length());
      }
      else if (curr.startsWith(_TEMP_FILE_PATH_ARGUMENT))
      {
        tempFilePath = curr.substring(_TEMP_FILE_PATH_ARGUMENT.length());
        // A separator is appended when missing because the file name is later concatenated
        // directly onto this path; e.g. -tempFilePath=C:\out becomes C:\out\ on a backslash
        // system. An empty value makes charAt(-1) throw StringIndexOutOfBoundsException here.
        if (tempFilePath.charAt(tempFilePath.length() - 1) !=
             File.separatorChar)
        {
          tempFilePath += File.separatorChar;
        }
      }
      else if (curr.startsWith(_HELP_ARGUMENT1) ||
               curr.startsWith(_HELP_ARGUMENT2))
      {
        _printHelp();
      }
      else if (curr.startsWith(_BROWSER_PERF_ARGUMENT))
      {
        // Bare flags store Boolean.TRUE; since matching is by prefix, any text after the flag name
        // is ignored.
        paramDict.put(BROWSER_PERF, Boolean.TRUE);
      }
      else if (curr.startsWith(_SERVER_PERF_ARGUMENT))
      {
        paramDict.put(SERVER_PERF, Boolean.TRUE);
      }
      else if (curr.startsWith(_PREWARM_ARGUMENT))
      {
        paramDict.put(PREWARM, Boolean.TRUE);
      }
      else if (curr.startsWith(_NO_OUTPUT_ARGUMENT))
      {
        paramDict.put(NO_OUTPUT, Boolean.TRUE);
      }
      else if (curr.startsWith(_BROWSER_PATH_ARGUMENT))
      {
        browserPath = curr.substring(_BROWSER_PATH_ARGUMENT.length());
      }
      else if (curr.startsWith(_HEADLESS_ARGUMENT))
      {
        paramDict.put(HEADLESS, Boolean.TRUE);
      }
      else if (curr.startsWith(_DISABLE_CONTENT_COMPRESSION_ARGUMENT))
      {
        paramDict.put(DISABLE_CONTENT_COMPRESSION, Boolean.TRUE);
      }
      else if (curr.startsWith(_TECATE_SERVLET_URL_ARGUMENT))
      {
        String val = curr.substring(_TECATE_SERVLET_URL_ARGUMENT.length());
        // A malformed URL is reported and skipped, leaving TECATE_SERVLET_URL absent so
        // createConfiguration sets no image servlet property.
        try
        {
          paramDict.put(TECATE_SERVLET_URL, new URL(val));
        }
        catch (MalformedURLException e)
        {
          System.err.println("Malformed TecateServlet URL: " + val);
        } 
      }
      else if (curr.startsWith(_SIZE_ARGUMENT))
      {
        paramDict.put(SIZE, curr.substring(_SIZE_ARGUMENT.length()));
      }
      else if (curr.startsWith(_BASE_NAME_ARGUMENT))
      {
        paramDict.put(BASE_NAME, curr.substring(_BASE_NAME_ARGUMENT.length()));
      }
      else if (curr.startsWith(_RENDER_COUNT_ARGUMENT))
      {
        String countString = curr.substring(_RENDER_COUNT_ARGUMENT.length());
        // A non-numeric count is reported and dropped, so the constructor keeps its default of one
        // pass.
        try
        {
          paramDict.put(RENDER_COUNT, Integer.valueOf(countString));
        }
        catch (NumberFormatException e)
        {
          System.err.println("argument " + curr + " is not a number");
        } 
      }
      else if (curr.startsWith(_UIX_FILE_PATH_ARGUMENT))
      {
        paramDict.put(UIX_FILE_PATH, curr.substring(_UIX_FILE_PATH_ARGUMENT.length()));
      }
      else
      {
        // Unrecognized arguments are only reported; parsing continues with the next one.
        System.err.println("Unknown parameter " + curr);
      }
    }

    // Initialize local variables, one of which
    // is the agent for which we'll render
    int agentType = 0;
    // These integer codes go unchanged to HttpAgents.getAgent; each stays 0 when no OS or browser
    // kind matches, and the OS code is chosen first, from -osName=.
    int agentKind = 0;
    int agentOS = 0;
    String agentVersion = "0.0";
    // Without a matching browser kind the output file keeps the unk prefix and the html extension.
    String tempFilePrefix = _UNKNOWN_TEMP_FILE_PREFIX;
    String defaultPath = _IE_BROWSER_PATH;
    String tempFileExtension = "html";

    // OS?
    if (WINDOWS_OS_KIND.equals(osKind))
      agentOS = 1;
    else if (MAC_OS_KIND.equals(osKind))
      agentOS = 2;
    else if (LINUX_OS_KIND.equals(osKind))
      agentOS = 3;
    else if (SOLARIS_OS_KIND.equals(osKind))
      agentOS = 4;
    else if (PALM_OS_KIND.equals(osKind))
      agentOS = 5;

    // Browser kind?
    if (IE_BROWSER_KIND.equals(browserKind))
    {
      agentKind = 2;
      agentVersion = "5.0";
      tempFilePrefix = _IE_TEMP_FILE_PREFIX;
      defaultPath = _IE_BROWSER_PATH;
    }
    else if (POCKET_PC_BROWSER_KIND.equals(browserKind))
    {
      // Some browser kinds also set agentOS here, overriding any -osName= value because the OS
      // block above has already run.
      agentType = 2;
      agentKind = 2;
      agentVersion = "3.0";
      agentOS = 1;
      tempFilePrefix = _POCKET_PC_TEMP_FILE_PREFIX;
      defaultPath = _IE_BROWSER_PATH;
    }
    else if (PQA_BROWSER_KIND.equals(browserKind))
    {
      agentType = 2;
      agentKind = 4;
      agentVersion = "1.0";
      agentOS = 5;
      tempFilePrefix = _PQA_TEMP_FILE_PREFIX;
      defaultPath = _IE_BROWSER_PATH;
    }
    else if (PIXO_BROWSER_KIND.equals(browserKind))
    {
      agentType = 1;
      agentKind = 6;
      agentVersion = "2.0";
      tempFilePrefix = _PIXO_TEMP_FILE_PREFIX;
      defaultPath = _IE_BROWSER_PATH;
    }
    else if (SIMPLE_RESULT_KIND.equals(browserKind))
    {
      agentType = 1;
      agentKind = 8;
      agentVersion = "0.0";
      tempFilePrefix = _SIMPLE_RESULT_TEMP_FILE_PREFIX;
      defaultPath = _IE_BROWSER_PATH;
      // SIMPLE_RESULT_KIND is the one kind whose output file gets an xml extension instead of
      // html.
      tempFileExtension = "xml";
    }
    else if (NETSCAPE_BROWSER_KIND.equals(browserKind))
    {
      agentKind = 1;
      agentVersion = "4.0";
      tempFilePrefix = _NETSCAPE_TEMP_FILE_PREFIX;
      defaultPath = _NETSCAPE_BROWSER_PATH;
    }
    else if (ICE_BROWSER_KIND.equals(browserKind))
    {
      agentKind = 5;
      agentVersion = "5.0";
      tempFilePrefix = _ICE_TEMP_FILE_PREFIX;
      defaultPath = _IE_BROWSER_PATH;
    }
    else if (MOZILLA_BROWSER_KIND.equals(browserKind))
    {
      agentKind = 3;
      agentVersion = "20020823";
      tempFilePrefix = _MOZILLA_TEMP_FILE_PREFIX;
      defaultPath = _MOZILLA_BROWSER_PATH;
    }
    // Fall back to other IE install locations
    if (_IE_BROWSER_PATH.equals(defaultPath) && !new File(defaultPath).exists())
    {
      // Only when the chosen default is _IE_BROWSER_PATH and that file is absent are the second
      // and then third locations tried; the third is used even if it does not exist either.
      defaultPath = _IE_BROWSER_PATH2;
      if (!new File(defaultPath).exists())
        defaultPath = _IE_BROWSER_PATH3;
    }
    // An explicit -browserPath= always wins over the browser kind's default.
    if (browserPath == null)
      browserPath = defaultPath;

    // Assemble them all into a dictionary
    paramDict.put(_AGENT,
                  HttpAgents.getAgent(agentType, agentKind, agentVersion, agentOS));
    // Agent, locale, browser path, temp path, prefix and extension are stored unconditionally, so
    // the constructor finds them without checks.
    paramDict.put(LOCALE, locale);
    paramDict.put(BROWSER_PATH, browserPath);
    paramDict.put(TEMP_FILE_PATH, tempFilePath);
    paramDict.put(_TEMP_FILE_PREFIX, tempFilePrefix);
    paramDict.put(_TEMP_FILE_EXTENSION, tempFileExtension);
    paramDict.put(_TEMP_FILE_EXTENSION, tempFileExtension);

    return paramDict;
  }

  //***************************************Sequencer****************************
  public void start()
  {
    // Render the test as many times as requested, optionally
    // timing the server rendering
    long startTime = 0;
    // Prewarming applies only with server timing on: one extra untimed pass runs first and the
    // clock starts at the second pass, so renderCount 3 gives 4 passes with passes i=1 to 3 timed.
    boolean prewarm = _prewarm && _serverPerf;
    int renderCount = _renderCount;

    if (prewarm)
    {
      // If prewarming, add one to the rendering calls
      ++renderCount;
    }
    else if (_serverPerf)
    {
      // Without prewarm the clock starts before the first pass, so every pass is timed.
      startTime = Timing.getStartTimeMillis();
    }
    for (int i = 0; i < renderCount; ++i)
    {
      // If we're running a prewarming run, make sure
      // we only record from the second run:
      if (prewarm && i == 1)
        startTime = Timing.getStartTimeMillis();
      try
      {
        // Each pass writes to the same file name, so a later pass overwrites the earlier output;
        // with noOutput the text goes to the shared null stream instead.
        String tempFileName = getTempFileName();
        Writer innerWriter;
        if (_noOutput)
        {
          innerWriter = new OutputStreamWriter(NullOutputStream.sharedInstance());
        }
        else
        {
          innerWriter = new FileWriter(_tempFilePath + tempFileName, StandardCharsets.UTF_8);
        }

        PrintWriter outWriter = new PrintWriter
          (new BufferedWriter(innerWriter, _DEFAULT_BUFFER_SIZE));

        // A new context is built per pass, but all of them share the configuration cached by
        // getConfiguration, so only the first pass runs createConfiguration.
        RootRenderingContext context = createContext(null);

        // The context is prepared with UTF-8 to match the encoding of the FileWriter used for real
        // output.
        context.prepareOutput(outWriter, null, null, "UTF-8");
        OutputMethod output = context.getOutputMethod();
        // startDocument and endDocument bracket everything written in this pass, including the
        // resize script added after render.
        output.startDocument();

        // Set the render counter in the RenderedNodeRenderingContext
        context.setProperty("http://xmlns.oracle.com/uix/ui", "pageRenderCount", new Integer(i));

        // We need to set up the browser window size by hand, sadly.
        // Discover the width and height (may be null) to adjust
        // to look respectable
        Integer agentWidth = (Integer)
          context.getAgent().getCapability(Agent.CAP_WIDTH);
        Integer agentHeight = (Integer)
          context.getAgent().getCapability(Agent.CAP_HEIGHT);

        render(context);

        // The resize script is only written when the agent reports both width and height; e.g. a
        // width of 240 produces window.resizeBy(240 + 21 - document.body.clientWidth, ...), moving
        // the body width toward 261 pixels.
        if (agentWidth != null && agentHeight != null)
        {
          output.startElement("script");
          output.writeText("window.resizeBy(" + agentWidth + " + " +
                           AGENT_WIDTH_ADJUST + " - document.body.clientWidth," +
                           agentHeight + " + " +
                           AGENT_HEIGHT_ADJUST +
                           " - document.body.clientHeight);");
          output.endElement("script");
        }

        output.endDocument();

        // Finish up by closing the print stream
        outWriter.close();

      }
      catch (IOException e)
      {
        // An I/O failure is printed and the loop goes on with the next pass.
        System.err.println(e);
      }
    }
    // The average divides the elapsed time by _renderCount rather than the loop count, so a
    // prewarm pass is left out of both the clock and the divisor; e.g. 10 timed passes taking 2
    // seconds report 0.2 seconds.
    if (_serverPerf)
    {
      System.out.print("Average Server time to render " + _tempFileName + " for " + _renderCount + " times:"
                         + Timing.getElapsedSeconds(startTime)/_renderCount + " seconds");
      try
      {
        // Opened in append mode, so results of successive runs accumulate in Servertime.txt inside
        // the temp directory.
        FileWriter serverTimeWriter = new FileWriter(_tempFilePath + "Servertime.txt",true);
        serverTimeWriter.write("Server rendering Time for " + _tempFileName + " to render " + _renderCount
                + " times:" + Timing.getElapsedSeconds(startTime) + " seconds \n");
        serverTimeWriter.write("Average Server time to render " + _tempFileName + " for " + _renderCount + " times: "
                + Timing.getElapsedSeconds(startTime)/_renderCount + " seconds \n");
        serverTimeWriter.write("--------------------\n\n");
        serverTimeWriter.close();
      }
      catch(Exception e)
      {
        e.printStackTrace();
        System.err.println(e);
      }
      if (_noOutput)
        System.out.print(" with no output generated");
      System.out.println();
    }

    // The browser is launched only when output was really written and a browser path is set; the
    // executable gets the full output file path as its single argument, and the process is not
    // waited for.
    if (!_noOutput && (_browserPath != null) && (_browserPath.length() != 0))
    {
      String[] args = new String[]
        {
          _browserPath, _tempFilePath + getTempFileName()
        };
      try
      {
        Runtime.getRuntime().exec(args);
      }
      catch (IOException e)
      {
        System.err.println(e);
      }
    }
  }

  /**
   * Creates the node tree for the test.  If the subclass wants
   * a different node tree, override getRootBean()
   */
  protected void createUINodes()
  {
    // Without a -uix path _root stays null, so subclasses that supply their own tree override
    // getRootBean or createUINodes.
    if (_uixFilePath != null)
    {
      try
      {
        _root = UINodeUtils.createUINode(new OracleXMLProvider(), null,
                                                  new File(_uixFilePath));
      }
      catch (IOException ioe)
      {
        // Read and parse failures become unchecked exceptions, which finishMain catches and prints
        // before exiting.
        throw new IllegalArgumentException(ioe);
      }
      catch (SAXException saxe)
      {
        throw new IllegalArgumentException(saxe);
      }
    }
  }

  protected UINode getRootBean()
  {
    return _root;
  }

  protected UINode getHeadBean()
  {
    // The page title is the class name after the last dot, e.g. a.b.MyTest gives MyTest; for a
    // name without a dot lastIndexOf returns -1 and the whole name is used.
    UINode headBean = new MarlinBean("head");
    String className = getClass().getName();
    ((BaseMutableUINode)headBean).setAttributeValue
      (UIConstants.TITLE_ATTR,
       className.substring(className.lastIndexOf('.') + 1, className.length()));
    return headBean;
  }

  //****************************************************************************
  // UIX Agent Rendering
  //****************************************************************************
  // Base URL and temp file path always with no trailing separator
  private static String _trimURL(String url)
  {
    if (url.endsWith("/"))
      return url.substring(0, url.length() - 1);
    return url;
  }

  private static String _trimPath(String path)
  {
    // Removes at most one trailing separator, so C:\out\ becomes C:\out on a backslash system.
    if (path.endsWith(File.separator))
      return path.substring(0, path.length() - 1);
    return path;
 }

  /**
   * Override this to change the configuration implementation.
   * The configuration returned by this method will be the
   * configuration assigned to all rendering contexts.
   */
  protected ConfigurationImpl createConfiguration()
  {
    // Trailing separators are trimmed first so the cabo suffix below is joined with exactly one
    // separator.
    String baseURL = _trimURL(_baseURL);
    String basePath = _trimPath(_tempFilePath);

    ConfigurationImpl config = new TestConfiguration(this, "Test Config");

    // Basic setup for resource tests
    config.putFullURIAndPath(Configuration.BASE_DIRECTORY,
                             baseURL + "/cabo",
                             basePath + File.separator + "cabo");

    config.register();

    // Boolean.TRUE.equals treats a flag that was never passed, and so is null, as false.
    if (Boolean.TRUE.equals(_headless))
    {
      config.putProperty(Configuration.HEADLESS, Boolean.TRUE);
    }

    if (Boolean.TRUE.equals(_disableContentCompression))
    {
      config.putProperty(Configuration.DISABLE_CONTENT_COMPRESSION,
                         Boolean.TRUE);
    }

    if (_servletURL != null)
    {
      config.putProperty(Configuration.IMAGE_SERVLET_URL, _servletURL);
    }

    return config;
  }

  private ConfigurationImpl _configuration;

  /**
   * Gets the configuration.  This calls createConfiguration()
   * upon first call, and always returns the same
   * configuration on subsequent calls
   */
  protected final ConfigurationImpl getConfiguration()
  {
    // The first call, made through createContext during the first pass of start, builds and caches
    // the configuration; later passes reuse it.
    if (_configuration == null)
    {
      _configuration = createConfiguration();
    }

    return _configuration;
  }

  /**
   * Override this to create a special rendering context,
   * if you want.
   */
  protected RootRenderingContext createContext(OutputMethod output)
  {
    // A null output method is passed because start attaches its writer afterwards through
    // prepareOutput.
    RootRenderingContext context = new StandaloneRenderingContext(this, output,
                                                                  new LocaleContext(_locale));
    String baseURL = _trimURL(_baseURL);
    String basePath = _trimPath(_tempFilePath);

    // The context URI and path use the same trimmed values as the configuration, so resources
    // resolve from the temp directory.
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        RenderingContext.CONTEXT_URI_PROPERTY,
                        baseURL);

    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        RenderingContext.CONTEXT_PATH_PROPERTY,
                        basePath);

    context.setConfiguration(getConfiguration());

    // A null size yields a null user style sheet, so no font-size overrides are applied.
    context.setProperty("http://xmlns.oracle.com/uix/style",
                        StyleConstants.USER_STYLE_SHEET_PROPERTY,
                        _getUserStyleSheet(_size));

    return context;
  }

  /**
   * Context that reports the agent parsed from the command line and the locale chosen with
   * -locale= instead of deriving them otherwise.
   */
  private static class StandaloneRenderingContext
    extends RootRenderingContext
  {
    public StandaloneRenderingContext(BaseTest baseTest,
                                      OutputMethod out,
                                      LocaleContext localeContext)
    {
      super(out);
      this.baseTest = baseTest;
      _localeContext = localeContext;
    }

    @Override
    public Agent getAgent()
    {
      // Delegates to the test on each call, so every context reports the agent built by
      // parseParams.
      return baseTest.getUserAgent();
    }

    @Override
    public LocaleContext getLocaleContext()
    {
      // Falls back to the superclass only when no LocaleContext was given; createContext always
      // passes one.
      if (_localeContext != null)
      {
        return _localeContext;
      }
      else
      {
        return super.getLocaleContext();
      }
    }

    private LocaleContext _localeContext;
    private final BaseTest baseTest;
  }

  /**
   * Configuration which makes resource URIs relative, starting
   * after the last "/cabo/".
   */
  private static class TestConfiguration
    extends ConfigurationImpl
  {
    public TestConfiguration(BaseTest baseTest, String name)
    {
      super(name);
      this.baseTest = baseTest;
    }

    @Override
    public String getURI(Object key, String contextURI)
    {
      String uri = super.getURI(key, contextURI);
      int i = (uri == null) ? -1 : uri.lastIndexOf("/cabo/");
      if (uri != null && uri.length() > 0 && i >= 0)
      {
        uri = uri.substring(i + 1);
      }
      return uri;
    }
    
    private final BaseTest baseTest;
  }

  //*************************** Component Content ****************************
  protected void render(RenderingContext context) throws IOException
  {
    try
    {
      // Always force the root to be an HTML element
      DocumentBean docBean = new DocumentBean();
      UINode headBean = getHeadBean();

      // Detect html (including xhtml) render-type.
      String contentType = context.getOutputMethod().getContentType();
      // Only HTML and XHTML output gets the timing scripts; any other content type renders the
      // document without them.
      boolean isHTMLorXHTML =
           "text/html".equals(contentType) ||
           "application/xhtml+xml".equals(contentType);

      // Insert timing into HTML
      ScriptBean  startPerf = new ScriptBean();
      // Each script's text is bound rather than fixed, so BrowserPerfBoundValue decides at render
      // time; with browser perf off both values are null.
      startPerf.setAttributeValue(TEXT_ATTR, new BrowserPerfBoundValue(true));

      ScriptBean  endPerf = new ScriptBean();
      endPerf.setAttributeValue(TEXT_ATTR, new BrowserPerfBoundValue(false));

      // We force the UI root to be the BodyBean.
      BodyBean realRoot = new BodyBean();
      // Whatever getRootBean returns becomes the only child of a new body, so a subclass supplies
      // page content only, not document, head or body.
      realRoot.addIndexedChild(getRootBean());

      // The head bean is attached as the named metaContainer child, not among the indexed
      // children; the indexed order is start script, body, end script.
      docBean.setNamedChild("metaContainer",headBean);

      if (isHTMLorXHTML)
      {
        docBean.addIndexedChild(startPerf);
      }
      docBean.addIndexedChild(realRoot);
      if (isHTMLorXHTML)
      {
        docBean.addIndexedChild(endPerf);
      }
      docBean.render(context);
    }
    catch (Throwable e)
    {
      // Rendering errors are printed and swallowed, so start still finishes the document, closes
      // the file and may launch the browser on partial output.
      e.printStackTrace();
    }
  }

  //*************************** Access to Protected Data *********************
  protected String getBaseURL()
  {
    return _baseURL;
  }

  protected String getTempFilePath()
  {
    return _tempFilePath;
  }

  protected String getBrowserPath()
  {
    return _browserPath;
  }

  protected Agent getUserAgent()
  {
    return _userAgent;
  }

  protected boolean getBrowserPerf()
  {
      return _browserPerf;
  }

  protected String getTempFileName()
  {
    return _tempFileName;
  }

  //***************************************** CONSTANTS ************************
  private static final String _IE_TEMP_FILE_PREFIX       = "ie";
  private static final String _MOZILLA_TEMP_FILE_PREFIX  = "moz";
  private static final String _ICE_TEMP_FILE_PREFIX      = "ice";
  private static final String _NETSCAPE_TEMP_FILE_PREFIX = "nn";
  private static final String _PQA_TEMP_FILE_PREFIX = "pqa";
  private static final String _POCKET_PC_TEMP_FILE_PREFIX = "ppc";
  private static final String _PIXO_TEMP_FILE_PREFIX = "pixo";
  private static final String _SIMPLE_RESULT_TEMP_FILE_PREFIX = "simple";
  private static final String _UNKNOWN_TEMP_FILE_PREFIX  = "unk";

  // Browser Paths
  private static final String _IE_BROWSER_PATH       =
    "C:\\Program Files\\Plus!\\Microsoft Internet\\IEXPLORE.EXE";

  // Browser Paths
  private static final String _IE_BROWSER_PATH2       =
    "C:\\Program Files\\Internet Explorer\\IEXPLORE.EXE";

  // Browser Paths
  private static final String _IE_BROWSER_PATH3       =
    "C:\\Program Files\\Microsoft Internet\\IEXPLORE.EXE";

  private static final String _NETSCAPE_BROWSER_PATH =
    "C:\\Program Files\\Netscape\\Communicator\\Program\\netscape.exe";
  private static final String _MOZILLA_BROWSER_PATH =
    "C:\\Program Files\\Mozilla\\bin\\mozilla.exe";
  private static final String _PIXO_BROWSER_PATH =
    "D:\\Program Files\\Pixo\\Pixo Internet Microbrowser\\2.1\\PixoInternetMicrobrowser.exe";

  // Hardcoded default test directories
  private static final String _TEMP_FILE_PATH = "D:\\java\\classes\\";
  private static final String _TEMP_FILE_PATH2 = "c:\\java\\classes\\";

  // Command line args:  Order does not matter
  private static final String _BROWSER_KIND_ARGUMENT  = "-browser=";
  private static final String _BROWSER_PATH_ARGUMENT  = "-browserPath=";
  private static final String _OS_NAME_ARGUMENT       = "-osName=";
  private static final String _PREWARM_ARGUMENT         = "-prewarm";
  private static final String _BROWSER_PERF_ARGUMENT  = "-browserPerf";
  private static final String _SERVER_PERF_ARGUMENT   = "-serverPerf";
  private static final String _TEMP_FILE_PATH_ARGUMENT= "-tempFilePath=";
  private static final String _HELP_ARGUMENT1         = "-help";
  /**
   * Any argument beginning with a question mark asks for help.
   */
  private static final String _HELP_ARGUMENT2         = "?";
  private static final String _HEADLESS_ARGUMENT         = "-headless";
  private static final String _DISABLE_CONTENT_COMPRESSION_ARGUMENT = "-disableContentCompression";
  private static final String _TECATE_SERVLET_URL_ARGUMENT = "-tecateServletURL=";
  private static final String _SIZE_ARGUMENT = "-size=";
  private static final String _BASE_NAME_ARGUMENT = "-baseName=";
  private static final String _RENDER_COUNT_ARGUMENT = "-renderCount=";
  private static final String _NO_OUTPUT_ARGUMENT = "-noOutput";
  private static final String _UIX_FILE_PATH_ARGUMENT = "-uix=";
  private static final String _LOCALE_ARGUMENT = "-locale=";

  // Internals
  private static final String _AGENT          = "agent";
  /**
   * _AGENT and these keys pass parseParams results that have no public constant on to the
   * constructor.
   */
  private static final String _TEMP_FILE_PREFIX      = "tempFilePrefix";
  private static final String _TEMP_FILE_EXTENSION   = "tempFileExtension";

  /**
   * Character buffer for the output writer: 16 * 1024 = 16384 characters.
   */
  private static final int _DEFAULT_BUFFER_SIZE = 16 * 1024;

  // Browser window size adjustments written into the page after
  // rendering, so that the window fits the agent's screen size.
  private static final int AGENT_WIDTH_ADJUST  = 21;
  private static final int AGENT_HEIGHT_ADJUST = 35;

  // Constructor argument types used to create the test instance
  // reflectively; subclasses must provide a constructor taking a Dictionary.
  private static final Class[] _CONSTRUCT_ARGS = new Class[]
    { Dictionary.class };

  //***************************** Board Environments ***************************
  // SIZE parameter
  private static final String _SMALL_SIZE = "small";
  /**
   * Values accepted after -size=; any other non-null value falls back to the medium table.
   */
  private static final String _MEDIUM_SIZE = "medium";
  private static final String _LARGE_SIZE = "large";
  private static final String _EXTRA_LARGE_SIZE = "xlarge";

  /**
   * _SIZE_NAMES and each size table are parallel arrays of seven entries matched by index; e.g.
   * with large, LargeFont at index 4 gets 16pt.
   */
  private static final String _SIZE_NAMES[]
    = new String[] { "VerySmallFont",
                     "SmallFont",
                     "DefaultFont",
                     "MediumFont",
                     "LargeFont",
                     "VeryLargeFont",
                     "DefaultServerFont" };

  private static final String _SMALL_SIZES[]
    = new String[] { "7pt",
                     "8pt",
                     "9pt",
                     "10pt",
                     "12pt",
                     "14pt",
                     "10pt"};

  private static final String _MEDIUM_SIZES[]
    = new String[] { "8pt",
                     "9pt",
                     "10pt",
                     "11pt",
                     "14pt",
                     "16pt",
                     "12pt"};

  private static final String _LARGE_SIZES[]
    = new String[] { "10pt",
                     "11pt",
                     "12pt",
                     "14pt",
                     "16pt",
                     "18pt",
                     "14pt"};

  private static final String _EXTRA_LARGE_SIZES[]
    = new String[] { "12pt",
                     "13pt",
                     "14pt",
                     "16pt",
                     "18pt",
                     "20pt",
                     "16pt"};

  //****************************************************************************
  // Data
  //****************************************************************************
  private String _browserPath;
  private String _tempFilePath;
  private String _tempFileName;
  private String _uixFilePath;

  private String _baseURL;
  /**
   * One render pass unless RENDER_COUNT says otherwise.
   */
  private int    _renderCount = 1;
  private Agent  _userAgent;

  private boolean _browserPerf = false;
  private boolean _serverPerf = false;
  private boolean _noOutput = false;
  private boolean _prewarm = false;
  /**
   * Boxed flags stay null when not given; createConfiguration tests them with Boolean.TRUE.equals.
   */
  private Boolean _headless;
  private Boolean _disableContentCompression;
  private URL _servletURL;
  private String _size;
  /**
   * Set by createUINodes from the UIX file and returned by getRootBean.
   */
  private UINode _root;

  private Locale _locale;


  //************************* BoundValue for Browser Perf **********************
  private class BrowserPerfBoundValue implements BoundValue
  {
    private boolean _startPerf;
    private long start;
    private long end;

    public BrowserPerfBoundValue(boolean startPerf)
    {
      _startPerf = startPerf;
    }

    /**
     * The start instance records the server clock and emits script saving the browser's start
     * Date; the end instance records the end, prints and files the difference, and emits script
     * alerting the browser-side elapsed time.
     */
    public Object getValue(RenderingContext context)
    {
      if(BaseTest.this.getBrowserPerf())
      {
      if (_startPerf)
      {
        // sTime and eTime live on the enclosing test, so the separate start and end instances
        // share them through BaseTest.this.
        BaseTest.this.sTime = System.currentTimeMillis();
        return "startTime = new Date();";
      }
      else
      {
        try
        {
          BaseTest.this.eTime = System.currentTimeMillis();
          // Example: sTime 1000 and eTime 1250 print Time taken 250 and write 250 ms; without
          // append mode, each render overwrites Browsertime.txt, so only the last pass's figure
          // remains.
          System.out.println("Time taken " + (BaseTest.this.eTime - BaseTest.this.sTime));
          FileWriter browserTimeWriter = new FileWriter(BaseTest.this._tempFilePath + "Browsertime.txt");
          browserTimeWriter.write("Browser render Time for " + BaseTest.this._tempFileName + " is : "
                  + (BaseTest.this.eTime - BaseTest.this.sTime) + " ms \n");
          browserTimeWriter.close();
        }
        catch(Exception e)
        {
          e.printStackTrace();
          System.err.println(e);
        // On a write failure no end script is emitted, so the browser-side alert does not run.
        return null;
      }
        return "endTime = new Date();" +
        "alert('Rendering time:' + (endTime - startTime) + ' ms');";
      }
      }
      else
        return null;
           
    }
  }

  // OutputStream which is just a big null sink.
  private static class NullOutputStream extends OutputStream
  {
    /**
     * One shared instance serves every pass; close does nothing, so closing the wrapping writer
     * after each pass leaves the stream usable for the next.
     */
    public static NullOutputStream sharedInstance()
    {
      return _INSTANCE;
    }

    @Override
    public void write(int b)
      throws IOException
    {
      // Ignore; no output
    }

    @Override
    public void write(byte[] b)
      throws IOException
    {
      // Ignore; no output
    }

    @Override
    public void write(byte[] b, int off, int len)
      throws IOException
    {
      // Ignore; no output
    }

    @Override
    public void flush()
      throws IOException
    {
      // Ignore; no output
    }

    @Override
    public void close()
      throws IOException
    {
      // Ignore; no output
    }

    private static final NullOutputStream _INSTANCE = new NullOutputStream();
  }

  /**
   * Builds a style sheet named after the size value, mapping each named font style to a single
   * font-size property; e.g. small maps SmallFont to 8pt and DefaultServerFont to 10pt.
   */
  private UserStyleSheet _getUserStyleSheet(String size)
  {
    if (size == null)
      return null;
    // Medium is used both for the medium value and for any unrecognized one, e.g. -size=huge,
    // since equals is case-sensitive.
    String[] sizes = _MEDIUM_SIZES;
    if (size.equals(_SMALL_SIZE))
      sizes = _SMALL_SIZES;
    else if (size.equals(_LARGE_SIZE))
      sizes = _LARGE_SIZES;
    else if (size.equals(_EXTRA_LARGE_SIZE))
      sizes = _EXTRA_LARGE_SIZES;

    ArrayMap namedStyles = new ArrayMap(_SIZE_NAMES.length);
    for (int i = 0; i < _SIZE_NAMES.length; i++)
    {
      ArrayMap properties = new ArrayMap(1);
      properties.put("font-size", sizes[i]);
      namedStyles.put(_SIZE_NAMES[i], new CSSStyle(properties));
    }
    return new UserStyleSheet(size, null, namedStyles);
  }
}
