package oracle.portlet.server.containerimpl.taglib;

import javax.portlet.PortletConfig;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
Declares three scripting variables for the RenderRequest,
RenderResponse and PortletConfig objects. This is similar to
<code class='src'>jsp:useBean</code> except
it requires no parameters. This tag should be used within
any JSP page that uses the other tags in this library.
 */

public class DefineObjectsTag extends TagSupport {

    /**
     * attribute name for portlet config
     */
     public static final String CONFIG_ATTRIBUTE ="javax.portlet.config";

    /**
     * attribute name for request
     */
    public static final String REQUEST_ATTRIBUTE="javax.portlet.request";

    /**
     * attribute name for render response
     */
    public static final String RENDER_RESPONSE_ATTRIBUTE="javax.portlet.response";

    /**
     * copy the request, response and config into page scope
     *
     * @return SKIP_BODY
     */
    public int doStartTag() throws JspException{
        // The portlet objects are read from request attributes, so this tag only works where the
        // container has set them.
        HttpServletRequest httpReq = (HttpServletRequest)pageContext.getRequest();
        RenderRequest req = 
            (RenderRequest)httpReq.getAttribute(REQUEST_ATTRIBUTE);
        RenderResponse rsp = 
            (RenderResponse)httpReq.getAttribute(RENDER_RESPONSE_ATTRIBUTE);
        PortletConfig cfg =
            (PortletConfig)httpReq.getAttribute(CONFIG_ATTRIBUTE);
        // A missing attribute leaves null here, so the page gets null scripting variables rather
        // than an error.
        pageContext.setAttribute("renderRequest", req);
        pageContext.setAttribute("renderResponse", rsp);
        pageContext.setAttribute("portletConfig", cfg);
        return SKIP_BODY;
    }

}
