<%@ page pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<body>
Title: <c:out value="${book.title}"/><br>
Author: <c:out value="${book.author}"/>
</body>
</html>
