<%@ page contentType="text/html; charset=UTF-8"
    import="java.io.PrintWriter, oracle.jbo.*, oracle.jbo.html.DataSource, oracle.jbo.html.databeans.ImageUrlInfo" %>
<html><head><title>Image column</title></head><body>
<h1>Departments</h1>
<%
  RowSet rs = new DataSource(application, session, "HrModule", "DeptView").getRowSet();
  ImageUrlInfo logo = new ImageUrlInfo("LOGO", "navigator.jsp", null, null);
  PrintWriter pw = new PrintWriter(out);
  Row[] rows = rs.getAllRowsInRange();
%>
<table border="1">
<tr><th>DEPTNO</th><th>DNAME</th><th>LOC</th><th>LOGO</th></tr>
<% for (int r = 0; r < rows.length; r++) { %>
<tr><td><%= rows[r].getAttribute("DEPTNO") %></td><td><%= rows[r].getAttribute("DNAME") %></td>
  <td><%= rows[r].getAttribute("LOC") %></td><td><% logo.getColumnElement((String)rows[r].getAttribute("LOGO")).render(pw); pw.flush(); %></td></tr>
<% } %>
</table>
</body></html>
