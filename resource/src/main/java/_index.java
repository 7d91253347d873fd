import java.io.File;
import java.util.Arrays;

/**
 * The index of a deployment folder: lists the folder's .properties files, leaving out the
 * "_default" ones, through its PropertiesFileFilter.
 * <pre>
 * java -cp resource/target/classes _index DIR
 * </pre>
 */
public final class _index
{
	/**
	 * the folder this index lists
	 */
	private final File mDir;

    /**
     * Creates the index of the given folder.
     *
     * @param dir folder to list
     */
    public _index(File dir)
    {
    	mDir = dir;
    }

    /**
     * Returns the names of the folder's .properties files that the filter accepts, sorted, or
     * null when the folder cannot be read.
     *
     * @return accepted file names
     */
    public String[] list()
    {
        // File.list returns null when the folder cannot be read or is not a folder, and list
        // passes that null on.
        String[] names = mDir.list(new PropertiesFileFilter(this));
        if (names != null)
        {
            // The sort is by char value, so '_' (below lowercase letters) puts
            // "_Default.properties" before "news.properties".
            Arrays.sort(names);
        }
        return names;
    }

    /**
     * Prints the accepted names of the folder named by the only argument, one a line.
     *
     * @param args the folder to list
     */
    public static void main(String[] args)
    {
        // A wrong argument count and an unreadable folder both end in the usage text and exit
        // status 1.
        String[] names = (args.length == 1) ? new _index(new File(args[0])).list() : null;
        if (names == null)
        {
            System.err.println("usage: java _index DIR (DIR a readable folder)");
            System.exit(1);
        }
        for (String name : names)
        {
            System.out.println(name);
        }
    }
}
