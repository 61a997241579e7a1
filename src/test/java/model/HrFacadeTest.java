/*
 * Tests hrFacade's in-memory departments and employees through the collections it returns. The
 * dept and empName helpers scan by id and return null when nothing matches, which lets tests check
 * deletions and ignored calls. Each test builds a fresh hrFacade, so each starts from the seeded
 * ten departments.
 */
package model;

import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HrFacadeTest {

    public static beanDept dept(hrFacade hr, String no) {
        for (Iterator it = hr.getDeptsCollection().iterator(); it.hasNext(); ) {
            beanDept d = (beanDept)it.next();
            if (d.getDeptNo().equals(no))
                return d;
        }
        return null;
    }

    public static String empName(beanDept d, String id) {
        for (Iterator it = d.getEmpsCollection().iterator(); it.hasNext(); ) {
            beanEmp e = (beanEmp)it.next();
            if (e.getEmpId().equals(id))
                return e.getEmpName();
        }
        return null;
    }

    @Test
    public void seedsTenDepartmentsOfFiveEmployees() {
        hrFacade hr = new hrFacade();
        assertEquals(10, hr.getDeptsCollection().size());
        assertEquals(5, dept(hr, "10").getEmpsCollection().size());
        // Seeded names follow EmployeeName_DepartmentName_<dept>_<emp>. For example, employee 32
        // of department 3 and employee 101 of department 10.
        assertEquals("EmployeeName_DepartmentName_3_32", empName(dept(hr, "3"), "32"));
        assertEquals("EmployeeName_DepartmentName_10_101", empName(dept(hr, "10"), "101"));
    }

    @Test
    public void departmentsAreAddedRenamedAndDeleted() {
        hrFacade hr = new hrFacade();
        hr.addDept("11", "New");
        assertEquals(0, dept(hr, "11").getEmpsCollection().size());
        hr.editDept("11", "Renamed");
        // Editing the unknown department 12 throws nothing.
        hr.editDept("12", "Nobody");
        assertEquals("Renamed", dept(hr, "11").getDeptName());
        hr.deleteDept("11");
        assertNull(dept(hr, "11"));
        // The count is back to ten after deleting the added department, so only department 11 was
        // removed.
        assertEquals(10, hr.getDeptsCollection().size());
    }

    @Test
    public void employeesAreAddedOnlyToAnExistingDepartment() {
        hrFacade hr = new hrFacade();
        hr.addEmp("3", "99", "Ann");
        // Adding an employee to the missing department 12 is ignored, and no department is
        // created, as the unchanged count of ten shows.
        hr.addEmp("12", "98", "Bob");
        assertEquals("Ann", empName(dept(hr, "3"), "99"));
        // The five seeded employees plus Ann.
        assertEquals(6, dept(hr, "3").getEmpsCollection().size());
        assertEquals(10, hr.getDeptsCollection().size());
    }

    @Test
    public void editEmpRenamesTheIdInEveryDepartment() {
        hrFacade hr = new hrFacade();
        hr.addEmp("4", "32", "Twin");
        // editEmp takes only an id, so every employee with id 32 is renamed: the seeded one in
        // department 3 and Twin in department 4.
        hr.editEmp("32", "Renamed");
        assertEquals("Renamed", empName(dept(hr, "3"), "32"));
        assertEquals("Renamed", empName(dept(hr, "4"), "32"));
    }

    @Test
    public void deleteEmpLeavesTheSameIdInAnotherDepartment() {
        hrFacade hr = new hrFacade();
        hr.addEmp("4", "32", "Twin");
        // deleteEmp names the department, so only department 4's employee 32 is removed.
        hr.deleteEmp("4", "32");
        assertNull(empName(dept(hr, "4"), "32"));
        assertEquals("EmployeeName_DepartmentName_3_32", empName(dept(hr, "3"), "32"));
    }
}
