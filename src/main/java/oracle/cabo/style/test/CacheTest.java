/*
 * Command-line driver that asks a file-system style cache for a style sheet URI under every
 * combination of locale, reading direction, browser, browser version and platform. It prints each
 * URI with its elapsed milliseconds. runTest checks that a source file was given and builds the
 * shared FileSystemStyleCache, which writes to a cache directory beside the source. It then hands
 * the provider to _generateAll, whose nested loops call _generate once per combination. Because
 * the version list depends on the browser, the run makes 4 locales × 3 directions × (1+2+3+1)
 * versions × 5 platforms = 420 calls.
 */
package oracle.cabo.style.test;

import java.io.File;
import java.util.Locale;

import oracle.bali.share.Assert;
import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.util.Timing;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.StyleContext;
import oracle.cabo.style.StyleContextImpl;
import oracle.cabo.style.StyleProvider;
import oracle.cabo.style.cache.FileSystemStyleCache;

public class CacheTest
{
  public static void main(
    String[] args
    )
  {
    CacheTest test = new CacheTest();
    test.runTest(args);
    // Exits with status 0 once generation finishes; usage errors inside runTest exit earlier with
    // status -1.
    System.exit(0);
  }

///////////////////////////////////////////////////////////////////////////////
//  Construction
///////////////////////////////////////////////////////////////////////////////

  private CacheTest()
  {
  }

///////////////////////////////////////////////////////////////////////////////
//  Run test
///////////////////////////////////////////////////////////////////////////////

  public void runTest(
    String[] args
    )
  {
    // Without a source file, the error and the usage text are printed and the process ends before
    // args[0] is read.
    if ((args == null) || (args.length == 0))
    {
      _showError("no source file specified");
      _showHelp();
      System.exit(-1);
    }

    // Arguments after the first must have the form -name=value; anything else only prints an
    // error, and the run goes on.
    _hashArgs(args);

    // Parse arguments
    File source = new File(args[0]);

    // Create cache
    StyleProvider provider = _getStyleProvider(source);
    // A null provider stops the run here, so _generateAll never receives null.
    if (provider == null)
    {
      _showError("Could not create cache: " + source);
      _showHelp();
      System.exit(-1);
    }

    // Generate
    _generateAll(provider);
  }

///////////////////////////////////////////////////////////////////////////////
//  Generation
///////////////////////////////////////////////////////////////////////////////

  private void _generate(
    StyleProvider provider,
    Locale        locale,
    int           direction,
    int           browser,
    int           version,
    int           platform
    )
  {
    // Get LocaleContext for arguments
    LocaleContext localeContext = new LocaleContext(locale);
    // The direction is one of the _DIRECTIONS values 0, 1 or 2, and it is set before the
    // StyleContext copies this locale context.
    localeContext.setReadingDirection(direction);

    // Get Agent for arguments
    Agent agent = HttpAgents.getAgent(0, browser,
                                      String.valueOf(version), platform);

    // Create our StyleContext
    StyleContext context = new StyleContextImpl(
                                                localeContext, // locale
                                                agent,
                                                null,         // query string
                                                null          // media type
                                                );

    // Generate style sheet
    long startTime = Timing.getStartTimeMillis();
    // The timer brackets only getStyleSheetURI, so the printed time excludes building the locale
    // context, agent and style context.
    String uri = provider.getStyleSheetURI(context);

    // Prefixing _BASE_URI turns a returned name n into /cache/n.
    uri = _BASE_URI + uri;

    // Show message
    long timeMillis = Timing.getElapsedMillis(startTime);
    System.out.println("Got uri: " + uri + " in " + timeMillis);
  }

  private void _generateAll(
    StyleProvider provider
    )
  {
    int localeCount = _LOCALES.length;
    for (int i = 0; i < localeCount; i++)
    {
      Locale locale = _LOCALES[i];
      int directionCount = _DIRECTIONS.length;
      for (int j = 0; j < directionCount; j++)
      {
        int direction = _DIRECTIONS[j];
        int browserCount = _BROWSERS.length;
        for (int k = 0; k < browserCount; k++)
        {
          int browser = _BROWSERS[k];
          // The version loop length depends on the browser: browser 0 gives 1 version, browser 1
          // gives 2, browser 2 gives 3 and browser 3 gives 1.
          int[] versions = _getVersions(browser);
          int versionCount = versions.length;
          for (int l = 0; l < versionCount; l++)
          {
            int version = versions[l];
            int platformCount = _PLATFORMS.length;
            for (int m = 0; m < platformCount; m++)
            {
              int platform = _PLATFORMS[m];
              _generate(
                        provider,
                        locale,
                        direction,
                        browser,
                        version,
                        platform
                        );
            }
          }
        }
      }
    }
  }

///////////////////////////////////////////////////////////////////////////////
//  Utility methods
///////////////////////////////////////////////////////////////////////////////

  private StyleProvider _getStyleProvider(
    File sourceFile
    )
  {
    // Get the source URI
    String source = sourceFile.getAbsolutePath();

    // Get the base URI
    String parent = (new File(source)).getParent();
    // The target is the source's parent joined with _BASE_URI; for example, the source
    // /a/b/style.xss gives the target /a/b/cache.
    File targetFile = new File(parent, _BASE_URI);
    String target = targetFile.getPath();

    // Call into the static method
    return FileSystemStyleCache.getSharedCache(source, target);
  }

  private int[] _getVersions(
    int browser 
    )
  {
    // Browser 0 keeps this single version 0; any value outside 0 to 3 also reaches
    // Assert.assert_(false).
    int[] versions = _UNKNOWN_VERSIONS; // default

    switch (browser)
    {
      case 0:
        // Just use the default
      break;

      case 1:
        versions = _NETSCAPE_VERSIONS;
        break;

      case 2:
        versions = _IEXPLORER_VERSIONS;
        break;

      case 3:
        versions = _MOZILLA_VERSIONS;
        break;

      default:
        Assert.assert_(false);
        break;
    }

    return versions;
  }

  private ArrayMap _hashArgs(
    String[] args
    )
  {
    ArrayMap map = new ArrayMap();
    // Starts at 1 because args[0] is the source file path.
    for (int i = 1; i < args.length; i++)
    {
      String arg = args[i];
      int equalIndex = arg.indexOf('=');
      // The first '=' splits the pair, so -x=a=b maps x to a=b, and a leading '-' is required.
      if ((arg.charAt(0) == '-') && (equalIndex != -1))
      {
        String name = arg.substring(1, equalIndex);
        String value = arg.substring(equalIndex + 1, arg.length());
        map.put(name, value);
      }
      else
      {
        _showError("Invalid argument: " + arg);
      }
    }

    return map;
  }

  private void _showError(
    String message
    )
  {
    System.err.println(message);
  }

  private void _showMessage(
    String message
    )
  {
    System.out.println(message);
  }

  private void _showException(
    String    message,
    Throwable exception
    )
  {
    // Show message
    _showError(message + ": " + exception);

    // Show exception
    exception.printStackTrace();
  }

  private void _showHelp()
  {
    System.err.println("Usage: java oracle.cabo.style.test.CacheTest <source file>");
    System.err.println("  <source file> is the name of an XML Style Sheet document");
   
  }

  /**
   * These four locales, including null, form the outermost loop of _generateAll.
   */
  static private final Locale[] _LOCALES =
  {
    null,                  // Will be translated into default locale
    new Locale("en", "US"),
    new Locale("ar", ""),
    new Locale("ja", ""),
  };

  static private final int[] _DIRECTIONS =
  {
    0,
    1,
    2,
  };

  static private final int[] _BROWSERS =
  {
    0,
    1,
    2,
    3,
  };
  
  static private final int[] _UNKNOWN_VERSIONS =
  {
    0,
  };
  
  static private final int[] _NETSCAPE_VERSIONS =
  {
    0,
    4,
  };

  static private final int[] _IEXPLORER_VERSIONS =
  {
    0,
    4,
    5,
  };
 
 static private final int[] _MOZILLA_VERSIONS =
  {
    1,
  };

 static private final int[] _PLATFORMS =
  {
    0,
    1,
    2,
    3,
    4,
  };

  /**
   * Serves both as the cache directory name and as the prefix on printed URIs, so the two stay in
   * step.
   */
  static private String _BASE_URI = "/cache/";
}
