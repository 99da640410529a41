package filenet.pe.ejb.client;

import filenet.vw.server.rpc.carpc.PECARPCProxy;
import filenet.vw.server.rpc.chrpc.PECHRPCProxy;

import javax.security.auth.Subject;

/**
 * Gives the RPC proxy for a connection's kind of service.
 */
public class PEEJBServiceHelper
{
	private final PEServerConnInfo m_info;

	private PEEJBServiceHelper(PEServerConnInfo info)
	{
		m_info = info;
	}

	public static PEEJBServiceHelper getInstance(PEServerConnInfo info)
	{
		return new PEEJBServiceHelper(info);
	}

	/**
	 * A proxy whose bean is looked up as subj: PECHRPCProxy for CHAPI, PECARPCProxy for CAAPI.
	 */
	public IClientPERPC getPERPC(boolean refresh, Subject subj)
	{
		if (m_info.getEndPointType() == PEServerConnInfo.EndPointType.CHAPI)
			return new PECHRPCProxy(m_info, refresh, subj);
		return new PECARPCProxy(m_info, refresh, subj);
	}
}
