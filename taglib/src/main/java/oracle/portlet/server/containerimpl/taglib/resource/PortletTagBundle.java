/*
 * Supplies the portlet tag library's error message texts, keyed by the short public constants, so
 * tags can look them up through the standard ResourceBundle mechanism.
 */
package oracle.portlet.server.containerimpl.taglib.resource;

import java.util.ListResourceBundle;

public class PortletTagBundle extends ListResourceBundle

{

   public static final String ERR_RENDER_RESPONSE_NULL = "e1";

   public static final String ERR_PARAM_USAGE = "e2";

   /**
    * The {0} in the first message is a MessageFormat-style placeholder that the caller fills in
    * when formatting.
    */
   private static final Object[][] sContents = new Object[][]
   {
      { ERR_RENDER_RESPONSE_NULL, "Error: portlet render response not available to {0} tag" },
      { ERR_PARAM_USAGE, "Error: Param Tag can be used only with actionURL and renderURL tags" } };

   public Object[][] getContents()
   {
      return sContents;
   }
}
