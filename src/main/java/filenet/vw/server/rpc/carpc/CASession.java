/*
 * Client session for the CA RPC interface: each public method sends the matching ICARPC method
 * name and an Object array to the inherited executeRPC, then casts the returned Object to that
 * method's result type. Slot 0 of every array is null and lines up with the RPCHeader parameter
 * that every ICARPC method takes first. Store-scoped calls put the event export store name, fixed
 * at construction, in slot 1, so the remaining arguments follow in the interface's order. Sessions
 * come only from the getInstance factories, which set the store name and version before init opens
 * the CAAPI endpoint connection.
 */
package filenet.vw.server.rpc.carpc;

import filenet.pe.ejb.client.PEServerConnInfo;
import filenet.vw.server.rpc.BaseCHASession;
import filenet.vw.server.tools.AsyncRPCParameterBase;
import filenet.vw.server.tools.AsyncRPCRecord;

public class CASession extends BaseCHASession
{
   /**
    * Set once by the constructor and never changed; it is sent as the second RPC argument by every
    * store-scoped call, such as exportDataFields and the repository lock methods.
    */
   protected String m_eventExportStoreName = null;

   //
   // public methods
   //
   public static CASession getInstance( String userName, String pw, String eventExportStoreName ) throws Exception
   {
      // Passes null for both URIs, leaving connection details to init's handling of null values.
      return new CASession( userName, pw, null, null, eventExportStoreName );   	
   }

   public static CASession getInstance( String userName, String pw, String ceuri, String peuri, String eventExportStoreName ) throws Exception
   {
      return new CASession( userName, pw, ceuri, peuri, eventExportStoreName );
   }

   //
   // private constructor. To get a CASession use the above public methods
   //
   private CASession( String userName, String pw, String ceuri, String peuri, String eventExportStoreName ) throws Exception
   {
      m_eventExportStoreName = eventExportStoreName;
      // Takes ICARPC.VERSION, the constant the server interface declares, and assigns it before
      // init runs.
      version = ICARPC.VERSION;    		
      init( userName, pw, ceuri, peuri, PEServerConnInfo.EndPointType.CAAPI );
   }
 
   public String getEventExportStoreName( )
   {
      return m_eventExportStoreName;	   
   }
   
   public String ping( )
   {
      // The array holds only the null header slot, matching ICARPC.ping's single RPCHeader
      // parameter.
      return (String) executeRPC( "ping", new Object[]{ null } );
   }
   
   public String bootstrapGCDandRepository( VWEventExportStoreInitStruct initStruct, CAServerProperties serverProperties )
   {
   	// No store name is sent here or in bootstrapGCDConfiguration; the store is described by the
   	// init struct instead.
   	return (String) executeRPC( "bootstrapGCDandRepository", new Object[]{ null, initStruct, serverProperties } );	
   }
   
   public String bootstrapGCDConfiguration( VWEventExportStoreInitStruct initStruct )
   {
      return (String) executeRPC( "bootstrapGCDConfiguration", new Object[]{ null, initStruct } );   	
   }
   
   public String bootstrapRepository( CAServerProperties serverProps )
   {
      return (String) executeRPC( "bootstrapRepository", new Object[]{ null, m_eventExportStoreName, serverProps } );   	
   }
   
   public String exportDataFields( )
   {
      return (String) executeRPC( "exportDataFields", new Object[]{ null, m_eventExportStoreName } );   	
   }
   
   public void createDataField( String uniqueName, String fieldName, int type, boolean bMeasure, int cubes, int cubeOpts, Object[] ranges )
   {
       // The int and boolean arguments are autoboxed into the Object array, in the same order as
       // the interface signature.
       executeRPC( "createDataField", new Object[]{ null, m_eventExportStoreName, uniqueName, fieldName, type, bMeasure, cubes, cubeOpts, ranges } );
   }
   
   public void deleteDataField( String uniqueName )
   {
       executeRPC( "deleteDataField", new Object[]{ null, m_eventExportStoreName, uniqueName } );      	
   }
   
   public void updateDataField( String uniqueNameOrig, String uniqueNameMod, String fieldName, int cubes, int cubeOpts )
   {
       executeRPC( "updateDataField", new Object[]{ null, m_eventExportStoreName, uniqueNameOrig, uniqueNameMod, fieldName, cubes, cubeOpts } );      	
   }

   public ExposeFieldInfo[] getDataFields( )
   {
       return (ExposeFieldInfo[]) executeRPC( "getDataFields", new Object[]{ null, m_eventExportStoreName } );   	   
   }
   
   public String deleteRepository( )
   {
      return (String) executeRPC( "deleteRepository", new Object[]{ null, m_eventExportStoreName } );      	
   }
   
   /**
    * No store name is added; the parameter object carries it, as CAasyncRPCPrameters passes it to
    * its base class.
    */
   public AsyncRPCRecord executeAsyncCommand( AsyncRPCParameterBase inputData, Object identifier )
   {
   	return (AsyncRPCRecord)executeRPC( "executeAsyncCommand", new Object[]{ null, inputData, identifier } );
   }
   
   public ICMDashboardResultColumn[] getDashboardData( CADataRPCParamsBase params )
   {
   	return (ICMDashboardResultColumn[])executeRPC( "getDashboardData", new Object[]{ null, params } );
   }
   /**
    * The status array and bundle are forwarded unchanged; the bundle fills the queueElementId
    * parameter of the interface method.
    */
   public Object[] getAsyncCommandStatus( String command, Object[]status, Object bundle )
   {
   	return (Object[])executeRPC( "getAsyncCommandStatus", new Object[]{ null, command, status, bundle } );
   }
   public void abortAsyncCommand( String command, Object[]status, Object bundle )
   {
      executeRPC( "abortAsyncCommand", new Object[]{ null, command, status, bundle } );
   }
   
   public String lockRepository( )
   {
      return (String) executeRPC( "lockRepository", new Object[]{ null, m_eventExportStoreName } );   	
   }
   
   /**
    * Unlock and renew both take the lease ID string along with the store name.
    */
   public String unlockRepository( String leaseID )
   {
   	return (String) executeRPC( "unlockRepository", new Object[]{ null, m_eventExportStoreName, leaseID } );
   }
   
   public String renewRepositoryLock( String leaseID )
   {
   	return (String) executeRPC( "renewRepositoryLock", new Object[]{ null, m_eventExportStoreName, leaseID } );
   }
   
   public String initializeRepository( )   
   {
      return (String) executeRPC( "initializeRepository", new Object[]{ null, m_eventExportStoreName } );
   }
   
   public CAConfiguration getConfiguration( )
   {
      return (CAConfiguration) executeRPC( "getConfiguration", new Object[]{ null, m_eventExportStoreName } );   	
   }
   
   public CAConfiguration getConfigurationForLocalStore( )
   {
      return (CAConfiguration) executeRPC( "getConfigurationForLocalStore", new Object[]{ null, m_eventExportStoreName } );      	
   }
   
   public void updateConfiguration( CAConfiguration caConfig )
   {
      executeRPC( "updateConfiguration", new Object[]{ null, m_eventExportStoreName, caConfig } );
   }
   
   public void setRepositoryEnable( boolean bOnOff )
   {
      executeRPC("setRepositoryEnable", new Object[]{ null, m_eventExportStoreName, bOnOff } );
   }
   
   public boolean isRepositoryEnable( )
   {
      // The result is unboxed from Boolean, so a null reply would throw NullPointerException here.
      return (Boolean)executeRPC("isRepositoryEnable", new Object[]{ null, m_eventExportStoreName } );
   }
}
