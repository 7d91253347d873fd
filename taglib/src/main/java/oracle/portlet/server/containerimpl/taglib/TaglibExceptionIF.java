package oracle.portlet.server.containerimpl.taglib;

import java.util.Locale;

/**
 * Provides access to Localizable messages contained within the exception.
 */

public interface TaglibExceptionIF {

    /**
     * get localizable message associated with this exception
     *
     * @param locale Locale for message
     *
     * @return localized message
     */
    public String getMessage(Locale locale);
}
