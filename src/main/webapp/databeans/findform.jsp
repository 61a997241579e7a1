<%@ page contentType="text/html; charset=UTF-8"
    import="oracle.jbo.*, oracle.jbo.html.DataSource, oracle.jbo.html.databeans.FindForm,
            org.apache.taglibs.standard.functions.Functions" %>
<html><head><title>Find form</title></head><body>
<h1>Find employees</h1>
<%
  FindForm find = new FindForm();
  find.setDataSource(new DataSource(application, session, "HrModule", "EmpView"));
  find.setTargetUrl("findform.jsp");
  find.setClearWhereClauseOnClearConditions(true);
  if (request.getParameter("simple") != null) find.setUseSimpleMode("ENAME");
  find.initialize(pageContext);
  try {
    find.render();
  } catch (RuntimeException e) {
%><p class="error">Query refused: <%= Functions.escapeXml(e.getMessage()) %></p><%
  }
  RowSet rs = find.getRowSet();
  rs.setRangeSize(-1);
  AttributeDef[] defs = find.getDisplayAttributeDefs();
  Row[] rows = rs.getAllRowsInRange();
%>
<p>WHERE <%= Functions.escapeXml(rs.getViewObject().getWhereClause()) %></p>
<table id="rows" border="1">
<tr><% for (int i = 0; i < defs.length; i++) { %><th><%= defs[i].getName() %></th><% } %></tr>
<% for (int r = 0; r < rows.length; r++) { %>
<tr><% for (int i = 0; i < defs.length; i++) { %><td><%= rows[r].getAttribute(defs[i].getName()) %></td><% } %></tr>
<% } %>
</table>
<p><a href="findform.jsp">Conditions</a> | <a href="findform.jsp?simple=1">Simple search</a> |
  <a href="navigator.jsp">Navigator</a></p>
</body></html>
