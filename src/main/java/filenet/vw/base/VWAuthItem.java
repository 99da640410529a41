package filenet.vw.base;

/**
 * What a credential token holds: a user name and its password.
 */
public class VWAuthItem
{
	private final String m_userName;
	private final String m_password;

	public VWAuthItem(String userName, String password)
	{
		m_userName = userName;
		m_password = password;
	}

	public String getPassword()
	{
		return m_password;
	}
}
