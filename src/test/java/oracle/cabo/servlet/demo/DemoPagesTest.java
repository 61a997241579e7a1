/*
 * Serves the demo .uix pages through UIXServlet, configured with DemoUIXPageBroker,
 * DemoPageFlowEngine and "/marlin" as the guide directory. The root is either the real webapp
 * folder or a temporary folder. The tests check the guide's listing and showDemo redirect, the
 * message-box errors, where view source is allowed, look and feel kept per session, the
 * accessibility mode chosen by locale variant, and how DemoPageFlowEngine picks a sub-engine.
 * _servlet and _get have package access, and LovPartialMobileTest reuses them.
 */
package oracle.cabo.servlet.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.UIXServlet;
import oracle.cabo.servlet.demo.test.TestBajaContext;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.TrivialPageFlowEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.Fake;

/** The demo's .uix pages served by the page host with DemoUIXPageBroker, as web.xml maps them. */
public class DemoPagesTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * An instance method, so LovPartialMobileTest must create a DemoPagesTest to call it. The root
   * folder becomes the fake context's path.
   */
  UIXServlet _servlet(final File root) throws Exception
  {
    UIXServlet servlet = new UIXServlet();
    servlet.init(Fake.config(Fake.context(root.getPath()),
                             "pageBroker", DemoUIXPageBroker.class.getName(),
                             "pageFlowEngine", DemoPageFlowEngine.class.getName(),
                             "MarlinGuideDirectory", "/marlin"));
    return servlet;
  }

  /**
   * Returns the full response so tests can read the Location, Content-Type and status headers as
   * well as the text.
   */
  static Fake.Response _get(UIXServlet servlet, HttpSession session, String path,
                                    String... params) throws Exception
  {
    Fake.Response response = new Fake.Response();
    servlet.service(Fake.request(session, path, params), response.response);
    return response;
  }

  private static final File _WEB = new File("src/main/webapp");

  @Test
  public void guideListsTheTestPagesAndShowDemoGoesToOne() throws Exception
  {
    UIXServlet servlet = _servlet(_WEB);
    // Each test page in the guide gets a name cell and a relative link that asks for its source.
    String html = _get(servlet, Fake.session(), "/marlin/desktopWelcome.uix").text();
    assertTrue(html, html.contains(">MessageBox</a></td><td>"
      + "<a href=\"test/messageBoxTest.uix?event=viewSource\">source</a>"));
    // showDemo redirects to the test page. The Location it gives has no /marlin prefix.
    Fake.Response demo = _get(servlet, Fake.session(), "/marlin/desktopWelcome.uix",
                              "event", "showDemo", "value", "MessageBox");
    assertEquals("/test/messageBoxTest.uix", demo.headers.get("Location"));
  }

  @Test
  public void errorsEventShowsTheThreeMessages() throws Exception
  {
    String html = _get(_servlet(_WEB), Fake.session(), "/marlin/test/messageBoxTest.uix",
                       "event", "makeErrors").text();
    // Only the part after the "Messages of the event" heading is searched, so matches earlier on
    // the page are ignored.
    html = html.substring(html.indexOf("Messages of the event"));
    assertTrue(html, html.contains("<span>error</span></td><td><span>Boy, did you blow it</span>")
      && html.contains("Not so bad") && html.contains("Something's gone wrong again"));
  }

  @Test
  public void viewSourceSendsThePageXmlOnlyFromInsideTheRoot() throws Exception
  {
    // inside.uix sits under the served root, outside.uix sits one level above it, and broken.uix
    // is malformed XML.
    File web = dir.newFolder("web");
    String page = "<page xmlns=\"http://xmlns.oracle.com/uix/controller\"><!-- secret -->"
      + "<content><styledText xmlns=\"http://xmlns.oracle.com/uix/ui\" text=\"shown\"/>"
      + "</content></page>";
    Files.write(new File(web, "inside.uix").toPath(), page.getBytes("UTF-8"));
    Files.write(new File(dir.getRoot(), "outside.uix").toPath(), page.getBytes("UTF-8"));
    Files.write(new File(web, "broken.uix").toPath(), "<page><content>".getBytes("UTF-8"));
    UIXServlet servlet = _servlet(web);
    // A null session: view source needs none.
    Fake.Response source = _get(servlet, null, "/inside.uix", "event", "viewSource");
    assertEquals("text/xml", source.headers.get("Content-Type"));
    // The source reply is the file's exact bytes, XML comment included.
    assertEquals(page, source.text());
    // A path that climbs out of the root with "/../" gets no source. The page is rendered instead,
    // and its comment does not appear.
    String html = _get(servlet, null, "/../outside.uix", "event", "viewSource").text();
    assertTrue(html, html.contains("<span>shown</span>") && !html.contains("secret"));
    // A page that cannot be parsed yields status 500 and an empty body.
    Fake.Response broken = _get(servlet, null, "/broken.uix");
    assertEquals(500, broken.headers.get("status"));
    assertEquals("", broken.text());
  }

  @Test
  public void lookAndFeelIsKeptPerSession() throws Exception
  {
    UIXServlet servlet = _servlet(_WEB);
    HttpSession first = Fake.session();
    // Choosing "minimal" in one session changes that session's body class only. A fresh session
    // still gets a plain body, and the first one keeps its choice.
    _get(servlet, first, "/marlin/lookAndFeel.uix", "event", "setLookAndFeel", "laf", "minimal");
    assertTrue(_get(servlet, first, "/marlin/store.uix").text().contains("<body class=\"minimal\">"));
    assertTrue(_get(servlet, Fake.session(), "/marlin/store.uix").text().contains("<body>"));
    assertTrue(_get(servlet, first, "/marlin/store.uix").text().contains("<body class=\"minimal\">"));
  }

  @Test
  public void theLocaleVariantPicksTheAccessibilityMode() throws Exception
  {
    UIXServlet servlet = _servlet(_WEB);
    // The variant "noa" maps to inaccessible, "maxa" to screen reader, and a tag with no variant
    // adds no attribute.
    String[][] modes = { { "en-US-noa", " data-accessibility=\"inaccessible\"" },
                         { "en-US-maxa", " data-accessibility=\"screenReader\"" }, { "en-US", "" } };
    for (final String[] mode : modes)
    {
      Fake.Response response = new Fake.Response();
      // The wrapper changes only getHeader. It answers Accept-Language with the mode's tag and
      // null for any other header.
      servlet.service(new HttpServletRequestWrapper(Fake.request(Fake.session(),
                                                                 "/marlin/test/tabBarTest.uix"))
      {
        public String getHeader(String name)
        {
          return "Accept-Language".equals(name) ? mode[0] : null;
        }
      }, response.response);
      assertTrue(response.text(), response.text().contains("<body" + mode[1] + ">"));
    }
  }

  @Test
  public void toggleGoesThroughTheSubEngineOfTheLongestPrefix() throws Exception
  {
    // "a" and "b" share the JSP demo engine, and "br" gets a trivial engine. "browse" starts with
    // both "b" and "br", and the longer prefix "br" wins, so "browse" comes back unchanged while
    // "a" and "b" toggle to each other.
    DemoPageFlowEngine engine = new DemoPageFlowEngine();
    JspDemoFlowEngine jsp = new JspDemoFlowEngine();
    engine.registerPageFlowEngine("a", jsp);
    engine.registerPageFlowEngine("b", jsp);
    engine.registerPageFlowEngine("br", new TrivialPageFlowEngine());
    TestBajaContext context = new TestBajaContext(null);
    PageEvent toggle = new PageEvent("toggle", new HashMap<>());
    for (String[] flow : new String[][] { { "a", "b" }, { "b", "a" }, { "browse", "browse" } })
      assertEquals(flow[1], engine.handleRequest(context, new Page(flow[0]), toggle,
                                                 JspDemoEventHandlers::handleAEvents).getName());
  }
}
