<%@ page contentType="text/html; charset=UTF-8"
         import="oracle.cabo.ui.ServletRenderingContext, oracle.cabo.ui.test.MessageTestUtils" %>
<html><head><title>Inline messages</title></head><body>
<%
  ServletRenderingContext context = new ServletRenderingContext(request, out);
  MessageTestUtils.addToRenderingContext(context, "true".equals(request.getParameter("error")));
  MessageTestUtils.getPage().render(context);
%>
</body></html>
