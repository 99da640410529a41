package filenet.pe.ejb.client;

import javax.security.auth.Subject;

/**
 * The client's view of the server's RPC service: RPCs are called by name.
 */
public interface IClientPERPC
{
	/**
	 * The Subject (and its user and password) that later RPCs run as.
	 */
	public void setSecurityContext(Subject subject, String user, String pw);

	/**
	 * Calls the server's method rpcName with params, and gives its result.
	 */
	public Object invokeRPC(String rpcName, Object[] params) throws Exception;
}
