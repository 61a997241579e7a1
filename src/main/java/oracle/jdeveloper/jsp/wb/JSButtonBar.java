package oracle.jdeveloper.jsp.wb;

import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import oracle.jdeveloper.html.DHTMLButtonBar;
import oracle.jdeveloper.html.WebBean;
import oracle.jdeveloper.html.WebBeanImpl;

/**
 * Wraps a DHTMLButtonBar as a WebBean, passing each servlet lifecycle call through to a held
 * WebBeanImpl in the same way as JSButton.
 */
public class JSButtonBar extends DHTMLButtonBar implements WebBean
{
    /**
     * Holds the servlet objects and writer for this bar; each bar owns its own delegate.
     */
    protected WebBeanImpl webBean = new WebBeanImpl();

    public JSButtonBar() {}
    public JSButtonBar(String name) { super(name); }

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
     * Uses the writer captured by initialize, so initialization must come before this call.
     */
    public void render() throws Exception
    {
        render(webBean.getOut());
    }

    /**
     * Sets the same JavaScript flag value as JSButton, 128, before the superclass writes the bar.
     */
    public void render(PrintWriter out) throws Exception
    {
        // flags for the JavaScript rendering of the bean
        webBean.initBeanForJS(128);
        // Rendering follows flag setup so the superclass output reflects those flags.
        super.render(out);
    }
}
