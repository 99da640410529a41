/*
 * RPC header for CA calls, built by a static factory that fills the GUID, version and local client
 * details.
 */
package filenet.vw.server.rpc.carpc;

import filenet.vw.server.rpc.BaseRPCHeader;
import filenet.vw.server.rpc.HostName;

import java.util.Locale;

public class RPCHeader extends BaseRPCHeader
{
	private static final long serialVersionUID = 1L;
	
   public static RPCHeader constructHeader( String guid, String caller_application_name, String caller_application_version, int version )
   {
      // The host name, IP and locale come from the local machine and JVM defaults at the moment of
      // the call.
      RPCHeader hdr        = new RPCHeader();
      hdr.guid             = guid; 
      hdr.clientHostName   = HostName.getLocalHostName();
      hdr.clientHostIp     = HostName.getLocalHostAddress();
      hdr.clientLocale     = Locale.getDefault();
      hdr.version       	= version;
      return hdr;
   }
}
