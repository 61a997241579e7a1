<%@ page contentType="text/html; charset=UTF-8" isELIgnored="true"
    import="oracle.jbo.*, oracle.jbo.html.DataSource, oracle.jbo.uicli.graph.JUSingleTableGraphBinding" %>
<%@ taglib uri="/WEB-INF/graph.tld" prefix="chart" %>
<%
  RowSet rows = new DataSource(application, session, "GraphModule", "SalaryView").getRowSet();
  pageContext.setAttribute("salaries", new JUSingleTableGraphBinding(rows, "ENAME", "SAL"));
  String type = request.getParameter("graphType");
%>
<html><head><title>Salaries</title></head><body>
<h1>Salaries by employee</h1>
<chart:graph data="${salaries}" graphType='<%= type == null ? "VERTICAL_CLUSTERED_BARS" : type %>'
    imageWidth="600" imageHeight="300" usemap="salaries">
  <chart:imagemap filter="DATA" url="salaries.jsp"/>
  <p>Graph type code <%= graph.getGraphType() %></p>
</chart:graph>
<% for (Row r : rows.getAllRowsInRange())
     if (r.getKey().toStringFormat(true).equals(request.getParameter("rowkey"))) { %>
<p id="selected"><%= r.getAttribute("ENAME") %>, <%= r.getAttribute("JOB") %>: <%= r.getAttribute("SAL") %></p>
<% } %>
</body></html>
