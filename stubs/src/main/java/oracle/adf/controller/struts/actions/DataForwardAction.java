// Stand-in for oracle.adf.controller.struts.actions.DataForwardAction: a Struts action over bean
// data controls, its bindings named in the settings file /DataBindings.properties.
package oracle.adf.controller.struts.actions;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.adf.model.ActionBinding;
import oracle.adf.model.BindingContainer;
import oracle.adf.model.BindingContext;
import oracle.adf.model.DataControl;
import oracle.jbo.uicli.binding.JUCtrlListBinding;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DataForwardAction extends Action {
    private static final Properties SETTINGS = new Properties();
    static {
        try (InputStream in = DataForwardAction.class.getResourceAsStream("/DataBindings.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DataForwardAction() {
    }

    /**
     * Puts the session's data controls in session attribute "data" and this page's bindings in
     * request attribute "bindings", hands the request's event to on&lt;Event&gt;(context), runs the
     * page's method and forwards to "success".
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {
        HttpSession session = request.getSession();
        BindingContext data = (BindingContext)session.getAttribute("data");
        // Another part's page may have made the session's binding context first.
        if (data == null || !data.keySet().containsAll(Arrays.asList(SETTINGS.getProperty("dataControls").split(",")))) {
            data = data == null ? new BindingContext() : data;
            for (String name : SETTINGS.getProperty("dataControls").split(",")) {
                Class bean = Class.forName(SETTINGS.getProperty(name + ".bean"));
                data.put(name, new DataControl(bean.getDeclaredConstructor().newInstance()));
            }
            session.setAttribute("data", data);
        }
        String prefix = mapping.getPath() + ".";
        BindingContainer bindings = new BindingContainer();
        for (Enumeration keys = SETTINGS.propertyNames(); keys.hasMoreElements(); ) {
            String key = (String)keys.nextElement();
            if (!key.startsWith(prefix) || key.endsWith(".methodName"))
                continue;
            // <path>.<binding>.list = dataControl collection attribute
            // <path>.<binding>.method = dataControl method requestParameter...
            String[] name = key.substring(prefix.length()).split("\\.");
            String[] v = SETTINGS.getProperty(key).trim().split("\\s+");
            Object bean = data.get(v[0]).get("dataProvider");
            if (name[1].equals("list"))
                bindings.put(name[0], new JUCtrlListBinding(bean, v[1], v[2]));
            else
                bindings.put(name[0], new ActionBinding(bean, v[1], Arrays.copyOfRange(v, 2, v.length),
                                                             request));
        }
        request.setAttribute("bindings", bindings);
        DataActionContext ctx = new DataActionContext(request, bindings, mapping.getPath());
        String event = eventName(request);
        if (event != null) {
            ctx.eventActionBinding = (ActionBinding)bindings.findCtrlBinding(event);
            Method handler = null;
            try {
                handler = getClass().getMethod("on" + Character.toUpperCase(event.charAt(0)) +
                                               event.substring(1), DataActionContext.class);
            } catch (NoSuchMethodException e) {
                // no handler: the event changes nothing
            }
            if (handler != null) {
                try {
                    handler.invoke(this, ctx);
                } catch (InvocationTargetException e) {
                    throw (Exception)e.getCause();
                }
            }
        }
        invokeCustomMethod(ctx);
        return mapping.findForward("success");
    }

    /** Runs the method binding that the settings name as this page's methodName, if any. */
    protected void invokeCustomMethod(DataActionContext actionContext) {
        String name = SETTINGS.getProperty(actionContext.path + ".methodName");
        if (name != null)
            ((ActionBinding)actionContext.getBindingContainer().findCtrlBinding(name)).doIt();
    }

    /** The event: parameter "event", or the name of a parameter event_&lt;name&gt;. */
    private static String eventName(HttpServletRequest request) {
        String event = request.getParameter("event");
        for (Enumeration names = request.getParameterNames();
             event == null && names.hasMoreElements(); ) {
            String name = (String)names.nextElement();
            if (name.startsWith("event_"))
                event = name.substring(6);
        }
        return event;
    }
}
