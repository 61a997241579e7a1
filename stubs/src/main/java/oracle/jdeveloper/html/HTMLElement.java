// Stand-in for oracle.jdeveloper.html.HTMLElement: a piece of HTML that writes itself.
package oracle.jdeveloper.html;

import java.io.PrintWriter;

public abstract class HTMLElement {

    public abstract void render(PrintWriter out);

    /** The text as an attribute value: quotes, ampersands and angle brackets escaped. */
    protected static String quote(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
            .replace(">", "&gt;");
    }
}
