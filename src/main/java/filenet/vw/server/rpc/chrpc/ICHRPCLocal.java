/*
 * EJB local business view of ICHRPC, adding no methods.
 */
package filenet.vw.server.rpc.chrpc;

import javax.ejb.Local;

@Local
public abstract interface ICHRPCLocal extends ICHRPC
{
}
