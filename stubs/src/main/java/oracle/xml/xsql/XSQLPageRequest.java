// Stand-in for oracle.xml.xsql.XSQLPageRequest: the request an .xsql page is processed for.
package oracle.xml.xsql;

import org.w3c.dom.Document;

public interface XSQLPageRequest {
    /** The XML document posted with the request, null if none. */
    Document getPostedDocument();
    /** A URL relative to the page made absolute. */
    String translateURL(String url);
    Object getRequestObject(String name);
    /** Kept until the page is done; an XSQLRequestObjectListener is then told. */
    void setRequestObject(String name, Object value);
    String getParameter(String name);
}
