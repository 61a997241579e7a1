/*
 * Holds one employee's id, name and owning department number. Equality requires all three strings
 * to match, and it calls equals on the other object's fields, so a null field in that object
 * throws a NullPointerException.
 */
package model;

public class beanEmp {
    public String deptNo;
    public String empId;
    public String empName;

    public beanEmp() {
    }

    /**
     * The arguments come in the order id, name, department number, which differs from the order of
     * the field declarations.
     */
    public beanEmp(String id,String name,String dno){
        this.deptNo=dno;
        this.empId=id;
        this.empName=name;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String newEmpId) {
        empId = newEmpId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String newEmpName) {
        empName = newEmpName;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String newDeptNo) {
        deptNo = newDeptNo;
    }

    public boolean equals(Object other) {
          if (other instanceof beanEmp) {
              beanEmp be = (beanEmp)other;
              return
                  (be.empId.equals(this.empId) && be.empName.equals(this.empName) &&
                   be.deptNo.equals(this.deptNo));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return super.hashCode();
    }
}
