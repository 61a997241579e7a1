// Stand-in for oracle.xml.xsql.XSQLStylesheetProcessor: XSLT over the JDK's processor.
package oracle.xml.xsql;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

public class XSQLStylesheetProcessor {

    /** doc transformed by the stylesheet at url. */
    public static Document processToDocument(Document doc, String url, XSQLPageRequest request)
        throws TransformerException {
        DOMResult result = new DOMResult();
        TransformerFactory.newInstance().newTransformer(new StreamSource(url))
            .transform(new DOMSource(doc), result);
        return (Document)result.getNode();
    }
}
