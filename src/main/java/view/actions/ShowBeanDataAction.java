/*
 * Adds nothing to DataForwardAction, so the inherited behavior handles the request unchanged.
 */
package view.actions;

import oracle.adf.controller.struts.actions.DataForwardAction;

public class ShowBeanDataAction extends DataForwardAction {
    public ShowBeanDataAction() {
        super();
    }

}
