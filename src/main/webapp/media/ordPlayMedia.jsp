<%@ page import="oracle.ord.html.OrdPlayMedia" %><%
  OrdPlayMedia media = new OrdPlayMedia();
  media.initialize(pageContext);
  media.setAppModID(request.getParameter("appModID"));
  media.setViewObjectName(request.getParameter("viewObjectName"));
  media.setContentCol(request.getParameter("contentCol"));
  media.setRowKey(request.getParameter("rowKey"));
  media.ordRender();
%>