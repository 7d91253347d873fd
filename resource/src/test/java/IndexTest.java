import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs _index as its command line does, on a folder made for the test.
 */
public class IndexTest
{
    /**
     * the deployment folder listed
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /**
     * Only .properties files not starting with the case-sensitive "_default" are printed.
     */
    @Test
    public void printsAcceptedPropertiesFiles() throws Exception
    {
        for (String name : new String[] {"news.properties", "sports.properties", "_default.properties",
            "_default_fr.properties", "_Default.properties", "notes.txt"})
        {
            mFolder.newFile(name);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Output is captured from System.out, which is restored in finally even if main throws.
        System.setOut(new PrintStream(out, true));
        try
        {
            _index.main(new String[] {mFolder.getRoot().getPath()});
        }
        finally
        {
            System.setOut(stdout);
        }
        // println ends lines with the platform separator, so the expectation uses it too.
        String nl = System.lineSeparator();
        // "_Default.properties" is kept because the check is case-sensitive, and notes.txt is left
        // out as not .properties.
        assertEquals("_Default.properties" + nl + "news.properties" + nl + "sports.properties" + nl,
            out.toString());
    }
}
