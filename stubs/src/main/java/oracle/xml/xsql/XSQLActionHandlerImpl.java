// Stand-in for oracle.xml.xsql.XSQLActionHandlerImpl: the handler of an xsql:action element of a page.
package oracle.xml.xsql;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class XSQLActionHandlerImpl {

    private static final Pattern PARAM = Pattern.compile("\\{@([^}]*)\\}");

    private XSQLPageRequest pageRequest;
    private Element actionElement;

    /** Called by the page processor before handleAction. */
    public void init(XSQLPageRequest pageRequest, Element actionElement) {
        this.pageRequest = pageRequest;
        this.actionElement = actionElement;
    }

    /** Appends the action's result to result. */
    public abstract void handleAction(Node result) throws SQLException;

    public Element getActionElement() {
        return actionElement;
    }

    public XSQLPageRequest getPageRequest() {
        return pageRequest;
    }

    /**
     * The attribute's value (null if it is not there) with each {@name} replaced by the request
     * parameter name, else by the attribute name of the nearest enclosing element that has it,
     * else by nothing.
     */
    public String getAttributeAllowingParam(String name, Element e) {
        if (!e.hasAttribute(name))
            return null;
        Matcher m = PARAM.matcher(e.getAttribute(name));
        StringBuffer value = new StringBuffer();
        while (m.find()) {
            String v = pageRequest.getParameter(m.group(1));
            for (Node n = e.getParentNode(); v == null && n instanceof Element; n = n.getParentNode())
                if (((Element)n).hasAttribute(m.group(1)))
                    v = ((Element)n).getAttribute(m.group(1));
            m.appendReplacement(value, Matcher.quoteReplacement(v == null ? "" : v));
        }
        m.appendTail(value);
        return value.toString();
    }

    /** Appends &lt;elementName&gt;text&lt;/elementName&gt;. */
    public void reportStatus(Node result, String elementName, String text) {
        Element status = result.getOwnerDocument().createElement(elementName);
        status.setTextContent(text);
        result.appendChild(status);
    }

    /** Appends &lt;xsql-error action="..."&gt;&lt;message&gt;message&lt;/message&gt;&lt;/xsql-error&gt;. */
    public void reportError(Node result, String message) {
        Element error = result.getOwnerDocument().createElement("xsql-error");
        error.setAttribute("action", actionElement.getTagName());
        reportStatus(error, "message", message);
        result.appendChild(error);
    }
}
