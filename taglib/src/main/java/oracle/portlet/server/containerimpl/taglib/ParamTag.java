package oracle.portlet.server.containerimpl.taglib;

import javax.portlet.PortletURL;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
Used to create a request parameter within a URL element.

<pre class='wsilsample'>
&lt;portlet:param name='paramName' value='paramValue'/&gt;
</pre>

<p>
The <code>paramName</code> will be used to name the parameter, and <code>paramValue</code>
to set it's String value.
</p>
</pre>

<code>PortletURLTag</code> has an enclosing scope that allows
nested <code>ParamTag</code> elements.
*/
public class ParamTag extends TagSupport {

    /**
     * name of request param parsed from tag attributes
     */
    private String mName;

    /**
     * value of request parsed from tag attributes
     */
    private String mValue;


    /**
     * set param name
     *
     * @param newName param name
     */
    public void setName(String newName){
        mName = newName;
    }

    /**
     * set param value
     *
     * @param newValue param value
     */
    public void setValue(String newValue){
        mValue = newValue;
    }

    /**
     * set the param on the url tag
     *
     * @return ignored
     */
    public int doStartTag() throws JspException{
        Tag parentTag = getParent();
        
        // Only the direct parent is checked, so a param nested inside some other tag within a URL
        // tag is rejected.
        if ( parentTag == null || !(parentTag instanceof PortletURLTag) ){
            throw new ContainerJSPException("e2");
        }

        // This relies on the parent's doStartTag having run first, since that is where the URL is
        // created.
        PortletURL url = ((PortletURLTag)parentTag).getPortletURL();
        // The attributes are set by the JSP container and are not checked here for null.
        url.setParameter(mName, mValue);

        return SKIP_BODY;
    }
}
