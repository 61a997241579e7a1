/*
 * Renders media cells of MediaView rows with the URL renderer, takes the ordDeliverMedia address
 * out of each cell's HTML, and sends its parameters to the delivery servlet, checking content type
 * and bytes. deliver stores a BindingContext in the session under "data", holding a DataControl
 * over the same application module the rows came from, so the servlet reads the same data. One
 * test leaves that attribute out to check that the servlet then finds the module by itself.
 */
package oracle.ord.html;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

import oracle.adf.model.BindingContext;
import oracle.adf.model.DataControl;
import oracle.jbo.Row;
import oracle.jbo.html.DataSource;
import oracle.jbo.html.databeans.DatabeansTest;

import org.junit.Test;

import testutil.Fake;

/** The media page's renderers over the webapp's database, and the delivery servlet on their addresses. */
public class OrdMediaTest {

    final HttpSession session = Fake.session();
    final DataSource ds = new DataSource(DatabeansTest.CONTEXT, session, "MediaModule", "MediaView");
    /**
     * The rows are loaded once per test instance, and tests pick them by index in range order.
     */
    final Row[] rows = ds.getRowSet().getAllRowsInRange();

    /** The cell of the media page for row r and column col. */
    String cell(int r, String col) {
        return cell(rows[r], col);
    }

    String cell(Row row, String col) {
        OrdBuildURLRenderer media = new OrdBuildURLRenderer();
        media.setDatasource(ds);
        media.setFieldName(col);
        // For an image the renderer writes an IMG element, for other media a link, and for an
        // empty value "&nbsp;".
        return media.renderToString(row);
    }

    /** What the servlet answers for the address in the cell, as the media page's session asks. */
    Fake.Response deliver(String html, String... init) throws Exception {
        BindingContext data = new BindingContext();
        data.put("MediaModule", new DataControl(ds.getRowSet().getApplicationModule()));
        session.setAttribute("data", data);
        // The greedy leading .* keeps the last SRC or HREF value. If there is none, the HTML comes
        // back unchanged and the next check fails.
        String url = html.replaceAll("(?s).*(?:SRC|HREF)=\"([^\"]*)\".*", "$1");
        assertTrue(url, url.startsWith("ordDeliverMedia?"));
        // Turning '=' into '&' makes split return names and values alternately, as Fake.request
        // expects. For example, "rowKey=1&cache=5" becomes rowKey, 1, cache, 5. This only works
        // while no value contains '=' or '&', and values are not URL-decoded.
        String[] params = url.substring(url.indexOf('?') + 1).replace('=', '&').split("&");
        Fake.Response res = new Fake.Response();
        servlet(init).service(Fake.request(session, "/media/ordDeliverMedia", params), res.response);
        return res;
    }

    OrdPlayMediaServlet servlet(String... init) throws ServletException {
        OrdPlayMediaServlet servlet = new OrdPlayMediaServlet();
        // No servlet context is given, only init parameters as name/value pairs.
        servlet.init(Fake.config(null, init));
        return servlet;
    }

    @Test
    public void mediaCellsAndTheirAddressesGiveTheStoredMedia() throws Exception {
        String image = cell(0, "PHOTO");
        assertTrue(image, image.startsWith("<IMG SRC=\"ordDeliverMedia?appModID=MediaModule&viewObjectName"
                   + "=MediaView&contentCol=PHOTO&rowKey=1&cache="));
        // ALT, HEIGHT and WIDTH come from the row, and an image stored in the database is 116
        // bytes.
        assertTrue(image, image.endsWith("\" ALT=\"Flag\" HEIGHT=\"24\" WIDTH=\"48\">"));
        Fake.Response png = deliver(image);
        assertEquals("image/png", png.headers.get("Content-Type"));
        assertEquals(116, png.bytes.size());
        String audio = cell(1, "SOUND");
        // Audio is linked rather than embedded, and the link carries an ext parameter.
        assertTrue(audio, audio.matches("<A HREF=\"ordDeliverMedia\\?.*&rowKey=2&cache=\\d+&ext=.au\">SOUND</A>"));
        assertEquals("audio/basic", deliver(audio).headers.get("Content-Type"));
        String doc = deliver(cell(2, "MANUAL")).text();
        assertTrue(doc, doc.startsWith("Media notes:"));
        assertEquals("&nbsp;", cell(0, "SOUND"));
    }

    @Test
    public void fileSourceOfUnknownSizeIsShownAtItsSizeAndStreamed() throws Exception {
        String image = cell(3, "PHOTO");
        // A row whose media comes from a file gets no HEIGHT or WIDTH in the tag.
        assertTrue(image, image.endsWith("\" ALT=\"Flag file\">"));
        Fake.Response res = deliver(image, "encodeHtml", "true");
        assertEquals("image/png", res.headers.get("Content-Type"));
        // The streamed bytes must equal the file on disk byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/webapp/WEB-INF/media/logo.png")),
                          res.bytes.toByteArray());
    }

    @Test
    public void aSessionWithoutBindingContextIsServedFromItsOwnModule() throws Exception {
        Fake.Response res = new Fake.Response();
        OrdPlayMediaServlet servlet = new OrdPlayMediaServlet();
        servlet.init(Fake.config(DatabeansTest.CONTEXT));
        // A fresh session has no "data" attribute, so the servlet must reach the module through
        // the context it was initialized with.
        servlet.service(Fake.request(Fake.session(), "/media/ordDeliverMedia", "appModID", "MediaModule",
                                     "viewObjectName", "MediaView", "contentCol", "PHOTO", "rowKey", "1"),
                        res.response);
        assertEquals("image/png", res.headers.get("Content-Type"));
        assertEquals(116, res.bytes.size());
    }

    @Test
    public void anImageWhoseAltAttributeIsEmptyHasAnEmptyAlt() {
        // Forwards every call to the first row except calls whose first argument is "NAME", which
        // return null. The resulting empty ALT shows the alt text comes from that attribute.
        Row unnamed = (Row)Proxy.newProxyInstance(Row.class.getClassLoader(), new Class[] { Row.class },
            (p, m, a) -> "NAME".equals(a == null ? null : a[0]) ? null : m.invoke(rows[0], a));
        assertTrue(cell(unnamed, "PHOTO").endsWith("\" ALT=\"\" HEIGHT=\"24\" WIDTH=\"48\">"));
    }

    @Test
    public void unknownViewObjectOrBadSettingIsAnError() throws Exception {
        try {
            // An address naming an unknown view object fails as a ServletException.
            deliver(cell(0, "PHOTO").replace("MediaView", "NoSuchView"));
            fail();
        } catch (ServletException expected) {
        }
        try {
            // A value that is neither true nor false for acquireLock is rejected while the servlet
            // initializes.
            servlet("acquireLock", "maybe");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void uploadFieldTakesTheAttributesWidth() {
        OrdUploadFileRenderer upload =
            new OrdUploadFileRenderer(ds.getRowSet().getViewObject().findAttributeDef("PHOTO"));
        // The size of 60 is taken from the PHOTO attribute definition.
        assertEquals("<INPUT TYPE=\"FILE\"  NAME=\"PHOTO\" ID=\"LOADFILE\" size =\"60\" />"
                     + "<LABEL FOR=\"LOADFILE\">Upload&nbsp;file</LABEL>", upload.renderToString(rows[0]));
    }
}
