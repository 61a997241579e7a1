/*
 * Builds servlet API objects as dynamic proxies whose handler dispatches on the method name, with
 * attributes and parameters kept in HashMaps held by each proxy's lambda. Every unhandled method
 * falls through to none, which gives false, 0, 0L or null by return type. Varargs parameters are
 * read as name, value pairs. Response keeps writer text and stream bytes apart and records
 * headers, content type and status in one map.
 */
package testutil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Servlet context, config, request, response and session for tests, backed by maps. A method it
 * does not know answers null (or false, 0).
 */
public class Fake {

    /** A session whose attributes live in a map. */
    public static HttpSession session() {
        // Each call creates its own map, so separate sessions never share attributes.
        Map<String, Object> attrs = new HashMap<>();
        return (HttpSession)Proxy.newProxyInstance(Fake.class.getClassLoader(),
            new Class[] { HttpSession.class }, (p, m, a) -> {
                switch (m.getName()) {
                // The older getValue, putValue and removeValue names use the same map as the
                // attribute methods.
                case "getAttribute": case "getValue": return attrs.get(a[0]);
                case "setAttribute": case "putValue": attrs.put((String)a[0], a[1]); return null;
                case "removeAttribute": case "removeValue": attrs.remove(a[0]); return null;
                case "getAttributeNames": return Collections.enumeration(attrs.keySet());
                // Every session reports the same id.
                case "getId": return "test";
                default: return none(m.getReturnType());
                }
            });
    }

    /**
     * A context over the folder root: real paths and resources are its files (a missing one: null),
     * attributes live in a map, init parameters are these (name, value, name, value ...).
     */
    public static ServletContext context(String root, String... params) {
        Map<String, String> init = map(params);
        Map<String, Object> attrs = new HashMap<>();
        return (ServletContext)Proxy.newProxyInstance(Fake.class.getClassLoader(),
            new Class[] { ServletContext.class }, (p, m, a) -> {
                switch (m.getName()) {
                // The path is joined to the root whether or not the file exists. For example,
                // "src/main/webapp" and "/WEB-INF/x" give "src/main/webapp/WEB-INF/x".
                case "getRealPath": return new File(root, (String)a[0]).getPath();
                case "getResource": case "getResourceAsStream":
                    File f = new File(root, (String)a[0]);
                    // A missing file gives null for both methods. Otherwise each call opens a new
                    // stream, which the caller has to close.
                    return !f.exists() ? null : m.getName().equals("getResource") ? f.toURI().toURL()
                        : new FileInputStream(f);
                case "getAttribute": return attrs.get(a[0]);
                case "setAttribute": attrs.put((String)a[0], a[1]); return null;
                case "removeAttribute": attrs.remove(a[0]); return null;
                case "getInitParameter": return init.get(a[0]);
                case "getInitParameterNames": return Collections.enumeration(init.keySet());
                default: return none(m.getReturnType());
                }
            });
    }

    /** A servlet's config in the context with these init parameters (name, value ...). */
    public static ServletConfig config(ServletContext context, String... params) {
        Map<String, String> init = map(params);
        return (ServletConfig)Proxy.newProxyInstance(Fake.class.getClassLoader(),
            new Class[] { ServletConfig.class }, (p, m, a) -> {
                switch (m.getName()) {
                // The context is returned as given, and may be null.
                case "getServletContext": return context;
                case "getInitParameter": return init.get(a[0]);
                case "getInitParameterNames": return Collections.enumeration(init.keySet());
                default: return none(m.getReturnType());
                }
            });
    }

    private static Map<String, String> map(String... params) {
        Map<String, String> map = new HashMap<>();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last name. A repeated name keeps its last value.
        for (int i = 0; i < params.length; i += 2)
            map.put(params[i], params[i + 1]);
        return map;
    }

    /** A GET request for path with these parameters (name, value, name, value ...). */
    public static HttpServletRequest request(HttpSession session, String path, String... params) {
        Map<String, String[]> map = new HashMap<>();
        // Each name holds exactly one value, and a repeated name keeps only its last one.
        for (int i = 0; i < params.length; i += 2)
            map.put(params[i], new String[] { params[i + 1] });
        Map<String, Object> attrs = new HashMap<>();
        return (HttpServletRequest)Proxy.newProxyInstance(Fake.class.getClassLoader(),
            new Class[] { HttpServletRequest.class }, (p, m, a) -> {
                switch (m.getName()) {
                // Returns the first value, or null when the parameter is absent.
                case "getParameter": return map.containsKey(a[0]) ? map.get(a[0])[0] : null;
                case "getParameterValues": return map.get(a[0]);
                case "getParameterMap": return map;
                case "getParameterNames": return Collections.enumeration(map.keySet());
                case "getAttribute": return attrs.get(a[0]);
                case "setAttribute": attrs.put((String)a[0], a[1]); return null;
                case "removeAttribute": attrs.remove(a[0]); return null;
                case "getSession": return session;
                case "getMethod": return "GET";
                // The path serves as both servlet path and request URI, while the context path is
                // empty.
                case "getServletPath": case "getRequestURI": return path;
                case "getContextPath": return "";
                case "getRequestURL": return new StringBuffer("http://localhost:8080" + path);
                // These return empty enumerations rather than null, so code that iterates over
                // them runs without error.
                case "getHeaderNames": case "getAttributeNames": case "getLocales":
                    return Collections.emptyEnumeration();
                default: return none(m.getReturnType());
                }
            });
    }

    /** A response whose body is kept: text() gives what was written. */
    public static class Response {
        public final StringWriter body = new StringWriter();
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        public final Map<String, Object> headers = new HashMap<>();
        public final HttpServletResponse response =
            (HttpServletResponse)Proxy.newProxyInstance(Fake.class.getClassLoader(),
                new Class[] { HttpServletResponse.class }, (p, m, a) -> {
                    switch (m.getName()) {
                    // Each call wraps the same body in a new auto-flushing writer, so everything
                    // written across calls accumulates.
                    case "getWriter": return new PrintWriter(body, true);
                    // Each call returns a new stream over the same byte buffer.
                    case "getOutputStream": return new ServletOutputStream() {
                            public void write(int b) { bytes.write(b); }
                            public boolean isReady() { return true; }
                            public void setWriteListener(WriteListener l) { }
                        };
                    case "setContentType": headers.put("Content-Type", a[0]); return null;
                    // Only the status code (the first argument) is kept, and sendError and
                    // setStatus overwrite each other.
                    case "setStatus": case "sendError": headers.put("status", a[0]); return null;
                    case "sendRedirect": headers.put("Location", a[0]); return null;
                    // Values are stored as passed (a long for date headers, an int for int
                    // headers), and an added header replaces an earlier one of the same name.
                    case "setHeader": case "addHeader": case "setDateHeader": case "setIntHeader":
                        headers.put((String)a[0], a[1]); return null;
                    // URLs come back unchanged, with no session id added.
                    case "encodeURL": case "encodeRedirectURL": case "encodeUrl": return a[0];
                    case "getCharacterEncoding": return "UTF-8";
                    default: return none(m.getReturnType());
                    }
                });

        public String text() {
            // Writer text comes first, then the stream bytes decoded with the platform's default
            // charset.
            return body.toString() + bytes.toString();
        }
    }

    /**
     * Void and reference return types get null.
     */
    private static Object none(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        return null;
    }
}
