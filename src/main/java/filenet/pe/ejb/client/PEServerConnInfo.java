package filenet.pe.ejb.client;

/**
 * Where a session's PE server is: the PE URI that the bean is looked up at, the CE URI, and the
 * kind of service (endpoint) that is called.
 */
public class PEServerConnInfo
{
	public enum EndPointType
	{
		CHAPI, CAAPI
	}

	private final String m_peURI;
	private final String m_ceURI;
	private final EndPointType m_type;

	private PEServerConnInfo(String peuri, String ceuri, EndPointType type)
	{
		m_peURI = peuri;
		m_ceURI = ceuri;
		m_type = type;
	}

	public static PEServerConnInfo getInstanceForOther(String peuri, String ceuri,
			EndPointType type)
	{
		return new PEServerConnInfo(peuri, ceuri, type);
	}

	public String getPEURI()
	{
		return m_peURI;
	}

	public EndPointType getEndPointType()
	{
		return m_type;
	}

	/**
	 * The tenant of the connection; these connections serve a single tenant, so there is none.
	 */
	public String getTenantId()
	{
		return null;
	}

	public String toString()
	{
		return "[peuri]=" + m_peURI + "[ceuri]=" + m_ceURI + "[type]=" + m_type;
	}
}
