<html><head><title>Rename a department</title></head><body>
<h1>Rename a department</h1>
<%@ include file="depts.jspf" %>
<form method="post" action="updateDept.do">
  Department number: <input name="deptNo"> New name: <input name="deptName">
  <input type="submit" name="event_editDept" value="Rename">
</form>
</body></html>
