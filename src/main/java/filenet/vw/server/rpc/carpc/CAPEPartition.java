package filenet.vw.server.rpc.carpc;

import java.io.Serializable;
import java.util.Date;

/**
 * A helper class which represents the active PE event log table partition.
 * 
 */
public class CAPEPartition implements Serializable, Comparable {
	/**
	 * A Region id.
	 */
	private int m_nRegionId;

	/**
	 * Date from which this table partition will be used for active logging.
	 */
	private Date m_activeDate;

	/**
	 * Event Log name
	 */
	private String m_sEventLog;

	/**
	 * Hashcode
	 */
	public int hashCode = 0;

	/**
	 * Constructs an instance of this object.
	 * 
	 * @param nRegionId The Region Id.
	 * @param sEventLog The PE Dedicated event log.
	 */
	public CAPEPartition(int nRegionId, String sEventLog) {
		// The active date is left null. In compareTo, a null date sorts after any set date.
		this(nRegionId, sEventLog, null);
	}

	/**
	 * Constructs an instance of this object.
	 * 
	 * @param nRegionId The Region Id.
	 * @param sEventLog The PE Dedicated event log.
	 * @param activeDate The date from which this table partition will be used for active logging.
	 */
	public CAPEPartition(int nRegionId, String sEventLog, Date activeDate) {
		m_nRegionId = nRegionId;
		m_sEventLog = sEventLog;
		m_activeDate = activeDate;
	}

	/**
	 * Returns the region id for the partition.
	 * 
	 * @return The region id for the partition.
	 */
	public int getRegionId() {
		return m_nRegionId;
	}

	/**
	 * Returns the PE Dedicated event log associated with the partition.
	 * 
	 * @return The PE Dedicated event log.
	 */
	public String getEventLog() {
		return m_sEventLog;
	}

	/**
	 * Returns the date from which the partition should be used for active logging.
	 * 
	 * @return Date from which the partition should be used for active logging.
	 */
	public Date getActiveDate() {
		return m_activeDate;
	}

	/**
	 * Sets the region id for the partition.
	 * 
	 * @param regionId The region id for the partition.
	 */
	public void setRegionId(int regionId) {
		m_nRegionId = regionId;
	}

	/**
	 * Sets the PE Dedicated event log associated with the partition.
	 * 
	 * @param eventLog The PE Dedicated event log.
	 */
	public void setEventLog(String eventLog) {
		m_sEventLog = eventLog;
	}

	/**
	 * Sets the date from which the partition should be used for active logging.
	 * 
	 * @param activeDate Date from which the partition should be used for active logging.
	 */
	public void getActiveDate(Date activeDate) {
		m_activeDate = activeDate;
	}

	/**
	 * Compares this CAPEPartition object that other this object. The criteria for the comparison is as follows: <p>
	 * <ol>
	 * <li><b>Region Id</b>: 
	 * <b>Event Log name</b>
	 * <b>Date</b>
	 * </ol>
	 * 
	 * @param o The other CAPEPartition object that this object will be compared to.
	 * 
	 * @return Returns an int that is greater than zero if this object is larger, equal to zero if they are equal, or less than zero if this object is smaller.
	 */
	public int compareTo(Object o) {
		// case 1: type comparision
		if (!(o instanceof CAPEPartition))
			return 1;

		// Any argument that is not a CAPEPartition, including null, made this object compare
		// greater (1) above.
		CAPEPartition p = (CAPEPartition) o;

		// case 2: compare the id
		int result = getRegionId() - p.getRegionId();
		// The order is region id, then event log, then active date. A null log sorts after a
		// non-null one. For example, regions 3 and 5 give -2.
		if (result == 0) {
			// case 3: event log, then date
			if (getEventLog() == null)
				result = (p.getEventLog() == null) ? 0 : 1;
			else if (p.getEventLog() == null)
				result = (getEventLog() == null) ? 0 : -1;
			else
				result = getEventLog().compareTo(p.getEventLog());
			if (result == 0) {
				// A null date sorts after a non-null date, and two nulls are equal.
				if (getActiveDate() == null) {
					result = (p.getActiveDate() == null) ? 0 : 1;
				}

				else if (p.getActiveDate() == null)
					result = (getActiveDate() == null) ? 0 : -1;

				else
					result = getActiveDate().compareTo(p.getActiveDate());
			}
		}

		return result;
	}

	/**
	 * Method to return the Hashcode
	 */
	@Override
	public int hashCode() {
		// The hash is cached in the public hashCode field on the first call. Setter changes made
		// after that are not reflected. Because 0 means "not computed", a hash that evaluates to 0
		// is recomputed on each call.
		int m = 255;

		// computed once and cached in the hashCode field
		if (hashCode == 0) {
			int c = 133;

			// Int arithmetic wraps silently. For example, region 2 with a null date and a null log
			// gives 33917, then 8648835, then 2205452925, which wraps to -2089514371.
			c = m * c + getRegionId();
			c = m * c + ((getActiveDate() == null) ? 0 : getActiveDate().hashCode());
			c = m * c + ((getEventLog() == null) ? 0 : getEventLog().hashCode());

			hashCode = c;
		}

		return hashCode;
	}
}
