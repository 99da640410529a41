package filenet.vw.server.rpc;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The name and address of this machine, as sent in the RPC header.
 */
public class HostName
{
	private HostName()
	{
	}

	public static String getLocalHostName()
	{
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			return InetAddress.getLoopbackAddress().getHostName();
		}
	}

	public static String getLocalHostAddress()
	{
		try
		{
			return InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException e)
		{
			return InetAddress.getLoopbackAddress().getHostAddress();
		}
	}
}
