package filenet.vw.base;

import java.util.Locale;

/**
 * Per-thread information about the calling user, such as the client's locale.
 */
public class UserContextInfo
{
	private static final ThreadLocal<UserContextInfo> current = ThreadLocal
			.withInitial(UserContextInfo::new);

	private Locale m_locale = null;

	/**
	 * The calling thread's instance.
	 */
	public static UserContextInfo get()
	{
		return current.get();
	}

	public void setLocale(Locale locale)
	{
		m_locale = locale;
	}
}
