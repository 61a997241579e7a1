package oracle.jdeveloper.jsp.wb;

import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import oracle.jdeveloper.html.DHTMLTable;
import oracle.jdeveloper.html.WebBean;
import oracle.jdeveloper.html.WebBeanImpl;

/**
 * Wraps a DHTMLTable as a WebBean, passing each servlet lifecycle call through to a held
 * WebBeanImpl.
 */
public class JSTable extends DHTMLTable implements WebBean
{
    /**
     * Holds the servlet objects and writer for this table; each table owns its own delegate.
     */
    protected WebBeanImpl webBean = new WebBeanImpl();

    public JSTable() {}
    public JSTable(String name) { super(name); }

    /**
     * Stores the incoming WebBeanInterfaces in this object.
     * Called to initialize this JBean.
     * @param servletcontext, the ServletContext object.
     * @param session, the HttpSession object.
     * @param request, the HttpServletRequest object.
     * @param response, the HttpServletResponse object.
     */
    public void initialize(ServletContext servletcontext,
                           HttpSession session,
                           HttpServletRequest request,
                           HttpServletResponse response,
                           PrintWriter out) throws Exception
    {
        webBean.initialize(servletcontext,
                        session,
                        request,
                        response,
                        out);
    }

    /**
     * Initializes the WebBean by storing the incoming servlet objects into itself.
     * @param pageContext: the PageContext object.
     */
    public void initialize(PageContext pageContext) throws Exception
    {
        webBean.initialize(pageContext);
    }

    /**
     * Stores the incoming WebBeanInterfaces in this object.
     * Called to initialize this JBean.
     * @param servletcontext, the ServletContext object.
     * @param session, the HttpSession object.
     * @param request, the HttpServletRequest object.
     * @param response, the HttpServletResponse object.
     */
    public void initialize(ServletContext servletcontext,
                           HttpSession session,
                           HttpServletRequest request,
                           HttpServletResponse response,
                           JspWriter out) throws Exception
    {
        webBean.initialize(servletcontext,
                        session,
                        request,
                        response,
                        out);
    }

    /**
     * Initializes the WebBeanInterfaces (through delegation) of this object.
     * @throws Exception
     */
    public void internalInitialize() throws Exception
    {
        webBean.internalInitialize();
    }

    /**
     * Writes to the writer stored during initialization, so an initialize overload must run first.
     */
    public void render() throws Exception
    {
        render(webBean.getOut());
    }

    /**
     * Tables use flag value 6, not the 128 used by the button classes.
     */
    public void render(PrintWriter out) throws Exception
    {
        // flags for the JavaScript rendering of the table
        webBean.initBeanForJS(6);
        // The superclass renders only after the flags are set on the delegate.
        super.render(out);
    }
}
