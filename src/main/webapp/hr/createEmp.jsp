<html><head><title>Add an employee</title></head><body>
<h1>Add an employee</h1>
<%@ include file="depts.jspf" %>
<form method="post" action="createEmp.do">
  Department: <select name="deptsCollection">
  <c:forEach var="dept" varStatus="s" items="${sessionScope.data.hrFacadeDataControl.dataProvider.deptsCollection}">
    <option value="${s.index}">${dept.deptNo} ${dept.deptName}</option>
  </c:forEach>
  </select>
  Id: <input name="empId"> Name: <input name="empName">
  <input type="submit" name="event_addEmp" value="Add">
</form>
</body></html>
