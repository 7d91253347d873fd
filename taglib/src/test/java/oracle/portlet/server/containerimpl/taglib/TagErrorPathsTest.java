package oracle.portlet.server.containerimpl.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.portlet.PortletModeException;
import javax.portlet.WindowStateException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.mock.web.portlet.MockRenderResponse;

/**
 * Drives the tag handlers as a JSP container does, through their error paths.
 */
public class TagErrorPathsTest {

    /**
     * request of the page, holding the portlet attributes
     */
    private MockHttpServletRequest mRequest = new MockHttpServletRequest();

    /**
     * page context handed to every tag
     */
    private MockPageContext mPageContext = new MockPageContext(new MockServletContext(), mRequest);

    /**
     * runs the tag's start and end as the JSP container does
     *
     * @param tag tag handler
     * @param parent enclosing tag, or null
     * @return the JspException thrown
     */
    private JspException run(Tag tag, Tag parent){
        // Page context and parent are set before doStartTag, as a JSP container does.
        tag.setPageContext(mPageContext);
        tag.setParent(parent);
        try{
            tag.doStartTag();
            // Either phase may throw; the first JspException is returned, whichever phase raised
            // it.
            tag.doEndTag();
        }catch(JspException ex){
            return ex;
        }
        // fail throws, so the return below is never reached.
        fail("no JspException from " + tag.getClass().getSimpleName());
        return null;
    }

    /**
     * Without a render response, each tag that needs one names itself in the e1 text.
     */
    @Test
    public void missingRenderResponseNamesTheTag(){
        // JUnit makes a new instance for each test, so the render response set in another test is
        // absent here.
        assertEquals("Error: portlet render response not available to namespace tag",
            ((ContainerJSPException)run(new NamespaceTag(), null)).getMessage());
        assertEquals("Error: portlet render response not available to actionURL tag",
            ((ContainerJSPException)run(new ActionURLTag(), null)).getMessage());
        assertEquals("Error: portlet render response not available to renderURL tag",
            ((ContainerJSPException)run(new RenderURLTag(), null)).getMessage());
    }

    /**
     * A param whose parent is not a URL tag is refused with the e2 text.
     */
    @Test
    public void paramOutsideURLTagIsRefused(){
        ParamTag param = new ParamTag();
        param.setName("q");
        param.setValue("v");
        String e2 = "Error: Param Tag can be used only with actionURL and renderURL tags";
        assertEquals(e2, ((ContainerJSPException)run(param, null)).getMessage());
        // A parent that is not a URL tag is refused just as a missing parent is.
        assertEquals(e2, ((ContainerJSPException)run(param, new TagSupport())).getMessage());
    }

    /**
     * A window state or portlet mode that the portal does not support ends the tag with a
     * JspException caused by the portlet exception.
     */
    @Test
    public void unsupportedStateOrModeIsWrapped(){
        // With a render response present, the failure must come from the unsupported state or
        // mode, not from a missing response.
        mRequest.setAttribute(DefineObjectsTag.RENDER_RESPONSE_ATTRIBUTE, new MockRenderResponse());
        RenderURLTag render = new RenderURLTag();
        render.setWindowState("solo");
        // The cause is the portlet exception, not a wrapped copy of it.
        assertTrue(run(render, null).getCause() instanceof WindowStateException);
        ActionURLTag action = new ActionURLTag();
        action.setPortletMode("config");
        assertTrue(run(action, null).getCause() instanceof PortletModeException);
    }
}
