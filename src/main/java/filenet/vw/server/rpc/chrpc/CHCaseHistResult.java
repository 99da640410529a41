package filenet.vw.server.rpc.chrpc;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * CHCaseHistResult.java -- This Java program holds the getter/setter methods
 * for returned CaseHistory rows. The CaseHistoryEngine inserts a filled
 * CHCaseHistResult object in a collection class. Any number of objects can be
 * associate with one snapshot. The pertinent columns include: m_id and
 * m_name.
 */

public class CHCaseHistResult implements Serializable {
	/**
	 * Kept fixed so serialized instances stay readable across builds. Change it only when the
	 * field layout changes in a way older readers cannot handle.
	 */
	private static final long serialVersionUID = 7424L;
	// Fields
	private String m_content = null;
	private String m_id = null;
	private String m_type = null;
	private String m_status = null;
	private String m_entity_id = null;
	private String m_reference_id = null;
	private String m_name = null;
	private String m_user_name = null;
	private Timestamp m_start_time = null;
	private Timestamp m_end_time = null;
	private Timestamp m_event_time = null;
	/**
	 * Stays 0 until setCH_SEQ is called, so 0 cannot be told apart from an unset sequence.
	 */
	private long m_seq = 0;
	/**
	 * Has no initializer, so getProperties returns null until setProperties is called.
	 */
	private CHContent[] m_properties;

	// Short term tokens
	private boolean m_more_data; // true when more data exists
	/**
	 * Null until setPagingToken is called. Null is also accepted as a value to store.
	 */
	private String m_paging_token = null; // token to return by chrpcmthd func
	/**
	 * Only ever moves from false to true. setEndTokenRecord is the only writer, and nothing resets
	 * it.
	 */
	private boolean m_is_token_record; // distinguishes between token and non-
	// token records
	private int m_page_size; // max rows to return

	/**
	 * Constructor.
	 */
	public CHCaseHistResult() {
		// These are the same values the fields would get by default. Setting them here keeps a new
		// object as a plain, non-token row with no page size and no further data.
		m_more_data = false;
		m_is_token_record = false;
		m_page_size = 0;
	}// Default CHCaseHistResult Constructor

	/**
	 * getCH_CONTENT - Returns the string contents of the case object.
	 * 
	 * @return m_content
	 */
	public String getCH_CONTENT() {
		return m_content;
	}// getCH_CONTENT

	/**
	 * getCH_ID - Returns the string containing the unigue id for the case
	 * object.
	 * 
	 * @return m_id
	 */
	public String getCH_ID() {
		return m_id;
	}// getCH_ID

	/**
	 * getCH_TYPE - Returns the type of the case object.
	 * 
	 * @return m_type
	 */
	public String getCH_TYPE() {
		return m_type;
	}// getCH_TYPE

	/**
	 * getCH_STATUS - Returns the status of the case object.
	 * 
	 * @return m_status
	 */
	public String getCH_STATUS() {
		return m_status;
	}// getCH_STATUS

	/**
	 * getCH_ENTITY_ID - Returns the entity id
	 * 
	 * @return m_entity_id
	 */
	public String getCH_ENTITY_ID() {
		return m_entity_id;
	}// getCH_ENTITY_ID

	/**
	 * getCH_REFERENCE_ID - Returns the reference id
	 * 
	 * @return m_reference_id
	 */
	public String getCH_REFERENCE_ID() {
		return m_reference_id;
	}// getCH_REFERENCE_ID

	/**
	 * getCH_NAME - Returns the name
	 * 
	 * @return m_name
	 */
	public String getCH_NAME() {
		return m_name;
	}// getCH_NAME

	/**
	 * getCH_USER_NAME - Returns the user name of the user who added the case
	 * history object.
	 * 
	 * @return m_user_name
	 */
	public String getCH_USER_NAME() {
		return m_user_name;
	}// getCH_USER_NAME

	/**
	 * getCH_START_TIME - Returns the start time.
	 * 
	 * @return m_start_time
	 */
	public Timestamp getCH_START_TIME() {
		return m_start_time;
	}// getCH_START_TIME

	/**
	 * getCH_END_TIME - Returns the end time.
	 * 
	 * @return m_end_time
	 */
	public Timestamp getCH_END_TIME() {
		return m_end_time;
	}// getCH_END_TIME

	/**
	 * getCH_EVENT_TIME - Returns the event time.
	 * 
	 * @return m_event_time
	 */
	public Timestamp getCH_EVENT_TIME() {
		return m_event_time;
	}// getCH_EVENT_TIME

	/**
	 * getCH_SEQ - Returns the sequence number.
	 * 
	 * @return m_seq
	 */
	public long getCH_SEQ() {
		return m_seq;
	}// getCH_SEQ

	/**
	 * getMoreData - Returns boolean indicating that there is more data to
	 * return.
	 * 
	 * @return m_more_data
	 */
	public boolean getMoreData() {
		return m_more_data;
	}// getMoreData

	/**
	 * getPagingToken - Returns the paging token string.
	 * 
	 * @return m_paging_token
	 */
	public String getPagingToken() {
		return m_paging_token;
	}// getPagingToken

	/**
	 * isTokenRecord - Returns boolean indicating whether this is a token
	 * record.
	 * 
	 * @return m_is_token_record
	 */
	public boolean isTokenRecord() {
		return m_is_token_record;
	}// isTokenRecord

	/**
	 * getPageSize - Returns the maximum number of records.
	 * 
	 * @return m_page_size
	 */
	public int getPageSize() {
		return m_page_size;
	}// getPageSize

	/**
	 * Returns the array of case properties.
	 * 
	 * @return m_properties
	 */
	public CHContent[] getProperties() {
		// Returns the stored array itself, so changes a caller makes to its elements show up in
		// this object.
		return m_properties;
	}

	/**
	 * setPageSize - Method to set the maximum number of records.
	 * 
	 * @param fetchCount
	 *            indicates the maximum rows to return.
	 */
	public void setPageSize(int fetchCount) {
		// Stored without a range check. Zero or negative values are kept as given.
		m_page_size = fetchCount;
	}// setPageSize

	/**
	 * setEndTokenRecord - Method to set a token record flag.
	 */
	public void setEndTokenRecord() {
		// There is no matching call to clear the flag, so once an object is marked as a token
		// record it stays marked.
		m_is_token_record = true;
	}// setEndTokenRecord

	/**
	 * setMoreData - Method to set a more data flag.
	 * 
	 * @param moreRows
	 *            flag indicating more records to return.
	 */
	public void setMoreData(boolean moreRows) {
		// Kept independent of the paging token. Setting this does not require or change
		// m_paging_token.
		m_more_data = moreRows;
	}// setMoreData

	/**
	 * setPagingToken - Method to save the next token.
	 * 
	 * @param nextToken
	 *            identifies next token to return.
	 */
	public void setPagingToken(String nextToken) {
		m_paging_token = nextToken;
	}// setPagingToken

	/**
	 * setCH_CONTENT - Method to save the content object.
	 * 
	 * @param content
	 *            identifies the contents of the case object.
	 */
	public void setCH_CONTENT(String content) {
		m_content = content;
	}// setCH_CONTENT

	/**
	 * setCH_ID - Method to save the id of the case object.
	 * 
	 * @param id
	 *            identifies the id of the case object.
	 */
	public void setCH_ID(String id) {
		m_id = id;
	}// setCH_ID

	/**
	 * setCH_TYPE - Method to save the type of the case object.
	 * 
	 * @param type
	 *            identifies the type of the case object.
	 */
	public void setCH_TYPE(String type) {
		m_type = type;
	}// setCH_TYPE

	/**
	 * setCH_STATUS - Method to save the status of the case object.
	 * 
	 * @param status
	 *            identifies the status of the case object.
	 */
	public void setCH_STATUS(String status) {
		m_status = status;
	}// setCH_STATUS

	/**
	 * setCH_ENTITY_ID - Method to save the entity id of the case object.
	 * 
	 * @param entity_id
	 *            identifies the entity is of the case object.
	 */
	public void setCH_ENTITY_ID(String entity_id) {
		m_entity_id = entity_id;
	}// setCH_ENTITY_ID

	/**
	 * setCH_REFERENCE_ID - Method to save the reference id of the case object.
	 * 
	 * @param reference_id
	 *            identifies the reference id of the case object.
	 */
	public void setCH_REFERENCE_ID(String reference_id) {
		m_reference_id = reference_id;
	}// setCH_REFERENCE_ID

	/**
	 * setCH_NAME - Method to save the name of the case object.
	 * 
	 * @param name
	 *            identifies the name of the case object.
	 */
	public void setCH_NAME(String name) {
		m_name = name;
	}// setCH_NAME

	/**
	 * setCH_USER_NAME - Method to save the user name another criteria for which
	 * to select case objects.
	 * 
	 * @param user_name
	 *            identifies the user who added the case object into the CH
	 *            table.
	 */
	public void setCH_USER_NAME(String user_name) {
		m_user_name = user_name;
	}// setCH_USER_NAME

	/**
	 * setCH_START_TIME - Method to save the start time.
	 * 
	 * @param start_time
	 *            identifies the start time of the case object.
	 */
	public void setCH_START_TIME(Timestamp start_time) {
		m_start_time = start_time;
	}// setCH_START_TIME

	/**
	 * setCH_END_TIME - Method to save the end time of the case object.
	 * 
	 * @param end_time
	 *            identifies the end time of the case object.
	 */
	public void setCH_END_TIME(Timestamp end_time) {
		m_end_time = end_time;
	}// setCH_END_TIME

	/**
	 * setCH_EVENT_TIME - Method to save the event time of the case object.
	 * 
	 * @param event_time
	 *            identifies the event time of the case object.
	 */
	public void setCH_EVENT_TIME(Timestamp event_time) {
		m_event_time = event_time;
	}// setCH_EVENT_TIME

	/**
	 * setCH_SEQ - Method to save the sequence number.
	 * 
	 * @param seq_num
	 *            identifies the sequence number of the case object.
	 */
	public void setCH_SEQ(long seq_num) {
		m_seq = seq_num;
	}// setCH_SEQ

	/**
	 * Sets the case property values.
	 * 
	 * @param props
	 *            the case properties.
	 */
	public void setProperties(CHContent[] props) {
		// Keeps the caller's array reference, so later changes to that array are visible through
		// getProperties.
		m_properties = props;
	}

}// CHCaseHistResult
