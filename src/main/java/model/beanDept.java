/*
 * Holds one department's number, name and employee collection as public fields with matching
 * accessors. Equality compares only number and name, so two departments with different employee
 * lists still count as equal.
 */
package model;

import java.util.ArrayList;
import java.util.Collection;

public class beanDept {
    public String deptNo;
    public String deptName;
    /**
     * Starts as an empty list for the no-argument constructor. The three-argument constructor
     * replaces it with the caller's collection, and the department then shares that collection
     * with the caller.
     */
    public Collection empsCollection=new ArrayList();

    public beanDept() {
    }

    public beanDept(String dno,String dname,Collection emps){
        this.deptNo=dno;
        this.deptName=dname;
        this.empsCollection=emps;

    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String newDeptNo) {
        deptNo = newDeptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String newDeptName) {
        deptName = newDeptName;
    }

    public Collection getEmpsCollection() {
        return empsCollection;
    }

    public void setEmpsCollection(Collection newEmpsCollection) {
        empsCollection = newEmpsCollection;
    }

      public boolean equals(Object other) {
          if (other instanceof beanDept) {
              beanDept bd = (beanDept)other;
              return
                  (bd.deptNo.equals(this.deptNo) && bd.deptName.equals(this.deptName));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return super.hashCode();
    }
}
