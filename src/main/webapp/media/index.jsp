<%@ page contentType="text/html; charset=UTF-8"
    import="oracle.adf.model.*, oracle.jbo.*, oracle.jbo.html.DataSource, oracle.ord.html.*" %>
<html><head><title>Media</title></head><body>
<h1>Media</h1>
<%
  DataSource ds = new DataSource(application, session, "MediaModule", "MediaView");
  // ordDeliverMedia finds the application module through the session's binding context.
  synchronized (session) {
    BindingContext data = (BindingContext)session.getAttribute("data");
    if (data == null)
      session.setAttribute("data", data = new BindingContext());
    data.put(ds.getApplicationId(), new DataControl(ds.getRowSet().getApplicationModule()));
  }
  String[] cols = { "PHOTO", "SOUND", "MANUAL" };
  Row[] rows = ds.getRowSet().getAllRowsInRange();
%>
<table border="1">
<tr><th>NAME</th><th>PHOTO</th><th>SOUND</th><th>MANUAL</th></tr>
<% for (int r = 0; r < rows.length; r++) { %>
<tr><td><%= rows[r].getAttribute("NAME") %></td>
<% for (int c = 0; c < cols.length; c++) {
     OrdBuildURLRenderer media = new OrdBuildURLRenderer();
     media.setDatasource(ds);
     media.setFieldName(cols[c]);
     media.setPageContext(pageContext); %>
  <td><%= media.renderToString(rows[r]) %></td>
<% } %></tr>
<% } %>
</table>
<p><a href="<%= new OrdURLBuilder(ds, rows[0], "PHOTO", "ordPlayMedia.jsp").getOrdDomainURL() %>">The flag through ordPlayMedia.jsp</a></p>
<form method="post" enctype="multipart/form-data">
<%= new OrdUploadFileRenderer(ds.getRowSet().getViewObject().findAttributeDef("PHOTO")).renderToString(rows[0]) %>
</form>
</body></html>
