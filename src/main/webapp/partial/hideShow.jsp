<%@ page contentType="text/html; charset=UTF-8"
         import="java.io.PrintWriter, oracle.cabo.ui.*, oracle.cabo.ui.io.HTMLOutputMethod,
                 oracle.cabo.ui.data.*, oracle.cabo.servlet.demo.PartialTestUtils" %>
<%
  RenderingContext rc = new ServletRenderingContext(new HTMLOutputMethod(new PrintWriter(out)),
                                                    application, request);
  if (request.getParameter("event") != null)
    PartialTestUtils.hideShowJSP(rc, request);
  PartialTestUtils.gotoPlayerJSP(rc, request);
  DataObject shown = PartialTestUtils.getHideShowData(rc, null, null);
  DataObject players = PartialTestUtils.getPlayerData(rc, null, null);
  DataObjectList rows = (DataObjectList) players.selectValue(rc, "scrolledPlayers");
  String[][] regions = { { "sideBarHideShowDocs", "docsDisclosed", "Documents" },
                         { "sideBarHideShowReleases", "releasesDisclosed", "Releases" },
                         { "sideBarHideShowDemos", "demosDisclosed", "Demos" } };
%>
<html><head><title>Hide and show from a JSP page</title></head><body>
<h1>Hide and show from a JSP page</h1>
<% for (String[] r : regions) {
     boolean on = Boolean.TRUE.equals(shown.selectValue(rc, r[1])); %>
  <p><%= r[2] %>: <%= on ? "shown" : "hidden" %>
  <a href="hideShow.jsp?event=<%= on ? "hide" : "show" %>&amp;source=<%= r[0] %>"><%= on ? "Hide" : "Show" %></a></p>
<% } %>
<h2>Players from row <%= players.selectValue(rc, "playersValue") %> of <%= players.selectValue(rc, "playersMax") %></h2>
<ul>
<% for (int i = 0; i < rows.getLength(); i++) { %>
  <li><%= rows.getItem(i).selectValue(rc, "name") %></li>
<% } %>
</ul>
<p><a href="hideShow.jsp?value=1">1</a> <a href="hideShow.jsp?value=6">6</a> <a href="hideShow.jsp?value=11">11</a>
  <a href="hideShow.jsp?value=16">16</a> <a href="hideShow.jsp?value=21">21</a>
  <a href="../xml/partialDemos.uix">The partial page demos</a></p>
</body></html>
