<html><head><title>Departments</title></head><body>
<h1>Departments and their employees</h1>
<%@ include file="depts.jspf" %>
</body></html>
