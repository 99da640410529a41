package filenet.vw.server.tools;

import java.io.Serializable;

/**
 * The parameters of an RPC that the server queues and runs as an asynchronous command.
 */
public class AsyncRPCParameterBase implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String m_rpcName;
	protected int m_rpcVersion;
	protected String m_eventExportStoreName;
	protected Object m_parameters;

	/**
	 * @param parameters further parameters of the command, or null
	 */
	public AsyncRPCParameterBase(String rpcName, int rpcVersion, String eventExportStoreName,
			Object parameters)
	{
		m_rpcName = rpcName;
		m_rpcVersion = rpcVersion;
		m_eventExportStoreName = eventExportStoreName;
		m_parameters = parameters;
	}

	public String getRPCName()
	{
		return m_rpcName;
	}

	public int getRPCVersion()
	{
		return m_rpcVersion;
	}

	public String getEventExportStoreName()
	{
		return m_eventExportStoreName;
	}

	public Object getParameters()
	{
		return m_parameters;
	}
}
