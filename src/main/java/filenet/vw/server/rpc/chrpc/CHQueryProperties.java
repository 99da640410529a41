package filenet.vw.server.rpc.chrpc;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * CHQueryProperties.java -- This Java program holds the getter/setter methods
 * for the InitializeHistoryRequest method.
 */

public class CHQueryProperties implements Serializable
{
	private static final long serialVersionUID = 7424L;

	// types for object types
	public static final int CaseType = 1;
	public static final int TaskType = 2;
	public static final int CompoundTaskType = 3;
	public static final int StepType = 4;
	public static final int CaseCommentType = 5;
	public static final int DocumentCommentType = 6;
	public static final int StepCommentType = 7;
	public static final int DocumentType = 8;
	public static final int DocumentFilingType = 9;
	/**
	 * Sizes m_ObjType. Each successful setType_* call appends one entry without checking capacity,
	 * and duplicates are not filtered. So a tenth append throws ArrayIndexOutOfBoundsException.
	 */
	public static final int MAX_TYPES = 9;

	/**
	 * Read once, when the class is initialized. A non-numeric "maxevents" value makes
	 * Integer.parseInt throw NumberFormatException during that initialization. A zero or negative
	 * value makes setMaxRowCount reject every argument.
	 */
	private static final String maxEvents = System.getProperty("maxevents");
	// rows per fetch, overridable through the "maxevents" system property
	public static final int RowsReturnDefault = (maxEvents != null ? Integer.parseInt(maxEvents) : 200);
	/**
	 * Caps both the object id array and the event id array, at 200 entries each.
	 */
	public static final int MAX_OBJ_ID = 200;
	
	// space for globals
	private String m_EventExportStoreName = null;

	private String[] m_ObjId = null;
	private int m_idCount = 0;
	
	private String[] m_ObjType = null;
	private int m_typeCount = 0;

	
	
	private Timestamp m_StartTime = null;
	private Timestamp m_EndTime = null;
	private String m_ObjName = null;

	/**
	 * Starts at the upper limit that setMaxRowCount allows, so that method can only keep or lower
	 * it.
	 */
	private int m_RowsToFetch = RowsReturnDefault;
	/**
	 * True unless setEventsForward(false) is called.
	 */
	private boolean m_forwardEvents = true;

	private String m_caseId = null;
	private String[] m_eventId = null;    //space for many Ids.
	private int m_eventIdCount=0;  // index of next available spot

	// event object types
	public static final String CaseEvent = "CaseEvent";
	public static final String TaskEvent = "TaskEvent";
	public static final String CompoundTaskEvent = "CompoundTaskEvent";
	public static final String StepEvent = "StepEvent";
	public static final String CaseCommentEvent = "CaseCommentEvent";
	public static final String DocumentCommentEvent = "DocumentCommentEvent";
	public static final String StepCommentEvent = "StepCommentEvent";
	public static final String DocumentEvent = "DocumentEvent";
	public static final String DocumentFilingEvent = "DocumentFilingEvent";

	// snapshot object types
	public static final String CaseSnapshotObject = "CaseSnapshot";
	public static final String TaskSnapshotObject = "TaskSnapshot";
	public static final String CompoundTaskSnapshotObject = "CompoundTaskSnapshot";
	public static final String StepSnapshotObject = "StepSnapshot";
	public static final String CaseCommentSnapshotObject = "CaseCommentSnapshot";
	public static final String DocumentCommentSnapshotObject = "DocumentCommentSnapshot";
	public static final String StepCommentSnapshotObject = "StepCommentSnapshot";
	public static final String DocumentSnapshotObject = "DocumentSnapshot";
	// current object types
	public static final String CaseCurrentObject = "Case";
	public static final String DocumentCurrentObject = "Document";
	public static final String TaskCurrentObject = "Task";
	public static final String CompoundTaskCurrentObject = "CompoundTask";
	public static final String CaseCommentCurrentObject = "CaseComment";
	public static final String DocumentCommentCurrentObject = "DocumentComment";
	public static final String StepCommentCurrentObject = "StepComment";
	public static final String StepCurrentObject = "Step"; 

	private String m_paging_token = null;

	/**
	 * constructor
	 */
	public CHQueryProperties( String eesn )
	{
		m_EventExportStoreName = eesn;
		// Both arrays are allocated before any setter can append to them. The counters start at 0,
		// which is the next free index.
		initTypeArray();
		initIdArray();
		// A 201st call to setEventId throws ArrayIndexOutOfBoundsException.
		m_eventId = new String[MAX_OBJ_ID];   // for now, reuse MAX_OBJ_ID
		m_eventIdCount = 0;
	}// Default Constructor


	/**
	 * getEventExportStoreName - Returns the name of the Event Export Store.
	 * 
	 * @return m_EventExportStoreName
	 */
	public String getEventExportStoreName()
	{
		return m_EventExportStoreName;
	}// getEventExportStoreName

	
	/**
	 * getObjName - Returns the name of the object.
	 * 
	 * @return m_ObjName
	 */
	public String getObjName()
	{
		return m_ObjName;
	}

	
	/**
	 * getEndTime - Returns the end time.
	 * 
	 * @return m_EndTime
	 */
	public Timestamp getEndTime()
	{
		return m_EndTime;
	}

	
	/**
	 * getStartTime - Returns the start time.
	 * 
	 * @return m_StartTime
	 */
	public Timestamp getStartTime()
	{
		return m_StartTime;
	}

	
	/**
	 * getObjType - Returns the object type.
	 * 
	 * @return m_ObjType
	 */
	public String[] getObjType()
	{
		// Returns the whole array of MAX_TYPES slots, including null slots past m_typeCount. Use
		// getObjTypeCount to know how many entries are filled.
		return m_ObjType;
	}

	
	/**
	 * getObjType - Returns the object type at the given index.
	 * 
	 * @return the object type, or null if the index is out of range
	 */
	public String getObjType( int typeIdx )
	{
		// The check is against the fill count, not the array length. So unused slots give null,
		// the same as an out-of-range index.
		if( typeIdx >= 0 && typeIdx < m_typeCount )
		{
			return m_ObjType[ typeIdx ];
		}
		else
			return null;
	}

	
	/**
	 * getObjTypeCount - Returns the count of object type.
	 * 
	 * @return m_typeCount
	 */
	public int getObjTypeCount()
	{
		return m_typeCount;
	}

	
	/**
	 * getObjId - Returns the object id.
	 * 
	 * @return m_ObjId
	 */
	public String[] getObjId()
	{
		// Returns the whole MAX_OBJ_ID-length array. Only the first getIdCount entries are filled.
		return m_ObjId;
	}

	
	/**
	 * getIdCount - Returns the count of object ids.
	 * 
	 * @return m_idCount
	 */
	public int getIdCount()
	{
		return m_idCount;
	}
	
	
	/**
	 * getEventIdCount - Returns the count of event ids.
	 * 
	 * @return m_eventIdCount
	 */
	public int getEventIdCount()
	{
		return m_eventIdCount;
	}
	
	
	/**
	 * getObjId - Returns the object id.
	 * 
	 * @return m_ObjId
	 */
	public String getObjId( int idIdx )
	{
		if ( idIdx >= 0 && idIdx < getIdCount()) 
		{
			return m_ObjId[ idIdx ];  
		}
		else 
		{
			return null;
		}
	}

	
	/**
	 * getMaxRowCount - Returns the max number of rows to fetch.
	 * 
	 * @return m_RowsToFetch
	 */
	public int getMaxRowCount()
	{
		return m_RowsToFetch;
	}


	/**
	 * getPagingToken
	 * @return m_paging_token
	 */
	public String getPagingToken()
	{
		return m_paging_token;
	}

	
	/**
	 * getForwardOrBackward
	 * @return m_forwardEvents
	 */
	public boolean getForwardOrBackward()
	{
		return m_forwardEvents;
	}

	
	/**
	 * getCaseId
	 * @return CaseId
	 */
	public String getCaseId()
	{
		return m_caseId;
	}

	/**
	 * getEventId -- Returns a specified eventId based on an index.
	 * 
	 * @return EventId
	 */
	public String getEventId(int idIdx )
	{
		if ( idIdx >= 0 && idIdx < getEventIdCount()) 
		{
			return m_eventId[ idIdx ];  
		}
		else 
		{
			return null;
		}
	}

	
	/**
	 * setPagingToken
	 * @param token
	 */
	public void setPagingToken( String token )
	{
		m_paging_token = token;
	}


	/**
	 * setType_event - Stores enumerated event object type Ids.
	 * 
	 * @param eventChoice indicates the type of object with this mask.
	 */
	public int setType_event( int eventChoice )
	{
		// Returns the new type count after appending. An unknown choice returns -1 and leaves the
		// state unchanged.
		switch( eventChoice )
		{
			case CaseType:
				return setObjType( CaseEvent );
		
			case TaskType:
				return setObjType( TaskEvent );
		
			case CompoundTaskType:
				return setObjType( CompoundTaskEvent );
		
			case StepType:
				return setObjType( StepEvent );
		
			case CaseCommentType:
				return setObjType( CaseCommentEvent );
		
			case DocumentCommentType:
				return setObjType( DocumentCommentEvent );
		
			case StepCommentType:
				return setObjType( StepCommentEvent );
		
			case DocumentType:
				return setObjType( DocumentEvent );
		
			case DocumentFilingType:
				return setObjType( DocumentFilingEvent );
			default:
				return -1;
		}
	}


	/**
	 * setType_snapshot - Stores enumerated object type Ids.
	 * 
	 * @param snapshotChoice indicates the type of object with this mask.
	 */
	public int setType_snapshot( int snapshotChoice )
	{
		switch( snapshotChoice ){
			case CaseType:
				return setObjType( CaseSnapshotObject );
	
			case TaskType:
				return setObjType( TaskSnapshotObject );
	
			case CompoundTaskType:
				return setObjType( CompoundTaskSnapshotObject );
	
			case StepType:
				return setObjType( StepSnapshotObject );
	
			case CaseCommentType:
				return setObjType( CaseCommentSnapshotObject );
	
			case DocumentCommentType:
				return setObjType( DocumentCommentSnapshotObject );
	
			case StepCommentType:
				return setObjType( StepCommentSnapshotObject );
	
			// DocumentType and DocumentFilingType both add "DocumentSnapshot". Calling with both
			// stores the same string twice and uses two of the nine slots.
			case DocumentType:
			case DocumentFilingType:
				return setObjType( DocumentSnapshotObject );
	
			default:
				return -1;
		}
	}


	/**
	 * setType_currentobject -- Stores enumerated current object type Ids.
	 * 
	 * @param COChoice indicates the type of object with this mask.
	 */
	public int setType_currentobject( int COChoice )
	{
		switch( COChoice )
		{
			case CaseType:
				return setObjType( CaseCurrentObject );
	
			case TaskType:
				return setObjType( TaskCurrentObject );
	
			case CompoundTaskType:
				return setObjType( CompoundTaskCurrentObject );
	
			case StepType:
				return setObjType( StepCurrentObject );
	
			case CaseCommentType:
				return setObjType( CaseCommentCurrentObject );
	
			case DocumentCommentType:
				return setObjType( DocumentCommentCurrentObject );
	
			case StepCommentType:
				return setObjType( StepCommentCurrentObject );
	
			// Both document choices map to "Document", the same way as in setType_snapshot.
			case DocumentType:
			case DocumentFilingType:
				return setObjType( DocumentCurrentObject );
	
			default:
				return -1;
		}
	}


	/**
	 * setObjName - Method to set the object name.
	 * 
	 * @param objName indicates the object name.
	 */
	public void setObjName( String objName )
	{
		m_ObjName = objName;
	}

	
	/**
	 * setStartTime - Method to set the start time.
	 * 
	 * @param startTime indicates the startTime of a query.
	 */
	public void setStartTime( Timestamp startTime )
	{
		m_StartTime = startTime;
	}


	/**
	 * setEndTime - Method to set the end time.
	 * 
	 * @param endTime indicates the endTime of a query.
	 */
	public void setEndTime( Timestamp endTime )
	{
		m_EndTime = endTime;
	}

	
	/**
	 * setObjId - Method to add an object id.
	 * 
	 * @param obj_id indicates the object id.
	 */
	public int setObjId( String obj_id )
	{
		// Returns the id count after adding, or -1 if validateId rejects the id. validateId
		// returns true for every input, null included.
		if( !validateId( obj_id ) )
		{
			return -1;
		}

		// There is no capacity check. Once MAX_OBJ_ID ids are stored, the next call throws
		// ArrayIndexOutOfBoundsException. A null id is stored and counted.
		m_ObjId[ m_idCount ] = obj_id;
		m_idCount++;

		// The result is the count, which is the stored index plus one. For example, the first id
		// goes to index 0 and the call returns 1.
		return m_idCount;  // approximates an index
	}


	/**
	 * @param b
	 */
	public void setEventsForward(boolean b)
	{
		m_forwardEvents = b;
	}
	
	
	/**
	 * @param caseId
	 */
	public void setCaseId(String caseId)
	{
		m_caseId = caseId;
	}


	/**
	 * setEventId -- Method to set the event's id.
	 * 
	 * @param eventId indicates the id of an event
	 */
	public int setEventId ( String eventId )
	{
		// Same pattern as setObjId but with no validation: the 201st event id throws
		// ArrayIndexOutOfBoundsException.
		m_eventId[ m_eventIdCount ] = eventId;
		m_eventIdCount++;

		return m_eventIdCount;  // approximates an index
	}
	
	
	/**
	 * setObjType - Method to set the object type.
	 *  
	 * @param objType indicates the object type string.
	 */
	private int setObjType( String objType )
	{
		// Callers pass only the class's own constant strings, so every filled slot is non-null.
		m_ObjType[ m_typeCount ] = objType;
		m_typeCount++;

		return m_typeCount;  // approximates an index
	}


	/**
	 * validateId - Method to validate the object id.
	 * 
	 * @param objId indicates the object id.
	 */
	private boolean validateId( String objId )
	{
		// every id is currently accepted
		return true;
	}

	
	/**
	 * setMaxRowCount - Method to set max row count.
	 * 
	 * @param fetchRows indicates the fetchCount.
	 */
	public void setMaxRowCount( int fetchRows )
	{
		// Out-of-range values are ignored silently. With the default cap of 200, both 0 and 500
		// leave the current value in place.
		if( fetchRows > 0 && fetchRows <= RowsReturnDefault )
		{
			m_RowsToFetch = fetchRows;
		}
	}


	/**
	 * initTypeArray - Method to allocate the object type array.
	 */
	private void initTypeArray()
	{
		m_ObjType = new String[ MAX_TYPES ];
		m_typeCount = 0;
	}

	private void initIdArray()
	{
		m_ObjId = new String[ MAX_OBJ_ID ];
		m_idCount = 0;
	}

	/**
	 * True when any stored type equals the snapshot string for snapshotChoice. Event and
	 * current-object strings never match. An unknown snapshotChoice, or no stored types, gives
	 * false.
	 */
	public boolean snapshotTypeMember( int snapshotChoice ){
        int totalItems = getObjTypeCount();

		for( int counter = 0; counter < totalItems; counter++ )
		{
			String currentType = getObjType( counter );

			switch( snapshotChoice ){
				case CaseType:
					// currentType is non-null here because the loop stays within m_typeCount.
					if( currentType.compareTo( CaseSnapshotObject ) == 0 ){
						return true;
					}
					break;
				case TaskType:
					if( currentType.compareTo( TaskSnapshotObject ) == 0 ){
						return true;
					}
					break;
				case CompoundTaskType:
					if( currentType.compareTo( CompoundTaskSnapshotObject ) == 0 ){
						return true;
					}
					break;
				case StepType:
					if( currentType.compareTo( StepSnapshotObject ) == 0 ){
						return true;
					}
					break;
				case CaseCommentType:
					if( currentType.compareTo( CaseCommentSnapshotObject ) == 0 ){
						return true;
					}
					break;
				case DocumentCommentType:
					if( currentType.compareTo( DocumentCommentSnapshotObject ) == 0 ){
						return true;
					}
					break;
				case StepCommentType:
					if( currentType.compareTo( StepCommentSnapshotObject ) == 0 ){
						return true;
					}
					break;
				case DocumentType:
				case DocumentFilingType:
					if( currentType.compareTo( DocumentSnapshotObject ) == 0 ){
						return true;
					}
					break;
			}
		}

		return false;
	}

	/**
	 * Counts how many distinct snapshot kinds are stored, at most 8. For example, stored
	 * CaseSnapshot, CaseSnapshot and DocumentSnapshot give 2.
	 */
	public int countSnapshotTypeMember( int snapshotChoice )
	{
		int typeCount = 0;

		if( snapshotTypeMember( CaseType ) ) typeCount++;
		if( snapshotTypeMember( TaskType ) ) typeCount++;
		if( snapshotTypeMember( CompoundTaskType ) ) typeCount++;
		if( snapshotTypeMember( StepType ) ) typeCount++;
		if( snapshotTypeMember( CaseCommentType ) ) typeCount++;
		if( snapshotTypeMember( DocumentCommentType ) ) typeCount++;
		if( snapshotTypeMember( StepCommentType ) ) typeCount++;
		// Both choices test for the same "DocumentSnapshot" string, so together they add at most
		// one.
		if( ( snapshotTypeMember( DocumentType ) ) || ( snapshotTypeMember( DocumentFilingType ) ) ) typeCount++;
		return typeCount;
	}

	@Override
	public String toString()
	{
		StringBuffer bf = new StringBuffer();
		bf.append("m_ObjIds=");

		// Walks the full arrays and skips null slots. A null id added through setObjId is counted
		// in m_idCount but not printed.
		for( String id : m_ObjId )
		{
			if (id != null)
				bf.append(id + " ");
		}

		bf.append(" m_idCount=" + m_idCount);
		bf.append(" m_ObjName=" + m_ObjName);
		bf.append(" m_ObjTypes=");

		for( String type : m_ObjType )
		{
			if (type != null)
				bf.append(type + " ");
		}

		bf.append(" m_typeCount=" + m_typeCount);
		bf.append(" m_eventIds=");

		for( String id : m_eventId )
		{
			if (id != null)
				bf.append(id + " ");
		}

		bf.append(" m_StartTime=" + m_StartTime);
		bf.append(" m_EndTime=" + m_EndTime);
		bf.append(" m_paging_token=" + m_paging_token);
		bf.append(" m_RowsToFetch=" + m_RowsToFetch);
		bf.append(" m_caseId=" + m_caseId);
		bf.append(" m_EventExporterStoreName=" + m_EventExportStoreName);
		bf.append(" m_forwardEvents=" + m_forwardEvents);

		return bf.toString();
	}
}// CHQueryProperties
