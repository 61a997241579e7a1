// Stand-in for oracle.jdeveloper.html.HTMLImageURL: an image that links to a URL.
package oracle.jdeveloper.html;

import java.io.PrintWriter;

public class HTMLImageURL extends HTMLElement {

    private final String url;
    private final String image;
    private String target;

    public HTMLImageURL(String url, String image) {
        this.url = url;
        this.image = image;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void render(PrintWriter out) {
        out.print("<A HREF=\"" + quote(url) + "\"" + (target == null ? "" : " TARGET=\"" + quote(target) + "\"") +
                  "><IMG SRC=\"" + quote(image) + "\" BORDER=\"0\"></A>");
    }
}
