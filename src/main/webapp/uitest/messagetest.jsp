<%@ page contentType="text/html; charset=UTF-8"
         import="java.io.PrintWriter, oracle.cabo.ui.ServletRenderingContext,
                 oracle.cabo.ui.io.HTMLOutputMethod, oracle.cabo.ui.test.MessageTestUtils" %>
<html><head><title>Inline messages</title></head><body>
<%
  ServletRenderingContext context =
    new ServletRenderingContext(new HTMLOutputMethod(new PrintWriter(out)), application, request);
  MessageTestUtils.addToRenderingContext(context, "true".equals(request.getParameter("error")));
  MessageTestUtils.getPage().render(context);
%>
</body></html>
