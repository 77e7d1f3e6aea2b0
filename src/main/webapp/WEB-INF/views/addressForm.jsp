<%@ page pageEncoding="UTF-8" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<html>
<body>
<form:form modelAttribute="address" action="${pageContext.request.contextPath}/addresses/add">
	<form:hidden path="id"/>
	Name: <form:input path="name"/> <form:errors path="name"/><br>
	Street: <form:input path="street"/> <form:errors path="street"/><br>
	City: <form:input path="city"/> <form:errors path="city"/><br>
	<input type="submit" value="save"/>
</form:form>
</body>
</html>
