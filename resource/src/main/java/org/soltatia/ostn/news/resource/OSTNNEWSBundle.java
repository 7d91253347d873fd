/*
 * Supplies fixed portlet metadata as a list resource bundle, so lookups by the javax.portlet
 * keyword, short-title and title keys return these strings.
 */
package org.soltatia.ostn.news.resource;

import java.util.ListResourceBundle;

public class OSTNNEWSBundle extends ListResourceBundle
{
    public static final String PORTLET_INFO_KEYWORDS = "javax.portlet.keywords";
	public static final String PORTLET_INFO_SHORT_TITLE = "javax.portlet.short-title";
	public static final String PORTLET_INFO_TITLE = "javax.portlet.title";

    /**
     * Each row pairs a key with its value, the layout ListResourceBundle reads to answer lookups.
     */
    private static final Object[][] sContents = 
    {
        {
        	PORTLET_INFO_KEYWORDS, "ostn, news, ap news, ostn news, usa news, state news"
        },
        {
        	PORTLET_INFO_SHORT_TITLE, "OSTNNEWS"
        },
        {
            PORTLET_INFO_TITLE, "OSTNNEWS"
       	},
    };

    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy.
        return sContents;
    }
}
