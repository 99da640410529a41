package filenet.vw.server.rpc.chrpc;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * CHNamedSnapshotResult.java -- This Java program holds the getter/setter methods 
 * for returned CreateNamedSnapshot rows.  The CaseHistoryEngine inserts a filled
 * CHNamedSnapshotResult object in a collection class.  The pertinent columns include:
 * m_snapshot_name and m_snapshot_time.
 */

public class CHNamedSnapshotResult implements Serializable
{
	/**
	 * Pinned serial id. Change it only with an incompatible field change.
	 */
	private static final long serialVersionUID = 7424L;

	// Fields
	private String m_snapshot_name = null;
	private Timestamp m_snapshot_time = null;	
	
	/**
	 * Stays 0 until setResultCode is called. This class gives no meaning to any code value.
	 */
	private int m_resultcode = 0;
	private int m_rowsaffected = 0;
	private String m_errormsg = null;

	/**
	 * Stays 0 until setPageSize is called. The value is stored without a range check.
	 */
	private int m_pagesize = 0;
	/**
	 * Separate from m_snapshot_name. setSSName writes only this field, and setCH_SNAPSHOT_NAME
	 * writes only the other, so the two can differ.
	 */
	private String m_ss_name = null;  
	private String m_case_id = null;
	
	// Short term tokens
	private boolean m_more_data = false;  			// true when more data exists 
	private String m_paging_token = null;			// token to return by chrpcmthd func
	/**
	 * Only ever goes from false to true, through setEndTokenRecord. No method clears it.
	 */
	private boolean m_is_token_record = false;		// distinguishes between token and non-token records

	
	/**
	 * Constructor.
	 */
	public CHNamedSnapshotResult()
	{
		// Empty constructor
	}// Default Constructor

	
	/**
	 * getCH_SNAPSHOT_NAME - Returns the name of the snapshot.
	 * 
	 * @return m_snapshot_name
	 */
	public String getCH_SNAPSHOT_NAME()
	{
		return m_snapshot_name;
	}// getCH_SNAPSHOT_NAME

	
	/**
	 * getCH_SNAPSHOT_TIME - Returns the snapshot time.
	 * 
	 * @return m_snapshot_time
	 */
	public Timestamp getCH_SNAPSHOT_TIME()
	{
		return m_snapshot_time;
	}// getCH_SNAPSHOT_TIME

	
	/**
	 * getResultCode - Returns the result code.
	 * 
	 * @return m_resultcode
	 */
	public int getResultCode()
	{
		return m_resultcode;
	}// getResultCode

	
	/**
	 * getErrorMessage - Returns the error message.
	 * 
	 * @return m_errormsg
	 */
	public String getErrorMessage()
	{
		return m_errormsg;
	}// getErrorMessage

	
	/**
	 * getRowsAffected - Returns the rows affected.
	 * 
	 * @return m_rowsaffected
	 */
	public int getRowsAffected()
	{
		return m_rowsaffected;
	}// getRowsAffected
	
	
	/**
	 * getPageSize - Returns the maximum number of records.
	 * 
	 * @return m_pagesize
	 */
	public int getPageSize()
	{
		return m_pagesize;
	}// getPageSize

	
	/**
	 * getCaseId - Returns the string containing the case ID.
	 * 
	 * @return m_case_id
	 */
	public String getCaseId()
	{
		return m_case_id;
	}// getCaseId


	/**
	 * getSSName - Returns the string containing the snapshot name.
	 * 
	 * @return m_ss_name
	 */
	public String getSSName()
	{
		return m_ss_name;
	}// getSSName

	
	/**
	 * getMoreData - Returns boolean indicating that there is more data to return.
	 * 
	 * @return m_more_data
	 */
	public boolean getMoreData()
	{
		return m_more_data;
	}// getMoreData

	
	/**
	 * getPagingToken - Returns the paging token string.
	 * 
	 * @return m_paging_token
	 */
	public String getPagingToken()
	{
		return m_paging_token;
	}// getPagingToken

	
	/**
	 * isTokenRecord - Returns boolean indicating whether this is a token record.
	 * 
	 * @return m_is_token_record
	 */
	public boolean isTokenRecord()
	{
		return m_is_token_record;
	}// isTokenRecord

	
	/**
	 * setEndTokenRecord - Method to set a token record flag.
	 */
	public void setEndTokenRecord()
	{
		m_is_token_record = true;
	}// setEndTokenRecord

	
	/**
	 * setMoreData - Method to set a more data flag.
	 * 
	 * @param moreRows - indicates more records to return.
	 */
	public void setMoreData(boolean moreRows)
	{
		m_more_data = moreRows;
	}// setMoreData


	/**
	 * setPagingToken - Method to save the next token.
	 * 
	 * @param nextToken - identifies next token to return.
	 */
	public void setPagingToken( String nextToken )
	{
		m_paging_token = nextToken;
	}// setPagingToken


	/**
	 * setPageSize - Method to set the maximum number of records.
	 * 
	 * @param pageSize - indicates the maximum rows to return.
	 */
	public void setPageSize(int pageSize)
	{
		m_pagesize = pageSize;
	}// setPageSize


	/**
	 * setSSName - Method to save the snapshot name.
	 * 
	 * @param tokenName - identifies the snapshot name.
	 */
	public void setSSName(String tokenName)
	{
		m_ss_name = tokenName;
	}// setSSName


	/**
	 * setCaseId - Method to save the case id.
	 * 
	 * @param tokenCaseId - identifies the case id.
	 */
	public void setCaseId(String tokenCaseId)
	{
		m_case_id = tokenCaseId;
	}// setCaseId


	/**
	 * setResultCode - Method to save the result code.
	 * 
	 * @param code - indicates result code.
	 */
	public void setResultCode( int code )
	{
		m_resultcode = code;
	}// setResultCode


	/**
	 * setErrorMessage - Method to save the error message.
	 * 
	 * @param msg - indicates an error message.
	 */
	public void setErrorMessage( String msg )
	{
		m_errormsg = msg;
	}// setErrorMessage


	/**
	 * setRowsAffected - Method to save the rows affected.
	 * 
	 * @param rows indicates the rows affected.
	 */
	public void setRowsAffected(int rows)
	{
		m_rowsaffected = rows;
	}// setRowsAffected


	/**
	 * setCH_SNAPSHOT_NAME - Method to save the snapshot name.
	 * 
	 * @param name indicates the snapshot name.
	 */
	public void setCH_SNAPSHOT_NAME(String name)
	{
		m_snapshot_name = name;
	}// setCH_SNAPSHOT_NAME

	
	/**
	 * setCH_SNAPSHOT_TIME - Method to save the snapshot time.
	 * 
	 * @param time indicates the snapshot time.
	 */
	public void setCH_SNAPSHOT_TIME(Timestamp time)
	{
		m_snapshot_time = time;
	}// setCH_SNAPSHOT_TIME

	
}// CHNamedSnapshotResult
