package oracle.portlet.server.containerimpl.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.junit.Test;

/**
 * The message and stack trace rules of the localizable exception.
 */
public class TaglibExceptionImplTest {

    /**
     * name of the taglib's message bundle
     */
    private static final String BUNDLE = "oracle.portlet.server.containerimpl.taglib.resource.PortletTagBundle";

    /**
     * A missing bundle or key gives a message naming the bundle, key and params; a null bundle
     * gives the key.
     */
    @Test
    public void missingBundleOrKeyIsNamed(){
        // Locale.ROOT keeps the result independent of the machine's default locale.
        assertEquals("Missing resource bundle=no.Such name=e1 param=namespace",
            new TaglibExceptionImpl("no.Such", "e1", new Object[]{"namespace"}).getMessage(Locale.ROOT));
        // The bundle exists but key e9 does not, giving the same fallback with one param entry per
        // argument.
        assertEquals("Missing resource bundle=" + BUNDLE + " name=e9 param=a param=b",
            new TaglibExceptionImpl(BUNDLE, "e9", new Object[]{"a", "b"}).getMessage(Locale.ROOT));
        // A null bundle returns the key and ignores the arguments.
        assertEquals("e1", new TaglibExceptionImpl(null, "e1", new Object[]{"x"}).getMessage());
    }

    /**
     * Both stack trace forms print the cause after "Caused by: ".
     */
    @Test
    public void stackTracePrintsCause(){
        TaglibExceptionImpl ex = new TaglibExceptionImpl(BUNDLE, "e2", null,
            new IllegalStateException("root"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on because the PrintStream overload does not flush on its own.
        ex.printStackTrace(new PrintStream(bytes, true));
        assertTrue(bytes.toString().contains("Caused by: java.lang.IllegalStateException: root"));
        StringWriter chars = new StringWriter();
        // The writer has no autoflush; its text appears only because printStackTrace flushes the
        // writer.
        ex.printStackTrace(new PrintWriter(chars));
        assertTrue(chars.toString().contains("Caused by: java.lang.IllegalStateException: root"));
    }
}
