// Stand-in for oracle.jbo.html.DataSource: a view object of the application module kept in the session.
package oracle.jbo.html;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.RowSet;
import oracle.jbo.http.HttpContainer;
import oracle.jbo.server.ApplicationModuleImpl;

public class DataSource {

    private final String applicationId;
    private final RowSet rowSet;

    /**
     * The application module named applicationId is kept in the session's HttpContainer under
     * that name; the first page of a session creates it.
     */
    public DataSource(ServletContext application, HttpSession session, String applicationId,
                      String viewObjectName) {
        this.applicationId = applicationId;
        HttpContainer container = HttpContainer.getInstanceFromSession(session);
        synchronized (container) {
            if (container.getValue(applicationId) == null)
                container.putValue(applicationId,
                                   ApplicationModuleImpl.create(application, applicationId), null);
        }
        rowSet = ((ApplicationModule)container.getValue(applicationId)).findViewObject(viewObjectName);
        if (rowSet == null)
            throw new JboException("No view object " + viewObjectName + " in " + applicationId);
    }

    public String getApplicationId() {
        return applicationId;
    }

    public RowSet getRowSet() {
        return rowSet;
    }

    public String getAttributeLabel(String name) {
        AttributeDef def = rowSet.getViewObject().findAttributeDef(name);
        if (def == null)
            throw new JboException("No attribute " + name + " in " + rowSet.getName());
        return getAttributeLabel(def);
    }

    public String getAttributeLabel(AttributeDef def) {
        // Always the attribute's name in this stub. The library gives the label hint defined for
        // the attribute, when there is one.
        return def.getName();
    }
}
