/*
 * Handles the add-employee form in an ADF Struts data action. It turns the selected department
 * list index into a department number, reads the employee id and name from the request, and runs
 * the bound event action with these three values.
 */
package view.actions;

import java.util.ArrayList;

import oracle.adf.controller.struts.actions.DataActionContext;
import oracle.adf.controller.struts.actions.DataForwardAction;
import oracle.jbo.uicli.binding.JUCtrlListBinding;

public class CreateEmpAction extends DataForwardAction {


    public void onAddEmp(DataActionContext ctx) {
        // The request carries the selected list index; resolve it to the department number
        int selIndex =
            (new Long(ctx.getHttpServletRequest().getParameter("deptsCollection"))).intValue();
        JUCtrlListBinding deptsList =
            (JUCtrlListBinding)ctx.getBindingContainer().findCtrlBinding("deptsCollection");
        String deptno = deptsList.getValueFromList(selIndex).toString();
        String empid=ctx.getHttpServletRequest().getParameter("empId");
        String ename=ctx.getHttpServletRequest().getParameter("empName");
        // The order department number, employee id, name matches the parameters of
        // hrFacade.addEmp.
        ArrayList al=new ArrayList();
        al.add(deptno);
        al.add(empid);
        al.add(ename);
        ctx.getEventActionBinding().setParams(al);
        ctx.getEventActionBinding().doIt();
        

    }
}
