// Stand-in for the method action binding of oracle.adf: calls a method of a data control's bean.
package oracle.adf.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class ActionBinding {
    private final Object bean;
    private final String methodName;
    private List params = new ArrayList();

    /** The arguments are the values of these request parameters until setParams replaces them. */
    public ActionBinding(Object bean, String methodName, String[] paramNames,
                         HttpServletRequest request) {
        this.bean = bean;
        this.methodName = methodName;
        for (String name : paramNames)
            params.add(request.getParameter(name));
    }

    public void setParams(List params) {
        this.params = params;
    }

    public Object doIt() {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterCount() == params.size()) {
                try {
                    return m.invoke(bean, params.toArray());
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalStateException("No method " + methodName + " with " + params.size() +
                                        " arguments on " + bean.getClass().getName());
    }
}
