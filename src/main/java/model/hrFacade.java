/*
 * Keeps an in-memory list of departments, each owning its employees, and supports adding, editing
 * and deleting both. The constructor seeds the list. Every operation walks the department list in
 * order and matches by department number or employee id using String equality. Changes alter the
 * bean objects in place, so a caller holding the collection from getDeptsCollection sees them.
 */
package model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class hrFacade {

    /**
     * Methods cast each element to beanDept, so adding any other type causes a ClassCastException
     * during later lookups.
     */
    public Collection deptsCollection=new ArrayList();

    public static void main(String args[]){
        new hrFacade();
    }


    public hrFacade() {
        // Build ten sample departments with five employees each
        int noofdepts=1;
        while(noofdepts<11){
            String dno="" + noofdepts;
            String dname="DepartmentName_" + noofdepts;
            ArrayList emps=new ArrayList();
            int noofemps=1;
            while(noofemps<6){
            // Employee ids join the department and employee numbers as text. For example,
            // department "3" with employee 4 gives "34", and department "10" with employee 1 gives
            // "101". With five employees per department these ids stay distinct.
            String eno=dno + noofemps;
            // For example, this gives "EmployeeName_DepartmentName_3_34".
            String ename="EmployeeName_" + dname + "_" + eno;
            emps.add(new beanEmp(eno, ename, dno));
            noofemps++;
            }

        beanDept bd=new beanDept(dno,dname,emps);
        noofdepts++;
        deptsCollection.add(bd);


        }
    }

    public Collection getDeptsCollection() {
        return deptsCollection;
    }

    public void setDeptsCollection(Collection newDeptsCollection) {
        deptsCollection = newDeptsCollection;
    }

    public void deleteDept(String deptid){
        Iterator it=deptsCollection.iterator();
        while(it.hasNext()){
            beanDept mydept=(beanDept)it.next();
            if(mydept.getDeptNo().equals(deptid)){
                // The loop breaks right after removing through the collection, so the iterator is
                // never advanced after the list changes. Advancing it would make ArrayList throw a
                // ConcurrentModificationException.
                deptsCollection.remove(mydept);
                break;
            }

        }
    }

    public void editDept(String deptid, String dname){
        Iterator it=deptsCollection.iterator();
        while(it.hasNext()){
            beanDept mydept=(beanDept)it.next();
            if(mydept.getDeptNo().equals(deptid)){
                mydept.setDeptName(dname);
                break;
            }

        }
    }

    public void addDept(String deptid, String deptname){
        // A new department starts with the empty employee list and is not checked for a duplicate
        // number. Lookups by number stop at the first match.
        beanDept bd=new beanDept();
        bd.setDeptNo(deptid);
        bd.setDeptName(deptname);
        deptsCollection.add(bd);
    }


    /**
     * Prints each department's number and name, then each of its employees' department number, id
     * and name, one value per line.
     */
    private void logActivity(){
        beanDept logmydept;
        beanEmp logmyemp;
        Collection col;
        Iterator logit=deptsCollection.iterator();
        while(logit.hasNext()){
             logmydept=(beanDept)logit.next();
             System.out.println(logmydept.getDeptNo());
             System.out.println(logmydept.getDeptName());
             col=logmydept.getEmpsCollection();
             Iterator logempit=col.iterator();
             while(logempit.hasNext()){
                 logmyemp=(beanEmp)logempit.next();
                 System.out.println(logmyemp.getDeptNo());
                 System.out.println(logmyemp.getEmpId());
                 System.out.println(logmyemp.getEmpName());

             }
        }

    }

    public void editEmp(String empid, String empname){
        Iterator it=deptsCollection.iterator();
        while(it.hasNext()){
            beanDept mydept=(beanDept)it.next();
            Collection empcol=mydept.getEmpsCollection();
            Iterator empcolit=empcol.iterator();
            while(empcolit.hasNext()){
                beanEmp myemp=(beanEmp)empcolit.next();
                // The break leaves only the employee loop, and the search continues through the
                // remaining departments.
                if(myemp.getEmpId().equals(empid)){
                    myemp.setEmpName(empname);
                    break;
                }
            }

        }

    }


    public void addEmp(String deptid, String empid, String empname) {
        Iterator it = deptsCollection.iterator();
        beanDept mydept = new beanDept();
        while (it.hasNext()) {
            mydept = (beanDept)it.next();
            // If no department number matches, no employee is added.
            if (mydept.getDeptNo().equals(deptid)) {
                beanEmp myemp = new beanEmp(empid, empname, deptid);
                Collection col = mydept.getEmpsCollection();
                col.add(myemp);
                mydept.setEmpsCollection(col);

                break;
            }

        }

    }


    public void deleteEmp(String deptid, String empid) {
        Iterator it = deptsCollection.iterator();
        while (it.hasNext()) {
            beanDept mydept = (beanDept)it.next();
            if (mydept.getDeptNo().equals(deptid)) {


                Collection empcol = mydept.getEmpsCollection();
                Iterator empcolit = empcol.iterator();
                while (empcolit.hasNext()) {
                    beanEmp myemp = (beanEmp)empcolit.next();
                    // The search covers only the named department, so an employee with the same id
                    // in another department is left in place.
                    if (myemp.getEmpId().equals(empid)) {
                        empcol.remove(myemp);
                        break;
                    }
                    
                }


            }

        }

    }


}
