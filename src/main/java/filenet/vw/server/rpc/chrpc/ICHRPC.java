/*
 * Declares the Case History operations served by the PE service, the contract that CHSession calls
 * by name and PECHRPCProxy binds an EJB reference to. Every method takes an RPCHeader first,
 * followed by its own arguments; the client fills that slot with null in its argument arrays. The
 * operations cover store setup and removal, named snapshot management, case history queries that
 * return result arrays, repository enablement and configuration access.
 */
package filenet.vw.server.rpc.chrpc;

import filenet.vw.server.rpc.carpc.RPCHeader;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Remote procedure calls of the Case History service.
 */
public interface ICHRPC  {
	/**
	 * Protocol version that CHSession copies into its version field when a session is built.
	 */
	public static final int VERSION = 21008;
	public String chrpc_ping(RPCHeader parmRPCHeader, String message);
    /**
     * Returns the XLIFF translation table for a locale, region and TOS; CHSession's translation
     * support pulls its tables through this call.
     */
    public Hashtable chrpc_fetchXliffHashtable(RPCHeader parmRPCHeader, Locale locale, int regionId,
			String tosSymbolicName);
	/**
	 * The client's online flag arrives here as createStore.
	 */
	public String updateGCDandCreateStore(RPCHeader parmRPCHeader, CHStoreInitStruct initStruct, boolean createStore);
	public String updateGCDConfiguration(RPCHeader parmRPCHeader, CHStoreInitStruct initStruct);
	/**
	 * Likewise, CHSession passes its online flag into onlyEventStoreInit.
	 */
	public String initEventExportStore(RPCHeader parmRPCHeader, CHStoreInitStruct initStruct,boolean onlyEventStoreInit);
	public String removeEventExportStore(RPCHeader parmRPCHeader, CHStoreInitStruct initStruct);
	public String resetEventExportStore(RPCHeader parmRPCHeader, CHStoreInitStruct initStruct);
    public CHNamedSnapshotResult namedSnapshotCreate( RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
    public CHNamedSnapshotResult  namedSnapshotDelete( RPCHeader parmRPCHeader, CHQueryProperties queryProperties );    
    public CHNamedSnapshotResult[] namedSnapshots( RPCHeader parmRPCHeader, CHQueryProperties queryProperties);
    
	public CHCaseHistResult[] eventListFromCase(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
	public CHCaseHistResult[] taskListFromCase(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
	public CHCaseHistResult[] eventListForSpecifiedTask(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
	public CHCaseHistResult[] currentObjectForTask(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
	public CHCaseHistResult[] userDefinedProperties(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
	public CHCaseHistResult[] caseObjects(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
	public CHCaseHistResult[] snapshotDetails(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
	public CHCaseHistResult[] stepDetails(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
	public CHHistogramResult[]     caseHistogram(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );

	public CHCaseHistResult[] nextEventsForCase(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );
	public CHCaseHistResult[] snapshotsForEntities(RPCHeader parmRPCHeader, CHQueryProperties queryProperties );

	public void setRepositoryEnable(RPCHeader parmRPCHeader, String eventExportStoreName, boolean enable);	
	public boolean isRepositoryEnable(RPCHeader parmRPCHeader, String eventExportStoreName);

	/**
	 * Configuration is read and written per event export store, keyed by its name.
	 */
	public CHConfiguration getConfiguration(RPCHeader parmRPCHeader, String eventExportStoreName);
	public void setConfiguration(RPCHeader parmRPCHeader, String eventExportStoreName, CHConfiguration config);	
}
