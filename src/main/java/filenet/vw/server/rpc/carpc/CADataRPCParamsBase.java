package filenet.vw.server.rpc.carpc;

import java.io.Serializable;

/**
 * Base class for the input parameters of Case Analyzer data RPCs.
 */
public class CADataRPCParamsBase implements Serializable
{
	/**
	 * Fixed so that serialized parameter objects stay compatible between client and server.
	 */
	private static final long serialVersionUID = 416L;
	
	/**
	 *  stores the rpc name 
	 */
	protected String m_rpcName = null;
	
	/**
	 * stores the rpc command
	 */
	protected int m_rpcCommand = 0;
	
	/**
	 * stores the version number of the RPC
	 */
	protected int m_version;
	
	/**
	 * stores the event log mapped to the Event Data Store
	 */
	protected String m_EventExportStoreName = null;
       
	/**
	 * stores the pagenumber passed to the RPC
	 */
	protected int m_pageNum;
    	
	/**
	 * 
	 * Constructs the Base class for passing the input parameters to the RPC Manger
	 */
	public CADataRPCParamsBase(){        
        
    }
	
	/**
	 * The argument order differs from the field order: store name, command, RPC name, version,
	 * page. Nothing is validated. The no-arg form leaves the command at 0, the same value as
	 * RPC_NO_COMMAND_DEFINED, and the strings null.
	 */
	public CADataRPCParamsBase(String eventExportStoreName, int nRPCCommand , String strRPCName , int nVersion, int pageNo) {
       
		m_rpcName = strRPCName;
		m_rpcCommand = nRPCCommand;
		m_version = nVersion;
		m_EventExportStoreName = eventExportStoreName;
		m_pageNum = pageNo;
	}
    
	/**
	 * @return Returns the name of the rpc.
	 */
	public String getRPCName() {
		return m_rpcName;
	}
	
	/**
	 * @param rpcName
	 *            The name of the rpc to set.
	 */
	public void setRPCName(String rpcName) {
		m_rpcName = rpcName;
	}

	/**
	 * @return Returns the rpcCommand.
	 */
	public int getRPCCommand() {
		return m_rpcCommand;
	}
	/**
	 * @param rpcCommand The rpcCommand to set.
	 */
	public void setRPCCommand(int rpcCommand) {
		m_rpcCommand = rpcCommand;
	}

	/**
	 * @return Returns the version.
	 */
	public int getRPCVersion() {
		return m_version;
	}
	/**
	 * @param ver The Version to set.
	 */
	public void setRPCVersion(int ver) {
		m_version = ver;
	}
    
	/**
	 * @return Returns the Event Log Name.
	 */
	public String getEventExportStoreName() {
		return m_EventExportStoreName;
	}
	
	/**
	 * @param exportStoreName The Event Log Name to set.
	 */
	public void setEventExportStoreName(String exportStoreName) {
		m_EventExportStoreName = exportStoreName;
	}
	
	/**
	 * @return Returns the pagenumber.
	 */
	public int getPageNum() {
		return m_pageNum;
	}
	
	/**
	 * @param num The pagenumber to set.
	 */
	public void setPageNum(int num) {
		m_pageNum = num;
	}
}
