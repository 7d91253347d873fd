package org.soltatia.ostn.news.example;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

/**
 * Serves the example and reads the page that Jasper compiled from the taglib's descriptor.
 */
public class NewsPageTest {

    /**
     * The page shows the bundle's title, the namespace and both URLs built by the tags.
     */
    @Test
    public void pageShowsTitleNamespaceAndURLs() throws Exception{
        // Port 0 lets the system pick a free port; the real one is read back from the connector.
        Tomcat tomcat = PortletContainerServlet.start(0);
        String page;
        try (InputStream in = new URL("http://localhost:" + tomcat.getConnector().getLocalPort()
            + PortletContainerServlet.PATH).openStream()){
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }finally{
            // Stopping in finally frees the port even when the request fails.
            tomcat.stop();
            tomcat.destroy();
        }
        // Passing the page as the message shows the whole page when an assertion fails.
        assertTrue(page, page.contains("<title>OSTNNEWS</title>"));
        assertTrue(page, page.contains("id=\"ostnnews_search\""));
        assertTrue(page, page.contains("action=\"http://localhost/mockportlet?urlType=action;portletMode=edit;param_q=state+news\""));
        assertTrue(page, page.contains("href=\"https://localhost/mockportlet?urlType=render;windowState=maximized;param_story=1\""));
    }
}
