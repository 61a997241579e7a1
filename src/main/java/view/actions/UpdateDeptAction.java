package view.actions;

import oracle.adf.controller.struts.actions.DataActionContext;
import oracle.adf.controller.struts.actions.DataForwardAction;

public class UpdateDeptAction extends DataForwardAction {


    /**
     * Skipping the call leaves a plain page load from changing department data.
     */
    protected void invokeCustomMethod(DataActionContext actionContext) {
        // Only run the bound method when the edit event was submitted
        if (actionContext.getHttpServletRequest().getParameter("event_editDept") !=
            null) {
            super.invokeCustomMethod(actionContext);
        }


  }

}
