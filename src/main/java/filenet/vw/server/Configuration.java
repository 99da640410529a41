package filenet.vw.server;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the bootstrap settings: a properties file given by name, or else the one that ships as
 * the resource bootstrap.properties beside this class.
 */
public class Configuration
{
	public static final String CE_URI = "filenet.pe.bootstrap.ceuri";

	private Configuration()
	{
	}

	/**
	 * The CE URI of the settings, or null when it isn't set.
	 */
	public static String GetCEURI(String fileName, Properties defaults) throws Exception
	{
		return GetProperty(fileName, defaults, CE_URI);
	}

	/**
	 * The setting's value, else the one in defaults (which may be null), else null.
	 * 
	 * @param fileName the settings file; null reads the shipped settings
	 */
	public static String GetProperty(String fileName, Properties defaults, String key)
			throws Exception
	{
		Properties props = new Properties(defaults);
		try (InputStream in = (fileName == null)
				? Configuration.class.getResourceAsStream("bootstrap.properties")
				: new FileInputStream(fileName))
		{
			if (in != null)
				props.load(in);
		}
		return props.getProperty(key);
	}
}
