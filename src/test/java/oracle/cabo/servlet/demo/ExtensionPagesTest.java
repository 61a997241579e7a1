/*
 * Tests the flipper and portal extensions under UIXServlet, plus the portal's URL fetch pool,
 * against an HTTP server started for the class on the loopback address. The server answers /news
 * with UTF-8 HTML whose charset is declared in a meta tag. It answers /latin with ISO-8859-1 bytes
 * whose charset is declared in the header, /empty with a 200 and no body, and any other path with
 * a 404. The portal test checks that the fetched portlet content is written as bytes, with nothing
 * sent through the character writer.
 */
package oracle.cabo.servlet.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.cabo.servlet.UIXServlet;
import oracle.cabo.servlet.demo.flipper.FlipperUIExtension;
import oracle.cabo.servlet.demo.portal.PortalPageBroker;
import oracle.cabo.servlet.demo.portal.PortalUIExtension;
import oracle.cabo.servlet.demo.portal.URLProducerPool;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.producer.OutputProducer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.Fake;

/** The flipper and portal extensions under the page host, and fetches from a loopback server. */
public class ExtensionPagesTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  private static HttpServer _server;
  private static String _url;

  @BeforeClass
  public static void serve() throws Exception
  {
    // Port 0 lets the system choose a free port, and _url is built from the port actually bound.
    _server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    _server.createContext("/", x -> {
      String path = x.getRequestURI().getPath();
      // Every path except /news gets the Latin-1 bytes, but only the /latin path is ever sent a
      // body.
      byte[] body = path.equals("/news")
        ? "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><p>Grüße</p>"
            .getBytes(StandardCharsets.UTF_8)
        : "Zürich".getBytes(StandardCharsets.ISO_8859_1);
      // Only /latin names its charset in the header. /news gives a bare text/html and relies on
      // its meta tag.
      x.getResponseHeaders().set("Content-Type", path.equals("/latin")
                                 ? "text/html; charset=ISO-8859-1" : "text/html");
      boolean found = path.equals("/news") || path.equals("/latin");
      // A length of -1 tells HttpServer that no body follows, which is how /empty gets a 200 with
      // nothing in it and unknown paths get a bodiless 404.
      x.sendResponseHeaders(found ? 200 : path.equals("/empty") ? 200 : 404,
                            found ? body.length : -1);
      x.getResponseBody().write(found ? body : new byte[0]);
      x.close();
    });
    _server.start();
    _url = "http://127.0.0.1:" + _server.getAddress().getPort();
  }

  @AfterClass
  public static void stop()
  {
    _server.stop(0);
  }

  /**
   * The same parameters go to both the context and the servlet config, so they can be read as
   * either kind of init parameter.
   */
  private UIXServlet _servlet(File root, String... params) throws Exception
  {
    UIXServlet servlet = new UIXServlet();
    servlet.init(Fake.config(Fake.context(root.getPath(), params), params));
    return servlet;
  }

  @Test
  public void copyrightPageShowsYearYearRangeLinkAndFunction() throws Exception
  {
    Fake.Response r = new Fake.Response();
    // The flipper extension comes in through the UIExtensions parameter, and the page is served
    // with no session.
    _servlet(new File("src/main/webapp"), "UIExtensions", FlipperUIExtension.class.getName())
      .service(Fake.request(null, "/marlin/flipper/copyright.uix"), r.response);
    String html = r.text();
    assertTrue(html, html.contains("<span class=\"OraCopyright\">Copyright &#169; Oracle "
      + "Corporation 2003.  All Rights Reserved.</span><span class=\"OraCopyright\">Copyright "
      + "&#169; Oracle Corporation 1999-2003.  All Rights Reserved.</span><a href=\"../"
      + "desktopWelcome.uix\"><span class=\"OraCopyright\">") && html.contains("<span>&#169; 1999-2003<"));
  }

  @Test
  public void portalPageWritesItsPortletsAsBytes() throws Exception
  {
    File web = dir.getRoot();
    // Portlet "a" fetches /news and "b" fetches /gone, which gets a 404. The data "c" comes from
    // PortalData.getContent, and its entries 1 and 2 are rendered after the two portlets.
    Files.write(new File(web, "p.uix").toPath(), ("<page xmlns=\"http://xmlns.oracle.com/uix/"
      + "controller\" xmlns:portal=\"http://xmlns.oracle.com/portaldemo\" xmlns:data=\"http://"
      + "xmlns.oracle.com/uix/ui\"><portal:meta><portal:portlet name=\"a\" source=\"" + _url
      + "/news\"/><portal:portlet name=\"b\" source=\"" + _url + "/gone\"/></portal:meta><content>"
      + "<dataScope xmlns=\"http://xmlns.oracle.com/uix/ui\"><provider><data name=\"c\"><method "
      + "class=\"oracle.cabo.servlet.demo.portal.PortalData\" method=\"getContent\"/></data>"
      + "</provider><contents><rawText data:text=\"a@portal:portlets\"/><rawText data:text=\"b@"
      + "portal:portlets\"/><rawText data:text=\"1@c\"/><rawText data:text=\"2@c\"/></contents>"
      + "</dataScope></content></page>").getBytes(StandardCharsets.UTF_8));
    Fake.Response r = new Fake.Response();
    // portalContentURL points at /latin, whose charset comes only from the response header.
    _servlet(web, "pageBroker", PortalPageBroker.class.getName(), "UIExtensions",
             PortalUIExtension.class.getName(), "portalContentURL", _url + "/latin")
      .service(Fake.request(null, "/p.uix"), r.response);
    // The character body stays empty, because everything the page writes goes out as bytes.
    assertEquals("", r.body.toString());
    // The news text is decoded as UTF-8, and the 404 appears as error text naming the failed URL.
    // Then come the two "c" entries in order, with the Latin-1 word re-encoded as UTF-8.
    assertEquals("<p>Grüße</p>Error: java.io.FileNotFoundException: " + _url + "/gone"
      + "Zürich<a href=\"http://intranet.example/cabo\">Cabo</a>",
      new String(r.bytes.toByteArray(), StandardCharsets.UTF_8));
  }

  @Test
  public void emptyPageFetchGivesNoContent() throws Exception
  {
    // A pool of one producer, given a URL that answers 200 with no body, must write no output at
    // all.
    OutputProducer producer = new URLProducerPool(1).getOutputProducer(_url + "/empty");
    StringWriter text = new StringWriter();
    producer.writeTo(new HTMLOutputMethod(new PrintWriter(text)));
    assertEquals("", text.toString());
  }
}
