/*
 * Contract for the CA RPC service, with one method per operation that CASession invokes by name.
 * Every method takes an RPCHeader first, and most take the event export store name second. The
 * Local and Remote subinterfaces expose this one set of methods as EJB views.
 */
package filenet.vw.server.rpc.carpc;

import filenet.vw.server.tools.AsyncRPCParameterBase;
import filenet.vw.server.tools.AsyncRPCRecord;

public interface ICARPC 
{
	/**
	 * CASession copies this value into its session version.
	 */
	public static final int VERSION = 21008;
	
   /**
    * ping takes no arguments beyond the header.
    */
   public String ping( RPCHeader header );
   public String bootstrapGCDandRepository( RPCHeader header, VWEventExportStoreInitStruct eventExportStoreData, CAServerProperties serverProperties );
   public String bootstrapGCDConfiguration( RPCHeader header, VWEventExportStoreInitStruct eventExportStoreData );
   public String bootstrapRepository( RPCHeader header, String sEventExportStoreName, CAServerProperties serverProperties );
   public String exportDataFields( RPCHeader header, String eventExportStoreName );
   public ExposeFieldInfo[] getDataFields( RPCHeader header, String eventExportStoreName );   
   public void createDataField( RPCHeader header, String eventExportStoreName, String uniqueName, String fieldName, int type, boolean bMeasure, int cubes, int cubeOpts, Object[] ranges );
   public void deleteDataField( RPCHeader header, String eventExportStoreName, String uniqueName );   
   public void updateDataField( RPCHeader header, String eventExportStoreName, String uniqueNameOrig, String uniqueNameMod, String fieldName, int cubes, int cubeOpts );
   public String deleteRepository( RPCHeader header, String eventExportStoreName );
   /**
    * queueElementId identifies the queued request; CASession passes its identifier argument here.
    */
   public AsyncRPCRecord executeAsyncCommand( RPCHeader header, AsyncRPCParameterBase rpcData, Object queueElementId );
   /**
    * Status and abort name the RPC and pass back the caller's status array along with the queue
    * element.
    */
   public Object[] getAsyncCommandStatus( RPCHeader header, String RPC_name, Object[] status, Object queueElementId );
   public void abortAsyncCommand( RPCHeader header, String RPC_name, Object[] status, Object queueElementId );
   /**
    * Lock returns a String, and unlock and renew take a leaseID string for the same store.
    */
   public String lockRepository( RPCHeader header, String eventExportStoreName );      
   public String unlockRepository( RPCHeader header, String eventExportStoreName, String leaseID );
   public String renewRepositoryLock( RPCHeader header, String eventExportStoreName, String leaseID );
   public String initializeRepository( RPCHeader header, String eventExportStoreName );   
   public CAConfiguration getConfiguration( RPCHeader header, String eventExportStoreName );
   public CAConfiguration getConfigurationForLocalStore( RPCHeader header, String eventExportStoreName );
   public void updateConfiguration( RPCHeader header, String eventExportStoreName, CAConfiguration caConfig );
   public void setRepositoryEnable( RPCHeader header, String eventExportStoreName, boolean bOnOff );
   public boolean isRepositoryEnable( RPCHeader header, String eventExportStoreName );
   /**
    * Dashboard queries take a params object and no separate store name.
    */
   public ICMDashboardResultColumn[] getDashboardData( RPCHeader header, CADataRPCParamsBase rpcData );
}
