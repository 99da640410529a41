package filenet.vw.base;

import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * Access to the JVM's system settings.
 */
public class JVMSystemConstants
{
	private JVMSystemConstants()
	{
	}

	/**
	 * Reads a system property in a privileged block, so that a caller with fewer permissions can
	 * still read it. Gives null when the property is not set.
	 */
	@SuppressWarnings("removal")
	public static String GetPrivilegedSystemProperty(final String name)
	{
		return AccessController.doPrivileged(new PrivilegedAction<String>()
		{
			public String run()
			{
				return System.getProperty(name);
			}
		});
	}
}
