<%@ page pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<body>
<table>
	<c:forEach items="${addresses}" var="a">
	<tr>
		<td><c:out value="${a.name}"/></td>
		<td><c:out value="${a.street}"/></td>
		<td><c:out value="${a.city}"/></td>
		<td><a href="addresses/address?id=${a.id}">edit</a></td>
		<td><a href="addresses/remove?id=${a.id}">remove</a></td>
	</tr>
	</c:forEach>
</table>
<a href="addresses/address">new address</a>
</body>
</html>
