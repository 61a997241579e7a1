<%@ taglib uri="http://jakarta.apache.org/struts/tags-html" prefix="html" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-bean" prefix="bean" %>
<html><head><title>Welcome</title></head><body>
<h1>Welcome</h1>
<html:messages id="message" message="true"><p><bean:write name="message"/></p></html:messages>
<a href="logon.jsp">Log on again</a>
</body></html>
