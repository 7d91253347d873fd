package org.soltatia.ostn.news.example;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portlet.server.containerimpl.taglib.DefineObjectsTag;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;
import org.soltatia.ostn.news.resource.OSTNNEWSBundle;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

/**
Stand-in for the portlet container, which can't be had here: for each GET it sets the request
attributes that a portlet container sets, from spring-test's portlet objects, then includes
<code>news.jsp</code>. Its <code>main</code> serves it on embedded Tomcat, where Jasper compiles
the page from the taglib's descriptor.
<pre>
mvn -q -pl example exec:java [-Dport=8080]
</pre>
*/
public class PortletContainerServlet extends HttpServlet {

    /**
     * namespace that the render response gives to the namespace tag
     */
    public static final String NAMESPACE = "ostnnews_";

    /**
     * path at which the portlet is served
     */
    public static final String PATH = "/news";

    /**
     * set the portlet objects as request attributes and include the page
     *
     * @param request the page's request
     * @param response the page's response
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException{
        MockRenderRequest renderRequest = new MockRenderRequest();
        MockRenderResponse renderResponse = new MockRenderResponse();
        // The namespace tag writes this prefix into the page, so the test's "ostnnews_search" id
        // depends on it.
        renderResponse.setNamespace(NAMESPACE);
        MockPortletConfig portletConfig = new MockPortletConfig("OSTNNEWS");
        // The bundle is registered under the locale the request reports, so a lookup by the
        // request's locale finds it.
        Locale locale = renderRequest.getLocale();
        portletConfig.setResourceBundle(locale,
            ResourceBundle.getBundle(OSTNNEWSBundle.class.getName(), locale));
        // These must be set before the include, because the tags read the portlet objects from the
        // request attributes.
        request.setAttribute(DefineObjectsTag.REQUEST_ATTRIBUTE, renderRequest);
        request.setAttribute(DefineObjectsTag.RENDER_RESPONSE_ATTRIBUTE, renderResponse);
        request.setAttribute(DefineObjectsTag.CONFIG_ATTRIBUTE, portletConfig);
        // An included page cannot set response headers, so the content type is set here before the
        // include.
        response.setContentType("text/html;charset=UTF-8");
        request.getRequestDispatcher("/news.jsp").include(request, response);
    }

    /**
     * start embedded Tomcat serving this servlet at PATH and news.jsp beside it
     *
     * @param port port to listen on, 0 for a free one
     * @return the started server
     */
    public static Tomcat start(int port) throws LifecycleException, URISyntaxException{
        // The classes location must be a folder. The webapp is looked for inside it, and Tomcat's
        // base folder sits beside it.
        File classes = new File(PortletContainerServlet.class.getProtectionDomain()
            .getCodeSource().getLocation().toURI());
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(new File(classes.getParentFile(), "tomcat").getPath());
        tomcat.setPort(port);
        // Calling getConnector creates the connector on the port set above, so it must follow
        // setPort and precede start.
        tomcat.getConnector();
        // The empty context path is the root, so the servlet answers at PATH itself.
        Context context = tomcat.addWebapp("", new File(classes, "webapp").getAbsolutePath());
        // Under mvn exec:java the classes are in a loader of Maven's, not the system one.
        context.setParentClassLoader(PortletContainerServlet.class.getClassLoader());
        Tomcat.addServlet(context, "portlet", new PortletContainerServlet());
        context.addServletMappingDecoded(PATH, "portlet");
        tomcat.start();
        return tomcat;
    }

    /**
     * serve the example on the port of the system property "port", 8080 by default
     *
     * @param args not used
     */
    public static void main(String[] args) throws Exception{
        // Integer.getInteger gives 8080 when the property is absent or not a number.
        Tomcat tomcat = start(Integer.getInteger("port", 8080));
        System.out.println("OSTN news portlet at http://localhost:"
            + tomcat.getConnector().getLocalPort() + PATH);
        // Blocks the main thread so the server keeps running.
        tomcat.getServer().await();
    }
}
