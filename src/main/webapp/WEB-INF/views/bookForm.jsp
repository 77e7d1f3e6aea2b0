<%@ page pageEncoding="UTF-8" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<html>
<body>
<form:form modelAttribute="book" action="${pageContext.request.contextPath}/book.html">
	Title: <form:input path="title"/> <form:errors path="title"/><br>
	Author: <form:input path="author"/> <form:errors path="author"/><br>
	<input type="submit" value="submit"/>
</form:form>
</body>
</html>
