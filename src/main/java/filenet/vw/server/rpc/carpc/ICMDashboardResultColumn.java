package filenet.vw.server.rpc.carpc;

import java.io.Serializable;

/**
 * One column of the data that getDashboardData gives back: its name and its values, one a row.
 */
public class ICMDashboardResultColumn implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String m_name;
	private Object[] m_values;

	public ICMDashboardResultColumn(String name, Object[] values)
	{
		m_name = name;
		m_values = values;
	}

	public String getName()
	{
		return m_name;
	}

	public Object[] getValues()
	{
		return m_values;
	}
}
