package oracle.portlet.server.containerimpl.taglib;

import java.io.IOException;

import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletSecurityException;
import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
Abstract superclass of <code>ActionURLTag</code> and <code>RenderURLTag</code>.
*/
public abstract class PortletURLTag extends TagSupport {

    /**
     * convenience window state copied from tag attributes
     */
    private WindowState mWindowState;

    /**
     * convenience portlet mode copied from tag attributes
     */
    private PortletMode mPortletMode;

    /**
     * convenience secure attribute value
     */
    private boolean     mSecure;

    /**
     * name of variable containing result
     */
    private String mVar;

    /**
     * portlet url constructed from tag attributes
     */
    private PortletURL  mPortletURL;

    /**
     * set window state
     *
     * @param newState new state
     */
    public void setWindowState(String newState){
        // The name is wrapped without checking it. An unsupported state is only detected when
        // doStartTag applies it.
        mWindowState = new WindowState(newState);
    }

    /**
     * set portlet mode
     *
     * @param newMode new mode
     */
    public void setPortletMode(String newMode){
        // As with the window state, the mode is checked only when it is applied in doStartTag.
        mPortletMode = new PortletMode(newMode);
    }

    /**
     * set secure
     *
     * @param newSecure new secure
     */
    public void setSecure(boolean newSecure){
        mSecure = newSecure;
    }

    /**
     * set var name
     *
     * @param newVar new var name
     */
    public void setVar(String newVar){
        // When null, the URL is printed to the page. When set, it is stored under this page
        // attribute instead.
        mVar = newVar;
    }

    /**
     * get portlet URL
     *
     * @return portlet url
     */
    public PortletURL getPortletURL(){
        // Only valid between doStartTag and doEndTag of the current use of the tag. Nested
        // ParamTag instances call this.
        return mPortletURL;
    }

    /**
     * abstract method to construct portlet url
     *
     * @return portlet url
     */
    protected abstract PortletURL createURL(RenderResponse renderResponse);

    /**
     * abstract method to get tag name
     *
     * @return tag name
     */
    protected abstract String getTagName();

    /**
     * construct the portlet url
     *
     * @return EVAL_BODY_INCLUDE
     */
    public int doStartTag() throws JspException{
        // The same request attribute name used by DefineObjectsTag and NamespaceTag.
        RenderResponse renderResponse = (RenderResponse)pageContext.getRequest().getAttribute("javax.portlet.response");
        if (renderResponse == null){
            throw new ContainerJSPException("e1", new Object[]{getTagName()});
        }
        // The URL is created before the body runs, so that nested param tags can add parameters to
        // it.
        mPortletURL = createURL(renderResponse);
        try{
            if (mWindowState != null) mPortletURL.setWindowState(mWindowState);
            if (mPortletMode != null) mPortletURL.setPortletMode(mPortletMode);
            // setSecure is called only for true, so a false value leaves the URL's default
            // unchanged.
            if (mSecure) mPortletURL.setSecure(mSecure);
            // The body is evaluated so that nested ParamTag elements run against this URL.
            return EVAL_BODY_INCLUDE;
        }catch(WindowStateException ex){
            throw new JspException(ex);
        }catch(PortletModeException ex){
            throw new JspException(ex);
        }catch(PortletSecurityException ex){
            throw new JspException(ex);
        }
    }

    /**
     * write to writer or set variable if mVar is not null
     *
     * @return EVAL_PAGE
     */
    public int doEndTag() throws JspException{
        // The URL is rendered only after the body has run, so it includes the parameters the
        // nested tags added.
        if (mVar == null){
            JspWriter writer = pageContext.getOut();
            try{
                writer.print(mPortletURL.toString());
            }catch(IOException ex){
                throw new JspException(ex);
            }
        }else{
            // Stored in page scope to match the variable that PortletURLTagExtraInfo declares at
            // AT_BEGIN.
            pageContext.setAttribute(mVar, mPortletURL.toString());
        }
        return EVAL_PAGE;
    }

}
