/*
 * Sends the media stored in one attribute of one view-object row as the HTTP response. GET and
 * POST both go to deliver, which reads the module id, view object name, attribute name, row key
 * and configuration from the request and passes them, with a response handler, to the static
 * renderContent; OrdPlayMedia also calls renderContent from a JSP. renderContent finds the
 * application module, looks up the row by key, and then sends from the domain's content source,
 * from its local BLOB or BFILE stream, or by redirecting to an HTTP source. init checks the
 * optional init parameters once and keeps them in fields that each request reads.
 */
package oracle.ord.html;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.adf.model.BindingContext;
import oracle.adf.model.DataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.BFileDomain;
import oracle.jbo.html.DataSource;
import oracle.ord.common.PropertyConstants;
import oracle.ord.im.OrdContentSource;
import oracle.ord.im.OrdDomainIOInterface;
import oracle.ord.im.OrdHttpResponseHandler;

public class OrdPlayMediaServlet extends HttpServlet
{
    /**
     * These hold the defaults when the matching init parameter is absent or empty: Reserved, and
     * false for the three flags.
     */
    private String m_releaseMode = "Reserved";
    private boolean m_acquireLock;
    private boolean m_useSeparateAppMod;
    private boolean m_encodeHtml;

    private static String _ORD_APP_ID = "ordPlayMediaServletId";
    /**
     * Names of the init parameters read in init.
     */
    private static String _RELEASE_MODE_PARAM = "releaseMode";
    private static String _ACQUIRE_LOCK_PARAM = "acquireLock";
    private static String _USE_SEPARATE_APP_MOD_PARAM = "useSeparateAppMod";
    private static String _ENCODE_HTML = "encodeHtml";

    public void init ( ServletConfig config ) throws ServletException {
        super.init(config);
        String releaseMode = getInitParameter(_RELEASE_MODE_PARAM);
        // An absent or empty value keeps the default; the check ignores case but the value is
        // stored as given, so "stateless" stays lower-case.
        if (releaseMode != null && ! releaseMode.equals("")) {
            if (!releaseMode.equalsIgnoreCase("Reserved") &&
                !releaseMode.equalsIgnoreCase("Stateful") &&
                !releaseMode.equalsIgnoreCase("Stateless"))
                throw new IllegalArgumentException(
                    _RELEASE_MODE_PARAM + " parameter should be Stateful, Stateless, or Reserved.");
            m_releaseMode = releaseMode;
        }
        String acquireLock = getInitParameter(_ACQUIRE_LOCK_PARAM);
        // Each boolean parameter follows the same pattern: only true or false, in any case, is
        // accepted, and anything else makes init fail with IllegalArgumentException.
        if (acquireLock != null && ! acquireLock.equals("")) {
            if (acquireLock.equalsIgnoreCase(PropertyConstants.TRUE)) {
                m_acquireLock = true;
            } else if (acquireLock.equalsIgnoreCase(PropertyConstants.FALSE)) {
                m_acquireLock = false;
            } else {
                throw new IllegalArgumentException(
                    _ACQUIRE_LOCK_PARAM + " parameter should be either true or false.");
            }
        }
        String useSeparateAppMod = getInitParameter(_USE_SEPARATE_APP_MOD_PARAM);
        if (useSeparateAppMod != null && ! useSeparateAppMod.equals("")) {
            if (useSeparateAppMod.equalsIgnoreCase(PropertyConstants.TRUE)) {
                m_useSeparateAppMod = true;
            } else if (useSeparateAppMod.equalsIgnoreCase(PropertyConstants.FALSE)) {
                m_useSeparateAppMod = false;
            } else {
                throw new IllegalArgumentException(
                    _USE_SEPARATE_APP_MOD_PARAM + " parameter should be either true or false.");
            }
        }
        // When true, deliver tells each response handler to HTML-encode through setEncodeHtml.
        String encodeHtml = getInitParameter(_ENCODE_HTML);
        if (encodeHtml != null && ! encodeHtml.equals("")) {
            if (encodeHtml.equalsIgnoreCase(PropertyConstants.TRUE)) {
                m_encodeHtml = true;
            } else if (encodeHtml.equalsIgnoreCase(PropertyConstants.FALSE)) {
                m_encodeHtml = false;
            } else {
                throw new IllegalArgumentException(
                    _ENCODE_HTML + " parameter should be either true or false.");
            }
        }
    }

    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, ServletException
    {
        deliver(req, resp);
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, ServletException
    {
        deliver(req, resp);
    }

    private void deliver(HttpServletRequest req, HttpServletResponse res)
        throws IOException, ServletException
    {
        // Generic binary content type for the response; the media's own MIME type is passed to the
        // handler separately.
        res.setContentType("application/octet-stream");
        // Creates a session if none exists, because renderContent looks up the binding context and
        // the module through it.
        HttpSession session = req.getSession(true);

        try {
            String appModID = req.getParameter(PropertyConstants.ORD_URL_APPMOD_ID);
            String viewObjectName =
                req.getParameter(PropertyConstants.ORD_URL_VIEW_OBJECT_NAME);
            // viewObjectName wins when both parameters are present.
            if (viewObjectName == null) {
                // Fall back to the rowSetName parameter
                viewObjectName = req.getParameter(PropertyConstants.ORD_URL_ROWSET_NAME);
            }
            String contentCol =
                req.getParameter(PropertyConstants.ORD_URL_MEDIA_COL);
            String rowKey =
                req.getParameter(PropertyConstants.ORD_URL_ROWKEY);
            String amConfig =
                req.getParameter(PropertyConstants.ORD_URL_AM_CONFIG);
            ServletContext servletContext = getServletConfig().getServletContext();
            OrdHttpResponseHandler handler = new OrdHttpResponseHandler(req, res);
            if (m_encodeHtml)
                handler.setEncodeHtml(true);
            renderContent(appModID,
                          viewObjectName,
                          contentCol,
                          rowKey,
                          amConfig,
                          req,
                          res,
                          session,
                          servletContext,
                          handler,
                          m_releaseMode, m_acquireLock, m_useSeparateAppMod);
        } catch (Exception e) {
            // Any exception from the lookup or the sending is wrapped in a ServletException, so
            // the container reports it.
            throw new ServletException(e);
        }
    }

    /**
     * The caller supplies the handler, so the same lookup can write to a servlet response or to a
     * JSP page. It answers 404 when no row matches the key or the media attribute is null.
     */
    static void renderContent(String appModID,
                              String viewObjectName,
                              String contentCol,
                              String rowKey,
                              String amConfig,
                              HttpServletRequest req,
                              HttpServletResponse res,
                              HttpSession session,
                              ServletContext servletContext,
                              OrdHttpResponseHandler handler,
                              String releaseMode, boolean acquireLock,
                              boolean useSeparateAppMod)
        throws Exception
    {
        // 1. Get the application module from the ADF binding context
        // stored in the session
        ApplicationModule am = null;
        // A binding context under the session attribute "data" is tried first: the data control
        // named by appModID yields its dataProvider as the module.
        if ((session.getAttribute("data")) != null) {
            BindingContext bctx = (BindingContext)session.getAttribute("data");
            if (bctx != null) {
                DataControl dc = (DataControl) bctx.get(appModID);
                if (dc != null) {
                    am = (ApplicationModule) dc.get("dataProvider");
                }
            }
        }
        if (am == null) {
            // No binding context holds it: the module the session keeps under that id, as the data
            // web beans keep it
            am = new DataSource(servletContext, session, appModID, viewObjectName).getRowSet()
                .getApplicationModule();
        }
        ViewObject vo = am.findViewObject(viewObjectName);
        AttributeDef[] keys = vo.getKeyAttributeDefs();
        // The key string is turned into a Key using the view's key attribute definitions, and
        // findByKey is asked for at most one row.
        Key key = new Key(rowKey, keys);
        Row[] rows = vo.findByKey(key, 1);

        // An empty result is handled like a null media value: both end in 404.
        Row currentRow = rows.length > 0 ? rows[0] : null;

        if (currentRow != null) {
            // The attribute value must implement OrdDomainIOInterface; any other type fails the
            // cast with ClassCastException, which deliver wraps.
            OrdDomainIOInterface domIOInterface = (OrdDomainIOInterface)currentRow.getAttribute(contentCol);

            if ( domIOInterface == null ) {
                res.sendError(HttpServletResponse.SC_NOT_FOUND);
            }
            else if ( domIOInterface.getContentSource() != null ) {
                // A content source on the domain takes precedence over the stored media.
                sendResponseFromDomain( domIOInterface, handler );
            }
            else {
                sendContent( domIOInterface, handler, res );
            }
        } else {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    private static void sendResponseFromDomain( OrdDomainIOInterface domIOInterface, OrdHttpResponseHandler handler )
            throws Exception {

        InputStream is = null;
        int length = 0;
        String mimeType = null;

        // Repeats the caller's test; if it did not hold, a null stream, length 0 and null type
        // would reach the handler.
        if ( domIOInterface.getContentSource() != null ) {
            OrdContentSource src = domIOInterface.getContentSource();

            is = src.getInputStream();
            length = src.getContentLength();
            // A negative length is clamped to 0 before it reaches the handler, e.g. -1 becomes 0.
            if ( length < 0 ) {
                length = 0;
            }

            mimeType = src.getMimeType();
        }

        // The update time is passed as null here, whereas sendContent passes the domain's update
        // time.
        handler.sendResponse( mimeType, length, is, null );
    }

    private static void sendContent( OrdDomainIOInterface domIOInterface, OrdHttpResponseHandler handler, HttpServletResponse res )
            throws Exception {

        // Local content is streamed from the domain's own data stream with its MIME type, length
        // and update time.
        if (domIOInterface.isLocal()) {
        // process local BLOB content
            InputStream dataStream = domIOInterface.getDataInStream();
            handler.sendResponse( domIOInterface.getMimeType(),
                                  domIOInterface.getContentLength(),
                                  dataStream,
                                  domIOInterface.getUpdateTime() );

        } else { // we process non-local content
            String srcType = domIOInterface.getSourceType();
            // The source type is matched ignoring case: FILE is read through a BFILE, HTTP is
            // redirected, and anything else throws JboException.
            if (srcType.equalsIgnoreCase("FILE")) {
                BFileDomain bfile = domIOInterface.getBFileDomain();

                // The file must be opened before its stream is read; the finally block closes it
                // even when sending fails.
                bfile.openFile();
                try{
                    InputStream dataStream = bfile.getInputStream();
                    handler.sendResponse( domIOInterface.getMimeType(),
                                          domIOInterface.getContentLength(),
                                          dataStream,
                                          domIOInterface.getUpdateTime() );
                } finally {
                    bfile.closeFile();
                }

            } else if (srcType.equalsIgnoreCase("HTTP")) {
                String URL = "http://" + domIOInterface.getSourceLocation() + "/" +
                              domIOInterface.getSourceName();
                res.sendRedirect(URL);
            } else {
                throw new JboException("Unrecognized source type from interMedia objects");
            }
        }
    }
}
