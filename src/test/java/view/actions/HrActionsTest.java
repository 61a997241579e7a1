/*
 * Runs the hr page actions with a fake session, request and response, then reads the results back
 * from the facade bean that the actions leave in the session. JUnit makes a new instance for each
 * test method, so each test starts with an empty session. Within one test, every run shares that
 * session and so sees the facade made by earlier runs. The tests check the forward path, that
 * request parameters reach the bean, and that an update happens only when the request names its
 * event.
 */
package view.actions;

import javax.servlet.http.HttpSession;

import model.beanDept;
import model.hrFacade;

import oracle.adf.model.BindingContext;

import static model.HrFacadeTest.dept;
import static model.HrFacadeTest.empName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import org.junit.Test;

import testutil.Fake;

public class HrActionsTest {
    /**
     * Shared by every run in one test, so the "data" attribute set by the first run is there for
     * the later runs and for hr().
     */
    private final HttpSession session = Fake.session();

    /** Runs the action as the Struts mapping of hr/struts-config.xml does; returns the forward. */
    private String run(Action action, String path, String... params) throws Exception {
        // Mirrors one Struts mapping: the path goes on the mapping, and the only forward,
        // "success", points at /hr<path>.jsp, so "/showBeanData" gives "/hr/showBeanData.jsp".
        ActionMapping mapping = new ActionMapping();
        mapping.setPath(path);
        mapping.addForwardConfig(new ActionForward("success", "/hr" + path + ".jsp", false));
        // The form is null, so all input comes from the request parameters; the result is the path
        // of whatever forward execute returns.
        return action.execute(mapping, null, Fake.request(session, path + ".do", params),
                              new Fake.Response().response).getPath();
    }

    private hrFacade hr() {
        // Session attribute "data" holds the binding context; its data control
        // "hrFacadeDataControl" keeps the facade bean under "dataProvider".
        return (hrFacade)((BindingContext)session.getAttribute("data")).get("hrFacadeDataControl")
            .get("dataProvider");
    }

    @Test
    public void showBeanDataGivesTheSessionItsFacade() throws Exception {
        assertEquals("/hr/showBeanData.jsp", run(new ShowBeanDataAction(), "/showBeanData"));
        assertEquals(10, hr().getDeptsCollection().size());
    }

    @Test
    public void addEmpAddsToTheDepartmentAtTheListIndex() throws Exception {
        // The parameter name event_addEmp makes "addEmp" the request's event. The new employee is
        // expected in the department looked up by "3", although deptsCollection is "2".
        run(new CreateEmpAction(), "/createEmp", "deptsCollection", "2", "empId", "99",
            "empName", "Ann", "event_addEmp", "Add");
        assertEquals("Ann", empName(dept(hr(), "3"), "99"));
    }

    @Test
    public void editDeptRunsOnlyOnItsEvent() throws Exception {
        // No event_ parameter and no "event" parameter, so no handler runs and the department
        // keeps its first name.
        run(new UpdateDeptAction(), "/updateDept", "deptNo", "4", "deptName", "Sales");
        beanDept d = dept(hr(), "4");
        assertEquals("DepartmentName_4", d.getDeptName());
        // The same values plus event_editDept: "event_" is cut off, leaving "editDept", whose
        // handler is onEditDept. The rename must show on d, the object fetched before this run, so
        // the facade in the session is reused rather than rebuilt.
        run(new UpdateDeptAction(), "/updateDept", "deptNo", "4", "deptName", "Sales",
            "event_editDept", "Rename");
        assertEquals("Sales", d.getDeptName());
        assertNotNull(session.getAttribute("data"));
    }
}
