import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter implementation that accepts only .properties files whose names
 * do not start with "_default".
 */
public final class PropertiesFileFilter implements FilenameFilter
{
	final _index owner;

    public boolean accept(File dir, String name)
    {
        // Null names are rejected before any string test; the "_default" check is case-sensitive,
        // so "_Default.properties" still passes.
        if ((name != null) && (name.endsWith(".properties")) &&
            (!name.startsWith("_default")))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public PropertiesFileFilter(_index index) 
    {
    	this.owner = index;
    }
}
