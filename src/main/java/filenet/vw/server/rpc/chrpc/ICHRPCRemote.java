/*
 * EJB remote business view of ICHRPC, adding no methods.
 */
package filenet.vw.server.rpc.chrpc;

import javax.ejb.Remote;

@Remote
public abstract interface ICHRPCRemote extends ICHRPC
{
}
