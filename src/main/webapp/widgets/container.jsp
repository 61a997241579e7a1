<%@ page contentType="text/html; charset=UTF-8" import="oracle.jdeveloper.jsp.wb.JSContainer" %>
<html><head><title>Container</title>
<%
  JSContainer container = new JSContainer("main");
  container.setContentFrameURL("/widgets/widgets.jsp");
  container.setUseModalPage(request.getParameter("modal") != null);
  container.initialize(pageContext);
  container.render();
%>
</html>
