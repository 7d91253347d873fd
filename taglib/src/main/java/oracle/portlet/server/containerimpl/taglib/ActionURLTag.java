package oracle.portlet.server.containerimpl.taglib;

import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;

/**
Generate an action URL.

<pre class='wsilsample'>
&lt;portlet:actionURL
 var='variableName'
 windowState='windowState' portletMode='mode' secure='secure'/&gt;
</pre>

<p>
var 
<br/>If specified, the generated URL will not be written to the response, but rather, stored as a 
String in the named variable.
</p>
windowState 
<br/>If specified, the generated URL will cause the given state to be set on completion of the action.
If unspecified, the URL will leave the window state unchanged. Example values are "<code>normal"</code>, 
"<code>maximized</code>" and "<code>minimized</code>", although in general any state name is valid. 
If a non-standard window state is specified and it is currently unsupported by the requesting client, 
this will result in a <code>WindowStateException</code> being thrown. 
</p>
portletMode 
<br/>If specified, the generated URL will cause the given mode to be set on completion of the action. 
If unspecified, the URL will leave the portlet mode unchanged. The values "<code>edit</code>", 
"<code>help</code>" and "<code>view</code>" represent the standard mode values of <code>EDIT</code>,
<code>HELP</code> and <code>VIEW</code> respectively, but in general any mode name is valid. If a 
non-standard portlet mode is specified and it is currently unsupported by the requesting client, 
this will result in a <code>PortletModeException</code> being thrown. 
</p>
secure 
<br/>If specified as "<code>true</code>", the generated URL will cause a secure protocol such as HTTPS 
to be set. If not specified, "<code>false</code>" or any value other than "<code>true</code>", the 
URL will not be secured. If specified as "<code>true</code>", and a secure version of the url cannot 
be created, this will result in a <code>PortletSecurityException</code> being thrown.
</p>
</pre>

Any <code>PortletURLTag</code> has an enclosing scope that allows
nested <code>ParamTag</code> elements.
*/
public class ActionURLTag extends PortletURLTag{

    /**
     * Passed as the parameter of the "e1" message when no render response is found, so it should
     * match the tag's name in the descriptor.
     */
    private static final String TAG_NAME = "actionURL";

    /**
     * create the url
     *
     * @return portletURL
     */
    protected PortletURL createURL(RenderResponse renderResponse){
        // Called once per doStartTag, so each use of the tag builds a fresh URL. Nested param tags
        // and the window state, mode and secure flags are applied to this object afterwards.
        return renderResponse.createActionURL();
    }

    /**
     * get tag name
     *
     * @return tag name
     */
    protected String getTagName(){
        // Used only to name the tag in the error raised when the render response attribute is
        // missing.
        return TAG_NAME;
    }

}
