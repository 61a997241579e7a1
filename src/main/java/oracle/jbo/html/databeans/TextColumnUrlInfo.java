package oracle.jbo.html.databeans;

import oracle.jdeveloper.html.HTMLElement;
import oracle.jdeveloper.html.HTMLTextElement;

/**
 * A table column shown as a link: each value links to the url, with the query string if one is
 * given, in the target window if one is given.
 */
public class TextColumnUrlInfo {

    protected String sName;

    protected String sText;

    protected String sTarget;

    public TextColumnUrlInfo(String name, String url, String target, String queryURL) {
        sName = name;
        // The query string is joined once, here; url "emp.jsp" with query "id=1" gives
        // "emp.jsp?id=1", and a null query leaves the url unchanged.
        sText = (queryURL == null) ? url : url + "?" + queryURL;
        sTarget = target;
    }

    public String getName() {
        return sName;
    }

    public HTMLElement getColumnElement(String columnValue) {
        // A null target leaves the TARGET attribute out.
        return new HTMLTextElement("<A HREF=\"" + sText + "\"" +
                                   ((sTarget == null) ? "" : " TARGET=\"" + sTarget + "\"") + ">" +
                                   columnValue + "</A>");
    }
}
