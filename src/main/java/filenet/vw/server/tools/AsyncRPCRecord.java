package filenet.vw.server.tools;

import java.io.Serializable;

/**
 * What the server tells about a queued asynchronous command: its id, its RPC name and its state.
 */
public class AsyncRPCRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final Object m_id;
	private final String m_rpcName;
	private final String m_state;

	public AsyncRPCRecord(Object id, String rpcName, String state)
	{
		m_id = id;
		m_rpcName = rpcName;
		m_state = state;
	}

	public Object getId()
	{
		return m_id;
	}

	public String getRPCName()
	{
		return m_rpcName;
	}

	public String getState()
	{
		return m_state;
	}
}
