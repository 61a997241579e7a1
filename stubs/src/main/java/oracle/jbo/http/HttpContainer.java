// Stand-in for oracle.jbo.http.HttpContainer: named values of the business components kept in the HTTP session.
package oracle.jbo.http;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

public class HttpContainer {

    private final Map<String, Object> values = new HashMap<>();

    public static HttpContainer getInstanceFromSession(HttpSession session) {
        synchronized (session) {
            HttpContainer c = (HttpContainer)session.getAttribute(HttpContainer.class.getName());
            if (c == null) {
                c = new HttpContainer();
                session.setAttribute(HttpContainer.class.getName(), c);
            }
            return c;
        }
    }

    public synchronized Object getValue(String name) {
        return values.get(name);
    }

    /** The third argument (a listener to tell of the value's release) is not kept. */
    public synchronized void putValue(String name, Object value, Object listener) {
        values.put(name, value);
    }
}
