/*
 * Marks the CA RPC contract as the EJB local business interface.
 */
package filenet.vw.server.rpc.carpc;

import javax.ejb.Local;

@Local
public interface ICARPCLocal extends ICARPC{};
