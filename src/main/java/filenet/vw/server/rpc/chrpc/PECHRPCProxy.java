/*
 * EJB proxy that carries Case History calls to the PE service. The three-argument constructor
 * looks up an ICHRPC reference at once and stores it both here and in the base class's shared
 * ejbRef. ejbInvoke then hands each call to the base class's normal parameter marshalling. Lookup
 * failures are logged at finest level and rethrown as a VWException built from
 * VWException.getRealCause of the error.
 */
package filenet.vw.server.rpc.chrpc;

import filenet.pe.ejb.client.PERPCProxyBase;
import filenet.pe.ejb.client.PEServerConnInfo;
import filenet.vw.api.VWException;

import javax.security.auth.Subject;

/**
 * PECHRPCProxy Class - EJB proxy for the CHRPC calls to the PE Service.
 */
public class PECHRPCProxy extends PERPCProxyBase {
	public PECHRPCProxy(PEServerConnInfo peServerInfo) {
		super(peServerInfo);
	}

	public PECHRPCProxy(PEServerConnInfo peServerInfo, boolean refresh,
			Subject aSubj) {
		super(peServerInfo);

		getInstanceViaEJB(peServerInfo, refresh, aSubj);
	}

	public Object ejbInvoke(String rpcName, Object[] params) throws Exception {
		// CHRPC uses the normal marshalling of the parameters.
		return super.ejbInvokeNormal(rpcName, params);
	}

	ICHRPC ejbCHRef = null;

	public void getInstanceViaEJB(PEServerConnInfo peServerInfo,
			boolean refresh, Subject aSubj) throws VWException {
		String method = "getInstanceViaEJB";

		try {
			ejbCHRef = (ICHRPC) PERPCProxyBase.getEJBRef(aSubj, peServerInfo,
					refresh, ICHRPC.class);

			ejbRef = ejbCHRef;
		} catch (Throwable t) {
			if (rpcLogger.isFinest()) {
				rpcLogger.throwing(m_className, method, t);
			}

			throw new VWException(VWException.getRealCause(t));
		}
	}
}
