// Stand-in for oracle.adf.controller.struts.actions.DataActionContext: one request's bindings.
package oracle.adf.controller.struts.actions;

import javax.servlet.http.HttpServletRequest;

import oracle.adf.model.ActionBinding;
import oracle.adf.model.BindingContainer;

public class DataActionContext {
    private final HttpServletRequest request;
    private final BindingContainer bindings;
    final String path;
    ActionBinding eventActionBinding;

    DataActionContext(HttpServletRequest request, BindingContainer bindings, String path) {
        this.request = request;
        this.bindings = bindings;
        this.path = path;
    }

    public HttpServletRequest getHttpServletRequest() {
        return request;
    }

    public BindingContainer getBindingContainer() {
        return bindings;
    }

    /** The action binding named like the request's event. */
    public ActionBinding getEventActionBinding() {
        return eventActionBinding;
    }
}
