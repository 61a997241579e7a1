/*
 * Drives the script widget beans as pages use them: each widget is given only a writer (every
 * other initialize argument is null), then render writes its HTML there. All widgets share one
 * StringWriter, so the order of output follows the order of the render calls.
 */
package oracle.jdeveloper.jsp.wb;

import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.jdeveloper.html.DHTMLButton;

import org.junit.Test;

/** The script widget beans as widgets/*.jsp use them: initialize, then render to the stored writer. */
public class JSWidgetsTest {

    final StringWriter html = new StringWriter();

    @Test
    public void buttonBarAndTableRenderToTheirWriter() throws Exception {
        JSButtonBar bar = new JSButtonBar("bar");
        bar.addButton(new DHTMLButton("Next"));
        // initialize must come before render, since it supplies the writer that render uses.
        bar.initialize(null, null, null, null, new PrintWriter(html));
        bar.render();
        JSTable table = new JSTable("depts");
        table.addHeader("Name");
        table.initialize(null, null, null, null, new PrintWriter(html));
        table.render();
        String s = html.toString();
        // The bar's DIV must come before the table's, because both render into the same buffer in
        // that order.
        assertTrue(s, s.matches("(?s)<DIV ID=\"bar\".*VALUE=\"Next\".*</DIV>\\s*<DIV ID=\"depts\">.*<TH>Name</TH>.*"));
    }

    @Test
    public void containerFramesLoadTheirPagesAndModalCancelsOnUnload() throws Exception {
        JSContainer c = new JSContainer("main");
        c.setContentFrameURL("/cnt.jsp");
        c.initialize(null, null, null, null, new PrintWriter(html));
        c.render();
        String s = html.toString();
        // Four frames: header, tabs, content and bottom, with the content row taking the remaining
        // height. The content frame loads the URL that was set, and the others load container
        // pages carrying tc=main.
        assertTrue(s, s.contains("<frameset rows=\"50,50,*,50\">\n"
            + "<frame src=\"/webapp/jsp/container_top.jsp?tc=main\" name=\"_header\""));
        assertTrue(s, s.contains("container_tabs.jsp?tc=main\" name=\"_tabs\""));
        assertTrue(s, s.contains("src=\"/cnt.jsp\" name=\"_cnt\""));
        assertTrue(s, s.contains("container_bottom.jsp?tc=main\" name=\"_bottom\""));
        assertTrue(s, !s.contains("onUnload"));

        // The buffer is emptied so the second render of the same container is checked on its own.
        html.getBuffer().setLength(0);
        c.setUseModalPage(true);
        c.render();
        s = html.toString();
        // In modal mode the layout becomes a column frameset that calls cancelModal() when the
        // page unloads.
        assertTrue(s, s.matches("(?s).*<frameset cols=\"6,\\*,6\"[^>]*onUnload=\"cancelModal\\(\\)\">.*"));
    }
}
