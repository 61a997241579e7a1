// Stand-in for oracle.jdeveloper.html.HTMLForm: a FORM of elements; its hidden fields come last.
package oracle.jdeveloper.html;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class HTMLForm extends HTMLElement {

    private final String action;
    private final String name;
    private final String target;
    private final List<HTMLElement> elements = new ArrayList<>();
    private final StringBuilder hidden = new StringBuilder();

    public HTMLForm(String action, String name) {
        this(action, name, null);
    }

    public HTMLForm(String action, String name, String target) {
        this.action = action;
        this.name = name;
        this.target = target;
    }

    public void addElement(HTMLElement element) {
        elements.add(element);
    }

    public void addFieldElement(HTMLElement element) {
        elements.add(element);
    }

    public void addHiddenField(String name, String value) {
        hidden.append("<INPUT TYPE=\"HIDDEN\" NAME=\"").append(quote(name)).append("\" VALUE=\"")
            .append(quote(value)).append("\">");
    }

    public void addSubmitButton(String name, String value) {
        HTMLInputElement button = new HTMLInputElement();
        button.setType("SUBMIT");
        button.setName(name);
        button.setValue(value);
        elements.add(button);
    }

    /** There is no JavaScript library here: the form is drawn the same either way. */
    public void setUseJS(boolean useJS) {
    }

    public void skipLine(int lines) {
        for (int i = 0; i < lines; i++)
            elements.add(new HTMLTextElement("<BR>"));
    }

    public void startCenter() {
        elements.add(new HTMLTextElement("<CENTER>"));
    }

    public void endCenter() {
        elements.add(new HTMLTextElement("</CENTER>"));
    }

    public void render(PrintWriter out) {
        out.print("<FORM ACTION=\"" + quote(action) + "\" NAME=\"" + quote(name) + "\" METHOD=\"GET\"" +
                  (target == null ? "" : " TARGET=\"" + quote(target) + "\"") + ">");
        for (HTMLElement element : elements)
            element.render(out);
        out.println(hidden + "</FORM>");
    }
}
