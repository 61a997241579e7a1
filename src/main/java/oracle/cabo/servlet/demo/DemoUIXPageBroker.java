/*
 * Extends the UIX page broker with a source-view mode, JSP demo wiring and per-locale
 * accessibility settings. A global "viewSource" event flags the page, and getPageRenderer then
 * streams the page's .uix file as a download instead of rendering it. The file is sent only when
 * its canonical path lies inside the web root. init registers JSP page "a", routes pages "a" and
 * "b" to a shared JSP flow engine, and installs DemoUIFactory. getConfiguration maps the locale
 * variants "noa" and "maxa" to lazily built configurations with their own accessibility modes.
 */
package oracle.cabo.servlet.demo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.demo.shopcart.DemoUtils;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.FileDownloadRenderer;
import oracle.cabo.servlet.util.JspPageDescription;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;

public class  DemoUIXPageBroker extends UIXPageBroker
{
  public DemoUIXPageBroker()
  {
    super();
    // The handler only sets the _upload flag; getPageRenderer reads it later for the same page.
    registerGlobalEventHandler("viewSource",
      new EventHandler()  {
        public EventResult handleEvent(
          BajaContext context,
          Page page,
          PageEvent event
          )
        {
          page.setBooleanProperty("_upload", true);
          return new EventResult(page);
        }
      });
    }



  protected PageRenderer getPageRenderer(
                           BajaContext context,
                           Page        page
                           )
  {
    // The default of false keeps pages without the flag on normal rendering.
    if (page.getBooleanProperty("_upload", false))
    {
      try
      {
        // Get the real path to the Baja page
        String path = context.getServletRequest()
                     .getRealPath("/" +
                      page.getName());
        // From each page name, create the path to the
        // corresponding UIX file
        File file = new File(path + ".uix");
        String root = context.getServletRequest()
                     .getRealPath("/");
        // The canonical path check sends page names that resolve outside the root, such as "../x",
        // back to normal rendering; the check runs only when the root path is known.
        if ((root != null) && !_isInsideFolder(new File(root), file))
          return super.getPageRenderer(context, page);
        // The MIME type defaults to text/xml and is switched to text/plain for the two agent
        // application values tested below.
        String mimeType = "text/xml";
        Agent agent = context.getAgent();

        if (agent.getAgentApplication() == 3)
        {
          String ver = agent.getAgentVersion();
          // The comparison is on characters, not numbers: a version string that sorts before the
          // constant gets text/plain.
          if ("20021130".compareTo(ver) > 0)
            mimeType = "text/plain";
        }
        else if (agent.getAgentApplication() == 11)
        {
          mimeType = "text/plain";
        }

        // The file length is cast to int for the renderer.
        return new FileDownloadRenderer(
                  null,
                  new FileInputStream(file),
                  mimeType,
                  (int)file.length()
                  );
      }
      catch (IOException ioe) {}
    }

    // Control also reaches here when the flag was set but opening or canonicalising the file threw
    // an IOException, which is swallowed.
    return super.getPageRenderer(context, page);
  }

  private static boolean _isInsideFolder(File folder, File file)
    throws IOException
  {
    // The trailing separator stops a sibling folder from matching, e.g. root "/web" must not
    // accept "/webapp/x.uix".
    String folderPath = folder.getCanonicalPath();
    if (!folderPath.endsWith(File.separator))
      folderPath = folderPath + File.separator;
    return file.getCanonicalPath().startsWith(folderPath);
  }
  //--------------------------------------------------
  // BaseUIPageBroker methods
  //--------------------------------------------------
  public void init(
                 Servlet       servlet,
                 ServletConfig config
                 )
         throws ServletException
  {
    // The base broker is initialised before DemoUtils and the registrations below use it.
    super.init(servlet, config);

    DemoUtils.init(this, config);

    JspPageDescription aDesc =
      new JspPageDescription(
        "a",
        "/privateJsps/a.jsp",
        JspDemoEventHandlers::handleAEvents);
    // DemoPageFlowEngine picks the longest matching name prefix, so any page name starting with
    // "a" or "b" is routed to this one shared engine; when the engine is of another type, the
    // routing is skipped.
    registerPageDescription("a", aDesc);
    // Pages "a" and "b" toggle through the JSP demo's own flow engine.
    if (getPageFlowEngine() instanceof DemoPageFlowEngine)
    {
      JspDemoFlowEngine jspFlow = new JspDemoFlowEngine();
      ((DemoPageFlowEngine)getPageFlowEngine()).registerPageFlowEngine("a", jspFlow);
      ((DemoPageFlowEngine)getPageFlowEngine()).registerPageFlowEngine("b", jspFlow);
    }

    // Register our custom UI Factory.  This is how we insert our own preferences!
    setUIFactory(new DemoUIFactory());
  }


  /**
   *  Retrieves the ConfigurationImpl appropriate for this BajaContext.  This implementation
   *  retrieves the Configuration from one of two possible ConfigurationImpls -- one which
   *  implements inaccessible mode, and the other, screen-reader mode.
   */
  protected Configuration getConfiguration(BajaContext bajaContext, Page page)
  {
     String variant = bajaContext.getLocaleContext().getLocale().getVariant();
     // The variant is lowercased so that "NOA" and "noa" select the same configuration.
     variant = variant.toLowerCase();
     if ("noa".equals(variant))
     {
       // Create a new ConfigurationImpl if necessary
       synchronized (this)
       {
         // Each configuration is created under the lock on this, so concurrent requests share one
         // instance per mode.
         if (_noAccessibilityConfig == null)
         {
           _noAccessibilityConfig = createDefaultConfiguration();
           _noAccessibilityConfig.putProperty(Configuration.ACCESSIBILITY_MODE,
                                    AccessibilityMode.INACCESSIBLE_MODE);
         }
         return _noAccessibilityConfig;
       }
     }
     else if ("maxa".equals(variant))
     {
       // Create a new ConfigurationImpl if necessary
       synchronized (this)
       {
         if (_maxAccessibilityConfig == null)
         {
           _maxAccessibilityConfig = createDefaultConfiguration();
           _maxAccessibilityConfig.putProperty(Configuration.ACCESSIBILITY_MODE,
                                    AccessibilityMode.SCREEN_READER_MODE);
         }
         return _maxAccessibilityConfig;
       }
     }
     else
     {
       // Every other variant, including the empty one, uses the base configuration.
       return super.getConfiguration(bajaContext, page);
     }
   }

   /**
    * Both fields stay null until the first request with the matching variant arrives.
    */
   private ConfigurationImpl _noAccessibilityConfig = null;
   private ConfigurationImpl _maxAccessibilityConfig = null;
}
