package org.soltatia.ostn.news.resource;

import static org.junit.Assert.assertEquals;

import java.util.ResourceBundle;

import org.junit.Test;

/**
 * Looks the bundle up by name, as a portlet container does.
 */
public class OSTNNEWSBundleTest
{
    /**
     * The title, short title and keywords stand under the javax.portlet keys.
     */
    @Test
    public void givesPortletInfoUnderJavaxPortletKeys()
    {
        // The lookup is by string name, as a container reads it from its descriptor, so renaming
        // the class breaks it.
        ResourceBundle bundle = ResourceBundle.getBundle("org.soltatia.ostn.news.resource.OSTNNEWSBundle");
        assertEquals("OSTNNEWS", bundle.getString("javax.portlet.title"));
        assertEquals("OSTNNEWS", bundle.getString("javax.portlet.short-title"));
        assertEquals("ostn, news, ap news, ostn news, usa news, state news",
            bundle.getString("javax.portlet.keywords"));
    }
}
