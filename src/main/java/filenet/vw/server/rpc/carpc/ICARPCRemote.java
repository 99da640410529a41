/*
 * Marks the CA RPC contract as the EJB remote business interface.
 */
package filenet.vw.server.rpc.carpc;

import javax.ejb.Remote;

@Remote
public interface ICARPCRemote extends ICARPC{};
