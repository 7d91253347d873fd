/*
 * Tells the JSP translator that a URL tag with a var attribute declares one String scripting
 * variable of that name, visible from the start tag onward, and declares none otherwise.
 */
package oracle.portlet.server.containerimpl.taglib;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
Defines var name tag extra info.
*/

public class PortletURLTagExtraInfo extends TagExtraInfo {

    /**
     *
     * Return VariableInfo[] deduced from the "var" attribute.
     */

    public VariableInfo [] getVariableInfo(TagData data){

        // TagData yields null when var is absent from the tag.
        String  name = (String)data.getAttribute("var");

        if (name != null){
            VariableInfo[]  info = new VariableInfo[1];
            info[0] = new VariableInfo(name,
                                       "java.lang.String",
                                       true,
                                       VariableInfo.AT_BEGIN);
            return info;
        }

        // Null means no scripting variable is declared.
        return null;        
    }



}
