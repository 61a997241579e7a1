/*
 * A PageContext for tag tests. What a tag prints goes through an inner JspWriter into the public
 * StringBuilder out. Page attributes live in a map, while request and session scopes are read from
 * the request given to the constructor. findAttribute searches page, then request, then session,
 * stopping at the first value that is not null. Scoped setters, forward and include throw, and the
 * servlet context, response and expression evaluators are null.
 */
package testutil;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.*;
import javax.servlet.http.*;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * A page context for tag tests over a Fake request: page attributes in a map, found before the
 * request's and the session's; what the page writes is kept in out. Scoped setters, forward,
 * include and the expression evaluators are not there.
 */
public class FakePageContext extends PageContext {
    /**
     * Tests read this after the tags run. clear and clearBuffer empty it.
     */
    public final StringBuilder out = new StringBuilder();
    private final Map<String, Object> page = new HashMap<>();
    private final HttpServletRequest request;

    public FakePageContext(HttpServletRequest request) {
        this.request = request;
    }

    /**
     * With a zero buffer and no autoflush, every write goes straight into out, and flush and close
     * have nothing to do.
     */
    private final JspWriter writer = new JspWriter(0, false) {
        // The only abstract write method of Writer. The inherited write(String) and write(int) end
        // up here, so string writes land in out as well.
        public void write(char[] b, int off, int len) { out.append(b, off, len); }
        public void newLine() { out.append('\n'); }
        public void print(boolean b) { out.append(b); }
        public void print(char c) { out.append(c); }
        public void print(int i) { out.append(i); }
        public void print(long l) { out.append(l); }
        public void print(float f) { out.append(f); }
        public void print(double d) { out.append(d); }
        public void print(char[] s) { out.append(s); }
        public void print(String s) { out.append(s); }
        // A null object appends "null", as StringBuilder.append does.
        public void print(Object o) { out.append(o); }
        public void println() { newLine(); }
        public void println(boolean b) { print(b); newLine(); }
        public void println(char c) { print(c); newLine(); }
        public void println(int i) { print(i); newLine(); }
        public void println(long l) { print(l); newLine(); }
        public void println(float f) { print(f); newLine(); }
        public void println(double d) { print(d); newLine(); }
        public void println(char[] s) { print(s); newLine(); }
        public void println(String s) { print(s); newLine(); }
        public void println(Object o) { print(o); newLine(); }
        public void clear() { out.setLength(0); }
        public void clearBuffer() { out.setLength(0); }
        public void flush() { }
        public void close() { }
        public int getRemaining() { return 0; }
    };

    /**
     * Arguments are ignored, because the request is fixed when the object is constructed.
     */
    public void initialize(Servlet s, ServletRequest q, ServletResponse r, String e, boolean n, int b, boolean a) { }
    public void release() { }
    /**
     * The session is the one the request returns, so session-scope lookups see the Fake session's
     * map.
     */
    public HttpSession getSession() { return request.getSession(); }
    public Object getPage() { return null; }
    public ServletRequest getRequest() { return request; }
    public ServletResponse getResponse() { return null; }
    public Exception getException() { return null; }
    public ServletConfig getServletConfig() { return null; }
    public ServletContext getServletContext() { return null; }
    public void forward(String path) { throw new UnsupportedOperationException(); }
    public void include(String path) { throw new UnsupportedOperationException(); }
    public void include(String path, boolean flush) { throw new UnsupportedOperationException(); }
    /**
     * Rethrows unchecked, so a page error fails the test instead of being swallowed.
     */
    public void handlePageException(Exception e) { throw new RuntimeException(e); }
    public void handlePageException(Throwable t) { throw new RuntimeException(t); }
    public void setAttribute(String name, Object value) { page.put(name, value); }
    public void setAttribute(String name, Object value, int scope) { throw new UnsupportedOperationException(); }
    public Object getAttribute(String name) { return page.get(name); }
    /**
     * Any other scope, including application, gives null.
     */
    public Object getAttribute(String name, int scope) {
        return scope == PAGE_SCOPE ? page.get(name) : scope == REQUEST_SCOPE ? request.getAttribute(name)
            : scope == SESSION_SCOPE ? getSession().getAttribute(name) : null;
    }
    public Object findAttribute(String name) {
        int scope = getAttributesScope(name);
        // 0 is the "not found" marker from getAttributesScope.
        return scope == 0 ? null : getAttribute(name, scope);
    }
    public void removeAttribute(String name) { page.remove(name); }
    public void removeAttribute(String name, int scope) { throw new UnsupportedOperationException(); }
    public int getAttributesScope(String name) {
        // PAGE_SCOPE, REQUEST_SCOPE and SESSION_SCOPE are 1, 2 and 3, so the loop tries them in
        // that order and never reaches application scope.
        for (int scope = PAGE_SCOPE; scope <= SESSION_SCOPE; scope++)
            if (getAttribute(name, scope) != null) return scope;
        return 0;
    }
    /**
     * The scope is ignored, and only page attribute names are listed.
     */
    public Enumeration<String> getAttributeNamesInScope(int scope) { return Collections.enumeration(page.keySet()); }
    public JspWriter getOut() { return writer; }
    public javax.servlet.jsp.el.ExpressionEvaluator getExpressionEvaluator() { return null; }
    public javax.servlet.jsp.el.VariableResolver getVariableResolver() { return null; }
    public javax.el.ELContext getELContext() { return null; }
}
