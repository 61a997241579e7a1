/*
 * Streams the media column of one view-object row from inside a JSP page. The setters collect the
 * lookup values that otherwise arrive as URL parameters, so they must run before rendering.
 * ordRender or renderContent then hands them to OrdPlayMediaServlet.renderContent, together with
 * the page's request, response, session and application and a JSP response handler. The release
 * mode starts as Reserved and both flags start false.
 */
package oracle.ord.html;

import oracle.jdeveloper.html.WebBeanImpl;
import oracle.ord.im.OrdHttpJspResponseHandler;

public class OrdPlayMedia extends WebBeanImpl
{
    private String m_rowKey;
    private String m_contentCol;
    private String m_viewObjectFullName;
    private String m_appModID;
    private String m_amConfig;
    private String m_releaseMode = "Reserved";
    private boolean m_acquireLock;
    private boolean m_useSeparateAppMod;

    public void setContentCol(String contentCol)
    {
        m_contentCol = contentCol;
    }

    /**
     * Shares one field with setViewObjectName, so whichever of the two runs last wins.
     */
    public void setRowSetName(String viewObjectName)
    {
        // Same as setViewObjectName
        m_viewObjectFullName = viewObjectName;
    }

    public void setViewObjectName(String viewObjectName)
    {
        m_viewObjectFullName = viewObjectName;
    }

    public void setAppModID(String appModID)
    {
        m_appModID = appModID;
    }

    public void setRowKey(String key)
    {
        m_rowKey = key;
    }

    public void setReleaseMode(String releaseMode)
    {
        m_releaseMode = releaseMode;
    }

    public void setAmConfig(String amConfig)
    {
        m_amConfig = amConfig;
    }

    public void setAcquireLock(boolean acquireLock)
    {
        m_acquireLock = acquireLock;
    }

    public void ordRender()
        throws Exception
    {
        renderContent();
    }

    public void renderContent()
        throws Exception
    {
        // The page, request, response, session and application used here are fields inherited from
        // the web bean.
        OrdHttpJspResponseHandler handler = new OrdHttpJspResponseHandler(page);
        OrdPlayMediaServlet.renderContent(m_appModID,
                                  m_viewObjectFullName,
                                  m_contentCol,
                                  m_rowKey,
                                  m_amConfig,
                                  request,
                                  response,
                                  session,
                                  application,
                                  handler,
                                  m_releaseMode,
                                  m_acquireLock,
                                  m_useSeparateAppMod);
    }
}
