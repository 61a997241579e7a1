/*
 * Runs the graph tag and its nested image map tag against a fake page context, then fetches the
 * chart from the generator servlet using the id that the tag wrote into its IMG element. graphTag
 * puts a single-table graph binding over the salary view into the page attribute "salaries", so
 * the tag's data expression can resolve it. mapTag builds an image map tag under a given parent.
 * The first test checks that the map's areas match the pixels of the PNG the servlet returns. The
 * second test checks that each wrong use fails with its own message.
 */
package oracle.jbo.html.jsp.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import oracle.dss.graph.Graph;
import oracle.jbo.html.DataSource;
import oracle.jbo.uicli.graph.JUSingleTableGraphBinding;

import org.junit.Test;

import testutil.Fake;
import testutil.FakePageContext;

/** The graph and image map tags as a JSP page runs them, and the servlet serving the chart. */
public class GraphTagTest {

    /**
     * Read from the webapp folder and shared by every test, so the data source finds the
     * application's configuration there.
     */
    static final ServletContext CONTEXT = Fake.context("src/main/webapp");

    /**
     * Each test instance gets a fresh session. The graph tag and the servlet meet through it: the
     * chart is stored under an id and later fetched by that id.
     */
    final HttpSession session = Fake.session();
    final FakePageContext page = new FakePageContext(Fake.request(session, "/graph/salaries.jsp"));

    GraphTag graphTag(String data, String usemap) {
        // Labels come from ENAME and values from SAL. Storing the binding as a page attribute is
        // what lets "${salaries}" resolve.
        page.setAttribute("salaries", new JUSingleTableGraphBinding(
            new DataSource(CONTEXT, session, "GraphModule", "SalaryView").getRowSet(), "ENAME", "SAL"));
        GraphTag tag = new GraphTag();
        tag.setPageContext(page);
        tag.setData(data);
        tag.setUsemap(usemap);
        return tag;
    }

    ImageMapTag mapTag(Tag parent) {
        ImageMapTag map = new ImageMapTag();
        map.setPageContext(page);
        map.setParent(parent);
        // With url "emp.jsp", each area links to emp.jsp?rowkey= followed by the row key, which
        // the test's pattern expects.
        map.setFilter("data");
        map.setUrl("emp.jsp");
        return map;
    }

    @Test
    public void chartWithItsMapIsServedAsPng() throws Exception {
        GraphTag tag = graphTag("${salaries}", "m");
        tag.setGraphType("HORIZONTAL_STACKED_BARS");
        tag.setImageWidth(300);
        tag.setImageHeight(200);
        // The start tag must include its body so the nested map tag can run. It also publishes the
        // graph as the page attribute "graph".
        assertEquals(Tag.EVAL_BODY_INCLUDE, tag.doStartTag());
        assertEquals(25, ((Graph)page.getAttribute("graph")).getGraphType());
        // The map tag ends before its parent, as nesting in a page would order them, so the
        // parent's graph already exists when the map is written.
        mapTag(tag).doEndTag();
        tag.doEndTag();

        String html = page.out.toString();
        // Captures the first two coordinates of each area (its left x and top y) and the row key
        // in its link.
        Matcher area = Pattern.compile("COORDS=\"(\\d+), (\\d+),[^\"]*\" HREF=\"emp.jsp\\?rowkey=(\\d+)\"").matcher(html);
        int areas = 0, kingX = 0, kingTop = 0, smithTop = 0;
        while (area.find()) {
            areas++;
            // Only the rows keyed 7839 and 7369 are tracked. The first gives a pixel position to
            // test against the image, and both give top edges to compare.
            if (area.group(3).equals("7839")) { kingX = Integer.parseInt(area.group(1)); kingTop = Integer.parseInt(area.group(2)); }
            if (area.group(3).equals("7369")) smithTop = Integer.parseInt(area.group(2));
        }
        assertEquals(8, areas);
        assertTrue(html.contains("window.status='5000.00'"));
        // The row keyed 7839 must be drawn above the row keyed 7369.
        assertTrue(kingTop < smithTop);
        // The captured id is the session key the servlet needs. Width and height echo the sizes
        // set on the tag.
        Matcher img = Pattern.compile("<IMG SRC=\"GraphGeneratorServlet\\?id=([^\"]+)\" USEMAP=\"#m\"  WIDTH= 300 HEIGHT=200>").matcher(html);
        assertTrue(html, img.find());

        Fake.Response res = new Fake.Response();
        new GraphGeneratorServlet().doGet(Fake.request(session, "/graph/GraphGeneratorServlet", "id", img.group(1)), res.response);
        assertEquals("image/png", res.headers.get("Content-Type"));
        // Serving the chart removes it from the session, so an id can be used only once.
        assertNull(session.getAttribute(img.group(1)));
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(res.bytes.toByteArray()));
        assertEquals(300, png.getWidth());
        assertEquals(200, png.getHeight());
        // the map's areas lie on the bars drawn
        assertNotEquals(0xffffff, png.getRGB(kingX + 1, kingTop + 1) & 0xffffff);
        assertEquals(0xffffff, png.getRGB(kingX + 1, kingTop - 1) & 0xffffff);
    }

    @Test
    public void wrongUsesAreErrors() throws Exception {
        GraphTag tag = graphTag("${salaries}", null);
        tag.setGraphType("NO_SUCH_TYPE");
        tag.doStartTag();
        // An unknown type name leaves the graph at code 55, which typeNamesGiveTheirCodes shows is
        // the code for "PIE".
        assertEquals(55, tag.getGraph().getGraphType());
        // A map under a graph tag that has no usemap fails with a message starting "UseMap". A map
        // with no parent at all fails with one starting "This Tag".
        for (Tag parent : new Tag[] { tag, null })
            try {
                mapTag(parent).doEndTag();
                fail();
            } catch (JspException e) {
                assertTrue(e.getMessage().startsWith(parent == null ? "This Tag" : "UseMap"));
            }
        try {
            // "${nothing}" names no attribute in any scope, so the data expression yields null.
            graphTag("${nothing}", null).doStartTag();
            fail();
        } catch (JspException e) {
            assertEquals("data attribute evaluates to null", e.getMessage());
        }
        // Fails both with no id parameter and with an id that has nothing stored in the session.
        // Either way the servlet wraps a JspException as the cause of its ServletException.
        for (String[] params : new String[][] { {}, { "id", "oragraph111x" } })
            try {
                new GraphGeneratorServlet().doGet(Fake.request(session, "/g", params), new Fake.Response().response);
                fail();
            } catch (ServletException e) {
                assertTrue(e.getCause() instanceof JspException);
            }
    }

    @Test
    public void typeNamesGiveTheirCodes() {
        assertEquals(55, GraphTag.s2i("PIE"));
        // The lookup is case sensitive, and an unknown name gives -1.
        assertEquals(-1, GraphTag.s2i("pie"));
    }
}
