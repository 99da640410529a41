package filenet.vw.server.rpc.chrpc;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * CHHistogramResult.java -- This Java program holds the getter/setter methods for returned Histogram rows.
 * The CaseHistoryEngine inserts a filled CHHistogramResult object in a collection class.
 */

public class CHHistogramResult implements Serializable
{
	private static final long serialVersionUID = 7424L;

	/**
	 * Every new histogram starts with exactly this many bins, numbered 0 to 99.
	 */
	private final int m_MAX_BINS = 100;

	// Fields
	private String m_name = null;
	private String m_status = null;
	private Timestamp m_end_time;
	private Timestamp m_first_event_time = null;
	private Timestamp m_last_modified_time = null;
	private int m_num_inuse = 0;
	/**
	 * Stays 0 until setCH_BIN_WIDTH is called.
	 */
	private int m_bin_width = 0;
	/**
	 * Allocated when the field is initialized, which happens before the constructor body runs. So
	 * the array already has m_MAX_BINS slots when initializeBins is called.
	 */
	private int [] m_bins = new int [m_MAX_BINS];

	/**
	 * Constructor.
	 */
	public CHHistogramResult()
	{
		super();
		// Passes the array and its length together. The size must not exceed the array length.
		initializeBins( m_bins, m_MAX_BINS );
	}


	/**
	* initializeBins - Initializes entire array to zeros.
	*/	
	private void initializeBins( int [] bins, int size )
	{
		// Writes zero into the first size slots. A size larger than bins.length throws
		// ArrayIndexOutOfBoundsException.
		for( int counter=0; counter < size; counter++ )
		{
			bins[counter] = 0x00000000;
		}
	}


	/**
	 * getCH_NAME - Returns the name of the Event Export Store.
	 * 
	 * @return m_name
	 */
	public String getCH_NAME()
	{
		return m_name;
	}


	/**
	 * getCH_STATUS - Returns the status of the attribute .
	 * 
	 * @return m_status
	 */
	public String getCH_STATUS()
	{
		return m_status;
	}

	
	/**
	 * getCH_END_TIME - Returns the end time.
	 * 
	 * @return m_end_time
	 */
	public Timestamp getCH_END_TIME()
	{
		return m_end_time;
	}

	
	/**
	 * getCH_NUM_INUSE - Returns the number of rows with this status
	 * 
	 * @return m_num_inuse
	 */
	public int getCH_NUM_INUSE()
	{
		return m_num_inuse;
	}


	/**
	 * getCH_FIRST_EVENT_TIME - Returns the first event time in the EES
	 * 
	 * @return m_first_event_time
	 */
	public Timestamp getCH_FIRST_EVENT_TIME()
	{
		return m_first_event_time;
	}


	/**
	 * getCH_LAST_MODIFIED_TIME - Returns the last modified time in the EES
	 * 
	 * @return m_last_modified_time
	 */
	public Timestamp getCH_LAST_MODIFIED_TIME()
	{
		return m_last_modified_time;
	}


	/**
	 * getCH_BIN_WIDTH - Returns the bin width.
	 * 
	 * @return m_bin_width
	 */
	public int getCH_BIN_WIDTH()
	{
		return m_bin_width;
	}

	
	/**
	 * getCH_BIN_ALL - Returns the bins array
	 * 
	 * @return m_bins[]
	 */
	public int [] getCH_BIN_ALL()
	{
		// Returns the live array, not a copy, so callers can change the stored counts in place.
		return m_bins;
	}

	
	/**
	 * setCH_NAME - Method to save the name.
	 * 
	 * @param name indicates the name of the Event Export Store Name.
	 */
	public void setCH_NAME( String name )
	{
		m_name = name;
	}


	/**
	 * setCH_STATUS - Method that stores the status.
	 * 
	 * @param status indicates the status of the Event Export Store.
	 */
	public void setCH_STATUS( String status )
	{
		m_status = status;
	}


	/**
	 * setCH_END_TIME - Method to set the end time.
	 * 
	 * @param end_time indicates the end time when EnumerateHistogram started.
	 */
	public void setCH_END_TIME( Timestamp end_time )
	{
		m_end_time = end_time;
	}


	/**
	 * setCH_NUM_INUSE - Method to save the number of rows.
	 * 
	 * @param inuse indicates the number of rows in the specified status.
	 */
	public void setCH_NUM_INUSE( int inuse )
	{
		m_num_inuse = inuse;
	}


	/**
	 * setCH_FIRST_EVENT_TIME - Method to save the first event time in the EES.
	 * 
	 * @param eventTime indicates the first event time in the EES.
	 */
	public void setCH_FIRST_EVENT_TIME( Timestamp eventTime )
	{
		m_first_event_time = eventTime;
	}


	/**
	 * setCH_LAST_MODIFIED_TIME - Method to save the last modified time in the EES.
	 * 
	 * @param eventTime indicates the last modified time of the EES.
	 */
	public void setCH_LAST_MODIFIED_TIME( Timestamp eventTime )
	{
		m_last_modified_time = eventTime;
	}


	/**
	 * setCH_BIN_WIDTH - Method to save the bin width.
	 * 
	 * @param width indicates the bin width.
	 */
	public void setCH_BIN_WIDTH( int width )
	{
		m_bin_width = width;
	}


	/**
	 * setCH_BIN_ALL - Method to set the number of events in the bins
	 * 
	 * @param bins each value indicates the number of events for that bin.
	 */
	public void setCH_BIN_ALL( int [] bins )
	{
		// Replaces the array with the caller's reference. Its length is not checked against
		// m_MAX_BINS, and null is accepted.
		m_bins = bins;
	}
	
}// CHHistogramResult
