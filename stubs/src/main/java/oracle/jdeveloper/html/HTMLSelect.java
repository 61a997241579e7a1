// Stand-in for oracle.jdeveloper.html.HTMLSelect: a drop-down list of options.
package oracle.jdeveloper.html;

import java.io.PrintWriter;

public class HTMLSelect extends HTMLElement {

    private final String name;
    private String cssClass;
    private final StringBuilder options = new StringBuilder();

    public HTMLSelect(String name) {
        this.name = name;
    }

    public void setCSSClassName(String cssClass) {
        this.cssClass = cssClass;
    }

    private void option(String label, String value, boolean selected) {
        options.append("<OPTION VALUE=\"").append(quote(value)).append(selected ? "\" SELECTED>" : "\">")
            .append(quote(label)).append("</OPTION>");
    }

    public void addOption(String label, String value) {
        option(label, value, false);
    }

    public void addSelectedOption(String label, String value) {
        option(label, value, true);
    }

    public void addOption(String value) {
        option(value, value, false);
    }

    public void addSelectedOption(String value) {
        option(value, value, true);
    }

    public void render(PrintWriter out) {
        out.print("<SELECT NAME=\"" + quote(name) + "\"" + (cssClass == null ? "" : " CLASS=\"" + quote(cssClass) + "\"") +
                  ">" + options + "</SELECT>");
    }
}
