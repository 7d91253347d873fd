package oracle.portlet.server.containerimpl.taglib;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.jsp.JspException;

import oracle.portlet.server.containerimpl.taglib.resource.PortletTagBundle;

/**
Indicates an error occurred in the JSP tag library.
*/
public class ContainerJSPException extends JspException
  implements TaglibExceptionIF {

    /**
     * name of the resource bundle holding the tag library messages
     */
     private static final String RESOURCE_BUNDLE=PortletTagBundle.class.getName();
    /**
     * exception containing localizable message
     */
    private TaglibExceptionImpl mException;
    /**
     * create a new exception using the system resource bundle and string 
     * parameters.
     *
     * @param key   message key from resource bundle
     * @param params  string parameters to be inserted into message
     * @param cause  exception that caused this exception
     */
    public ContainerJSPException(String key, Object[] params, Throwable cause){
        // The context class loader of the constructing thread is kept, and the bundle is resolved
        // through it when the message is read, which may be on another thread.
        mException = new TaglibExceptionImpl(RESOURCE_BUNDLE, key, params, 
            cause, Thread.currentThread().getContextClassLoader());
    }

    /*
     * create a new exception using the system resource bundle and string 
     * parameters.
     *
     * @param key   message key from resource bundle
     * @param params  string parameters to be inserted into message
     */
    public ContainerJSPException(String key, Object[] params){
        
        // A null cause makes getCause return null and printStackTrace print no "caused by"
        // section.
        this(key, params, null);
    }

    /*
     * create a new exception without parameters
     *
     * @param key   message key
     */
    public ContainerJSPException(String key){
        
        // With null params the bundle text is returned as is, without MessageFormat, so quotes and
        // braces in it are not treated as patterns.
        this(key, null);
    }

    /**
     * get localizable message associated with this exception
     *
     * @return localized message
     */
    public String getMessage(){
        // The locale is resolved each time the message is read, not when the exception is created.
        return mException.getMessage(Locale.getDefault());
    }

    /**
     * implemented for TaglibExceptionIF
     *
     * @return message localized to the given locale
     */
    public String getMessage(Locale locale){
        return mException.getMessage(locale);
    }

    /**
     * get the cause of this exception or null if not set
     *
     * @return cause of this exception
     */
    public Throwable getCause(){
        // The cause is held by the wrapped object, not by the JspException superclass, so this
        // override is what exposes it.
        return mException.getCause();
    }

    /**
     * print stack trace for this exception to system error stream
     */
    public void printStackTrace(){
        // The trace printed is the wrapped object's, created in the constructor, so its frames
        // start there rather than at the throw site.
        mException.printStackTrace(System.err);
    }

    /**
     * print stack trace for this exception to given stream
     *
     * @param ps print stream
     */
    public void printStackTrace(PrintStream ps){
        mException.printStackTrace(ps);
    }

    /**
     * print stack trace for this exception to given writer
     *
     * @param pw print writer
     */
    public void printStackTrace(PrintWriter pw){
        mException.printStackTrace(pw);
    }
}
