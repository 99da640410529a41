package filenet.vw.toolkit.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Command-line arguments written as "/name value" (or "-name value"). A name followed by another
 * name, or by nothing, is present without a value.
 */
public class VWCommandLineArgs
{
	private final Map<String, String> m_args = new HashMap<String, String>();

	public VWCommandLineArgs(String[] args)
	{
		for (int i = 0; i < args.length; i++)
		{
			if (!isName(args[i]))
				continue;
			String name = args[i].substring(1);
			String value = (i + 1 < args.length && !isName(args[i + 1])) ? args[++i] : null;
			m_args.put(name, value);
		}
	}

	private static boolean isName(String arg)
	{
		return arg.length() > 1 && (arg.charAt(0) == '/' || arg.charAt(0) == '-');
	}

	public boolean isPresent(String name)
	{
		return m_args.containsKey(name);
	}

	/**
	 * The value written after /name, or null when there is none.
	 */
	public String getParameter(String name)
	{
		return m_args.get(name);
	}
}
