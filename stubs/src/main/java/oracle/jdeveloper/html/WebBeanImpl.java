// Stand-in for oracle.jdeveloper.html.WebBeanImpl: a bean that draws HTML with the servlet objects of its page.
package oracle.jdeveloper.html;

import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class WebBeanImpl {

    protected PageContext page;
    protected ServletContext application;
    protected HttpSession session;
    protected HttpServletRequest request;
    protected HttpServletResponse response;
    protected PrintWriter out;
    protected int jsFlags;

    /** Keeps the servlet objects, then runs internalInitialize. */
    public void initialize(ServletContext application, HttpSession session, HttpServletRequest request,
                           HttpServletResponse response, PrintWriter out) throws Exception {
        this.application = application;
        this.session = session;
        this.request = request;
        this.response = response;
        this.out = out;
        internalInitialize();
    }

    public void initialize(ServletContext application, HttpSession session, HttpServletRequest request,
                           HttpServletResponse response, JspWriter out) throws Exception {
        initialize(application, session, request, response, new PrintWriter(out));
    }

    public void initialize(PageContext page) throws Exception {
        this.page = page;
        initialize(page.getServletContext(), page.getSession(), (HttpServletRequest)page.getRequest(),
                   (HttpServletResponse)page.getResponse(), page.getOut());
    }

    public void internalInitialize() throws Exception {
    }

    public PrintWriter getOut() {
        return out;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    /** Keeps the flags of the JavaScript drawing the bean asks for. */
    public void initBeanForJS(int flags) {
        jsFlags |= flags;
    }
}
