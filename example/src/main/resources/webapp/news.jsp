<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/portlet" prefix="portlet" %>
<portlet:defineObjects/>
<% String title = portletConfig.getResourceBundle(renderRequest.getLocale()).getString("javax.portlet.title"); %>
<html>
<head><title><%= title %></title></head>
<body>
<h1><%= title %></h1>
<form id="<portlet:namespace/>search" method="post"
      action="<portlet:actionURL portletMode='edit'><portlet:param name='q' value='state news'/></portlet:actionURL>">
  <input type="submit" value="Edit"/>
</form>
<portlet:renderURL var="fullURL" windowState="maximized" secure="true">
  <portlet:param name="story" value="1"/>
</portlet:renderURL>
<p><a href="<%= fullURL %>">Full story</a></p>
</body>
</html>
