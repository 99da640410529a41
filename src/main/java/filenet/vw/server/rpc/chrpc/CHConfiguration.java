package filenet.vw.server.rpc.chrpc;

import java.io.Serializable;
import java.util.Properties;

/**
 * CHConfiguration.java -- This java program holds the getter/setter
 * methods used to update the configuration and properties used by CH.
 */
public class CHConfiguration implements Serializable
{
	private static final long serialVersionUID = 7425L;

	/**
	 * These key strings select the entries read and written in the Properties object. Renaming one
	 * makes the getters miss values stored under the old key.
	 */
	public static final String HEARTBEAT_INTERVAL = "history.heartbeat.interval";
	public static final String OS_DB_TRAN_TIMEOUT = "history.os.db.tran.timeout";

	private Properties m_properties = null;

	/**
	 * Keeps the caller's Properties object rather than a copy. A null argument makes every
	 * accessor throw NullPointerException.
	 */
	public CHConfiguration( Properties p )
	{
		m_properties = p;
	}

	/**
	 * getHeartbeatInterval - Returns the heart beat interval
	 * 
	 * @return a string containing the heart beat interval value
	 */
	public String getHeartbeatInterval()
	{
		// Returns null when the key is absent. The value is returned as raw text with no parsing
		// into a number.
		return m_properties.getProperty(HEARTBEAT_INTERVAL);
	}// getHeartbeatInterval

	/**
	 * getObjectStoreTransactionTimeout - Returns the commit transaction function's
	 * number of seconds between retries of the objectstore database transaction
	 * when retrying for a lock.
	 * 
	 * @return a string containing the objectstore transaction timeout value
	 */
	public String getObjectStoreTransactionTimeout()
	{
		return m_properties.getProperty(OS_DB_TRAN_TIMEOUT);
	}// getObjectStoreTransactionTimeout

	/**
	 * Returns the properties object.
	 * 
	 * @return the properties
	 */
	public Properties getProperties()
	{
		// Returns the same Properties object, so changes made through it also change what the
		// getters return.
		return m_properties;
	}

	/**
	 * setHeartbeatInterval - Sets the heartbeat interval in the properties object.
	 * 
	 * @param value - the value of the heart beat interval
	 *            
	 */
	public void setHeartbeatInterval(String value)
	{
		m_properties.setProperty(HEARTBEAT_INTERVAL, value);
	}// setHeartbeatInterval

	/**
	 * setObjectstoreDatabaseTranTimeout - Sets the objectstore database transaction
	 * timeout in the properties object.
	 * 
	 * @param value - the value of the retry seconds for retry a lock 
	 *            
	 */
	public void setObjectstoreDatabaseTranTimeout(String value)
	{
		m_properties.setProperty(OS_DB_TRAN_TIMEOUT, value);
	}// setObjectstoreDatabaseTranTimeout

}// CHConfiguration
