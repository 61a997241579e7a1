// Stand-in for oracle.xml.xsql.XSQLServlet: runs the xsql:action handlers of an .xsql page and answers the page's XML.
package oracle.xml.xsql;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Each element xsql:action (namespace urn:oracle-xsql) of the page names its handler class in
 * its attribute handler; it is replaced by what the handler appends.
 */
public class XSQLServlet extends HttpServlet {

    static final String XSQL = "urn:oracle-xsql";

    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException {
        PageRequest page = new PageRequest(req, getServletContext());
        try (InputStream in = getServletContext().getResourceAsStream(req.getServletPath())) {
            if (in == null) {
                resp.sendError(HttpServletResponse.SC_NOT_FOUND, req.getServletPath());
                return;
            }
            Document doc = parse(in);
            // Only xsql:action elements are run in this stub, and the XML goes out as is; the
            // Oracle XSQL servlet also runs built-in actions such as xsql:query and applies the
            // page's xml-stylesheet instruction, both of which this stub leaves untouched in the
            // output.
            NodeList actions = doc.getElementsByTagNameNS(XSQL, "action");
            while (actions.getLength() > 0) {
                Element action = (Element)actions.item(0);
                XSQLActionHandlerImpl handler = (XSQLActionHandlerImpl)Class
                    .forName(action.getAttribute("handler")).getDeclaredConstructor().newInstance();
                handler.init(page, action);
                DocumentFragment result = doc.createDocumentFragment();
                handler.handleAction(result);
                action.getParentNode().replaceChild(result, action);
            }
            resp.setContentType("text/xml;charset=UTF-8");
            TransformerFactory.newInstance().newTransformer()
                .transform(new DOMSource(doc), new StreamResult(resp.getOutputStream()));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new ServletException(e);
        } finally {
            for (Object o : page.objects.values())
                if (o instanceof XSQLRequestObjectListener)
                    ((XSQLRequestObjectListener)o).pageProcessingCompleted();
        }
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException {
        doGet(req, resp);
    }

    static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(in);
    }

    static class PageRequest implements XSQLPageRequest {


        final HttpServletRequest req;
        final ServletContext context;
        final Map<String, Object> objects = new HashMap<>();
        final byte[] body;

        /** The body is read first, so that it is not taken for form parameters. */
        PageRequest(HttpServletRequest req, ServletContext context) throws IOException {
            this.req = req;
            this.context = context;
            InputStream in = req.getInputStream();
            body = in == null ? new byte[0] : in.readAllBytes();
        }

        /** The request's body parsed, if it has one. */
        public Document getPostedDocument() {
            try {
                return new String(body, "ISO-8859-1").trim().isEmpty() ? null
                    : parse(new ByteArrayInputStream(body));
            } catch (Exception e) {
                throw new IllegalArgumentException("Posted document: " + e.getMessage(), e);
            }
        }

        /** The webapp resource that url names relative to the page. */
        public String translateURL(String url) {
            try {
                URL resource = context.getResource(URI.create(req.getServletPath()).resolve(url).getPath());
                return resource == null ? url : resource.toString();
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }

        public Object getRequestObject(String name) {
            return objects.get(name);
        }

        public void setRequestObject(String name, Object value) {
            objects.put(name, value);
        }

        public String getParameter(String name) {
            return req.getParameter(name);
        }
    }
}
