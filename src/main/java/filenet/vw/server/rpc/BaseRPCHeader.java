package filenet.vw.server.rpc;

import java.io.Serializable;
import java.util.Locale;

/**
 * What every RPC tells the server about its caller: the session's peer id, the client host and
 * locale, the RPC version and the tenant.
 */
public class BaseRPCHeader implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String guid;
	public String clientHostName;
	public String clientHostIp;
	public Locale clientLocale;
	public int version;
	public String tenantId;
}
