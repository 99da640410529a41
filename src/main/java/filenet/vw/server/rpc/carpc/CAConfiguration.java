package filenet.vw.server.rpc.carpc;

import java.io.Serializable;

/**
 * A helper class to hold the configuration data such as processing schedule, CA properties, Region ids.
 * 
 */
public class CAConfiguration implements Serializable
{
    /**
     * Fixed so that serialized instances stay readable. Changing it breaks deserialization of
     * existing data.
     */
    private static final long serialVersionUID = 7425L;

    // The CA server properties.
    private CAServerProperties caProperties = null;

    // Cube processing Schedule definition.
    private String cubeProcessingSchedule = null;

    // Prune events Schedule definition.
    private String pruneEventsSchedule = null;

    // List of threshold partitions that are recommended for active use.
    private CAPEPartition[] partition = null;
    
    private PEEventLog[] eventLogs = null;
    
    /**
     * Neither constructor sets this flag. It stays false until setCAPEPartitionEnabled is called.
     */
    private boolean m_CAPEPartitionEnable = false;
    

    /**
     * Constructs an instance of this object.
     * 
     * @param properties CA custom server properties.
     * @param schedule Cube processing schedule definition.
     * @param delSchedule Event purging schedule definition.
     */
    public CAConfiguration(CAServerProperties properties, String schedule, String delSchedule)
    {
        // This form leaves both the partitions and the event logs null, so callers of the getters
        // must handle null.
        this(properties, schedule, delSchedule, null, null);
    }

    /**
     * Constructs an instance of this object.
     * 
     * @param properties CA custom server properties.
     * @param schedule Cube processing schedule definition.
     * @param delSchedule Event purging schedule definition.
     * @param selectedCAPEPartition List of threshold partitions that are recommended for active use.
     * @param eventLogs PE event logs.
     */
    public CAConfiguration(CAServerProperties properties, String schedule, String delSchedule,
            CAPEPartition[] selectedCAPEPartition, PEEventLog[] eventLogs)
    {
        caProperties = properties;
        cubeProcessingSchedule = schedule;
        pruneEventsSchedule = delSchedule;
        // The arrays are stored by reference, not copied. Later changes to the caller's array are
        // visible here.
        partition = selectedCAPEPartition;
        this.eventLogs = eventLogs;
    }
    
    /**
     * Returns the list of active PE event logs.
     * 
     * @return PE event logs.
     */
    public PEEventLog[] getPEEventLogs()
    {
        // Returns the stored array itself, which may be null.
        return eventLogs;
    }
    
    
    
    public boolean isCAPEPartitionEnable() {
		return m_CAPEPartitionEnable;
	}

	public void setCAPEPartitionEnabled(boolean caPEPartitionEnabled) {
		m_CAPEPartitionEnable = caPEPartitionEnabled;
	}
	
	/**
	 * Replaces the same array that getPEEventLogPartitions returns. The partition-enabled flag is
	 * not touched.
	 */
	public void setPEEventLogPartitions(CAPEPartition[] selectedCAPEPartition) {
		partition = selectedCAPEPartition;
	}

    /**
     * Returns the CA custom server properties.
     * 
     * @return CA custom server properties.
     */
    public CAServerProperties getCAProperties()
    {
        return caProperties;
    }

    /**
     * Set the CA custom server properties.
     * 
     * @param props CA custom server properties.
     */
    public void setCAProperties(CAServerProperties props)
    {
        caProperties = props;
    }

    /**
     * Returns the cube processing schedule definition.
     * 
     * @return Cube processing schedule definition.
     */
    public String getCubeProcessingSchedule()
    {
        return cubeProcessingSchedule;
    }

    /**
     * Set the cube processing schedule definition.
     * 
     * @param schedule Cube processing schedule definition.
     */
    public void setCubeProcessingSchedule(String schedule)
    {
        cubeProcessingSchedule = schedule;
    }

    /**
     * Returns the event purging schedule definition.
     * 
     * @return Event purging schedule definition.
     */
    public String getPruneEventsSchedule()
    {
        return pruneEventsSchedule;
    }

    /**
     * Set the prune events schedule definition.
     * 
     * @param schedule Prune events schedule definition.
     */
    public void setPruneEventsSchedule(String schedule)
    {
        pruneEventsSchedule = schedule;
    }

    /**
     * Returns the threshold partitions that are recommended for active use.
     * 
     * @return Threshold partitions that are recommended for active use.
     */
    public CAPEPartition[] getPEEventLogPartitions()
    {
        return partition;
    }
}
