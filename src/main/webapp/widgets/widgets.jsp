<%@ page contentType="text/html; charset=UTF-8"
    import="oracle.jdeveloper.jsp.wb.*, oracle.jdeveloper.html.*" %>
<html><head><title>Script widgets</title></head><body>
<h1>Script widgets</h1>
<%
  JSButton button = new JSButton("Hello");
  button.setOnClick("alert('Hello')");
  button.initialize(pageContext);
  button.render();

  JSButtonBar bar = new JSButtonBar("bar");
  String[] names = { "First", "Previous", "Next", "Last" };
  for (int i = 0; i < names.length; i++) {
    DHTMLButton b = new DHTMLButton(names[i]);
    b.setOnClick("alert('" + names[i] + "')");
    bar.addButton(b);
  }
  bar.initialize(pageContext);
  bar.render();

  JSTable table = new JSTable("depts");
  table.addHeader("Number");
  table.addHeader("Name");
  String[][] rows = { { "10", "Accounting" }, { "20", "Research" }, { "30", "Sales" } };
  for (int i = 0; i < rows.length; i++) {
    HTMLTableRow row = new HTMLTableRow();
    row.addElement(new HTMLTextElement(rows[i][0]));
    row.addElement(new HTMLTextElement(rows[i][1]));
    table.addRow(row);
  }
  table.initialize(pageContext);
  table.render();
%>
<p><a href="container.jsp" target="_top">Container</a> | <a href="container.jsp?modal=1" target="_top">Modal container</a></p>
</body></html>
