/*
 * Serializable value holding an event log's name, region and connection point name, set once by
 * the constructor and exposed through getters only.
 */
package filenet.vw.server.rpc.carpc;

import java.io.Serializable;

public class PEEventLog implements Serializable 
{
	private String m_name = null;
	private int m_region;
	private String m_connectionPointName = null;
	
	public PEEventLog ( String name, int region, String connectionPointName) {
		m_name = name;
		m_region = region;
		m_connectionPointName = connectionPointName;
	}
	
	public String getName( ) {
		return m_name;
	}
	
	public int getRegion ( ) {
		return m_region;
	}
	
	public String getConnectionPointName ( ) {
	    return m_connectionPointName;
	}
	
	static public String _get_FILE_DATE ( ) { return "$Date:   15 May 2008 17:04:30  $"; }
	static public String _get_FILE_AUTHOR ( ) { return "$Author:   devuser  $"; }
	static public String _get_FILE_REVISION ( ) { return "$Revision:   1.1  $"; }
}
