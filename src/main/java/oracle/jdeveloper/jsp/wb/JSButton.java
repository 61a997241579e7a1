package oracle.jdeveloper.jsp.wb;

import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import oracle.jdeveloper.html.DHTMLButton;
import oracle.jdeveloper.html.WebBean;
import oracle.jdeveloper.html.WebBeanImpl;

/**
 * Wraps a DHTMLButton as a WebBean by holding a WebBeanImpl and passing each servlet lifecycle
 * call through to it.
 */
public class JSButton extends DHTMLButton implements WebBean
{
    /**
     * Owns the servlet context, session, request, response and writer for this bean; one instance
     * per button, created when the button is constructed.
     */
    protected WebBeanImpl webBean = new WebBeanImpl();

    public JSButton() {}
    public JSButton(String name) { super(name); }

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
     * Writes to the writer stored by initialize, so one of the initialize overloads must run
     * first.
     */
    public void render() throws Exception
    {
        render(webBean.getOut());
    }

    /**
     * The JavaScript flags are set on the delegate before the superclass writes any markup, so
     * rendering sees them; swapping the two calls would render without them.
     */
    public void render(PrintWriter out) throws Exception
    {
        // flags for the JavaScript rendering of the bean
        webBean.initBeanForJS(128);
        // Output goes to the given writer, not necessarily the one stored at initialization.
        super.render(out);
    }
}
