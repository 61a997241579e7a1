<%@ page contentType="text/html; charset=UTF-8"
    import="oracle.jbo.*, oracle.jbo.html.DataSource, oracle.jbo.html.databeans.NavigatorBar" %>
<html><head><title>Navigator bar</title></head><body>
<h1>Employees</h1>
<%
  NavigatorBar bar = new NavigatorBar();
  bar.setDataSource(new DataSource(application, session, "HrModule", "EmpView"));
  bar.getRowSet().setRangeSize(3);
  bar.setTargetUrl("navigator.jsp");
  bar.setImageDir("images");
  bar.initialize(pageContext);
  bar.render();
  Row row = bar.getRowSet().getCurrentRow();
  AttributeDef[] defs = bar.getDisplayAttributeDefs();
%>
<table id="current">
<% for (int i = 0; i < defs.length; i++) { %>
  <tr><th><%= defs[i].getName() %></th><td><%= row == null ? "" : row.getAttribute(defs[i].getName()) %></td></tr>
<% } %>
</table>
<p><a href="findform.jsp">Find form</a> | <a href="imagecolumn.jsp">Departments</a></p>
</body></html>
