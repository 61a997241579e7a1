<%@ taglib uri="http://jakarta.apache.org/struts/tags-html" prefix="html" %>
<html><head><title>Logon</title></head><body>
<h1>Logon</h1>
<html:errors/>
<html:form action="/doc/logon">
  User: <html:text property="user"/>
  Password: <html:password property="password" redisplay="false"/>
  <html:submit value="Log on"/>
</html:form>
</body></html>
