// Stand-in for oracle.jdeveloper.html.HTMLInputElement: an INPUT field.
package oracle.jdeveloper.html;

import java.io.PrintWriter;

public class HTMLInputElement extends HTMLElement {

    private String type = "TEXT";
    private String name;
    private String value;
    private String className;
    private int size;

    public void setType(String type) {
        this.type = type;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void render(PrintWriter out) {
        out.print("<INPUT TYPE=\"" + quote(type) + "\" NAME=\"" + quote(name) + "\" VALUE=\"" + quote(value) + "\"" +
                  (size > 0 ? " SIZE=\"" + size + "\"" : "") +
                  (className == null ? "" : " CLASS=\"" + quote(className) + "\"") + ">");
    }
}
