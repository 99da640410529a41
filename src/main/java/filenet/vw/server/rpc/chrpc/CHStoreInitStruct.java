/*
 * Serializable holder of Case History store settings, kept as string key/value pairs in one
 * Properties object that can start empty, come from a property file, or come from a caller's
 * Properties. Each typed getter and setter maps to one fixed key, and getProperties hands out a
 * copy of the whole set. writeToPropertyFile and the file constructor move the same set to and
 * from disk in the standard properties format. commit checks that the event export store name is
 * present. Instances are passed as arguments to the store-management calls of ICHRPC.
 */
package filenet.vw.server.rpc.chrpc;

import filenet.vw.api.VWException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Locale;
import java.util.Properties;

public class CHStoreInitStruct implements Serializable 
{
	/**
	 * A fixed serial version keeps the serialized form recognized across builds whose fields still
	 * match, which matters because instances travel as RPC arguments.
	 */
	private static final long serialVersionUID = 7424L;
	
	// Common property keys
	protected static final String DBCONNECTION_NAME = "DBConnectionName";
	protected static final String DBSCHEMA_NAME     = "DBSchemaName";
	protected static final String PE_DBCONNECTION_NAME = "PEDBConnectionName";
	protected static final String PE_DBSCHEMA_NAME     = "PEDBSchemaName";
	protected static final String OBJECTSTORE_NAME     = "ObjectStoreName";
	protected static final String DATA_SOURCE_NAME     = "DataSourceName";
	protected static final String XA_DATA_SOURCE_NAME  = "XADataSourceName";
	protected static final String DATE_TIME_MASK       = "DateTimeMask";
		
	// Additional properties
    protected static final String DEFAULT_LOCALE         = "DefaultLocale";
    protected static final String SYSADMIN_GROUP         = "SysAdminGroup";
    protected static final String SYSCONFIG_GROUP        = "SysConfigGroup";
    protected static final String EventEXPORT_STORE_NAME = "EventExportStoreName";
    
    /**
     * Backing store for every setting; values passed to the setters must be non-null, since
     * Properties.setProperty rejects a null value with NullPointerException.
     */
    private Properties m_properties = null;
    
    
	///////////////
	// Constructors
	///////////////
    public CHStoreInitStruct() throws VWException {
    	m_properties = new Properties();
    }
    
    /**
     * Rejects a null or empty name up front with a VWException; any failure opening or reading the
     * file surfaces as a different VWException from getPropsFromFile.
     */
    public CHStoreInitStruct(String propertyFileName) throws VWException  {
    	// Check input
    	if (propertyFileName == null || propertyFileName.length() == 0) {        	
        	throw new VWException("vw.api.CHStoreInitStruct_InvalidPropFileName",
			    				  "The property file name can not be null or empty.");
        }
    	
    	m_properties = getPropsFromFile(propertyFileName);
    }
    
    /**
     * A Properties with no entries is rejected as well as null. The caller's object is kept as is,
     * not copied, so later changes by the caller show up here and the reverse.
     */
    public CHStoreInitStruct(Properties theProperties) throws VWException {
    	// Check input
    	if (theProperties == null || theProperties.isEmpty()) {        	
    		throw new VWException("vw.api.CHStoreInitStruct_InvalidPropFile",
				                  "The property file can not be null or empty.");
    	}
    	
    	m_properties = theProperties;
    }    
    
	/////////////////
    // Public methods
	/////////////////
    public Properties getProperties() throws VWException {
    	// Returns a clone, so adding or removing entries in the result leaves this object
    	// untouched.
    	return (Properties)m_properties.clone();
    }
    
    /**
     * Writes the property file specified by the supplied property file name.
     */
    public void writeToPropertyFile(String propertyFileName) throws VWException {
    	FileOutputStream outStream = null;

    	try {
    		// Creates or truncates the file; store writes the comment line and a timestamp header,
    		// followed by every entry.
    		outStream = new FileOutputStream(propertyFileName);
    		m_properties.store(outStream, "Written by CHStoreInitStruct class");
    		
    	}
        catch (Throwable t) {        	
        	// Any failure, including one from opening the file, becomes a VWException carrying the
        	// file name.
        	throw new VWException("vw.api.CHStoreInitStruct ErrorWritingPropFile",
				    			  "Error writing property file: \"{0}\"",
				    			  propertyFileName);        	
        }
        finally {
        	// Closed in finally whether or not writing succeeded; a close failure is swallowed so
        	// it cannot replace an error already thrown.
        	if (outStream != null) {
	        	try {
	        		outStream.close();
	        	} catch (Exception exIgnore) {
	        		// Intentionally ignored        		
	        	}        		
        	}
        }
    }

	/**
	 * Only validation happens here: the event export store name must be set and non-empty,
	 * otherwise a VWException is thrown; nothing is written or sent.
	 */
	public void commit(String domain, 
					   String userName,
					   String password) throws VWException {
    	
    	// For Additional properties we need to explicitly check few mandatory
    	// properties. Ex. CP name etc..
		
    	String eventExportStoreName = m_properties.getProperty(EventEXPORT_STORE_NAME);
    	
    	// Validate the EventExportStore Name
    	if (eventExportStoreName == null || eventExportStoreName.length() == 0) {
        	throw new VWException("vw.api.CHStoreInitStruct NullConnectionPointName",
        				          "The connection point name can not be null or empty.");
    	}
	}

	public String	getDBConnectionName() throws VWException {
        
		// containsKey looks only at this table and not at Properties defaults, so a key present
		// only in a defaults table reads as null; the same pattern holds for every getter below.
		if( m_properties.containsKey(DBCONNECTION_NAME) )
			return m_properties.getProperty(DBCONNECTION_NAME);
		else
			return null;		
	}

    public void 	setDBSchemaName(String theDBSchemaName) throws VWException 
    {
    	m_properties.setProperty(DBSCHEMA_NAME, theDBSchemaName);	
    }
    
    public String 	getDBSchemaName() throws VWException 
    {  	
        
    	if( m_properties.containsKey(DBSCHEMA_NAME) )
            return m_properties.getProperty(DBSCHEMA_NAME);
    	else
    		return null;    	
    }
    
    public void 	setDBConnectionName(String theDBConnectionName) throws VWException {
    
    	m_properties.setProperty(DBCONNECTION_NAME, theDBConnectionName);	
    }
    
    public String 	getDataSourceName() throws VWException {
    
        if( m_properties.containsKey(DATA_SOURCE_NAME) )
            return m_properties.getProperty(DATA_SOURCE_NAME);
    	else
    		return null;    
    }
    
    public void 	setDataSourceName(String theDataSourceName) throws VWException {
    
    	m_properties.setProperty(DATA_SOURCE_NAME, theDataSourceName);
    }

    public String 	getXADataSourceName() throws VWException {
        
        if( m_properties.containsKey(XA_DATA_SOURCE_NAME) )
            return m_properties.getProperty(XA_DATA_SOURCE_NAME);
    	else
    		return null;    
    }
    
    public void 	setXADataSourceName(String theXADataSourceName) throws VWException {
    
    	m_properties.setProperty(XA_DATA_SOURCE_NAME, theXADataSourceName);
    }

	public String	getPEDBConnectionName() throws VWException {
        
		if( m_properties.containsKey(PE_DBCONNECTION_NAME) )
			return m_properties.getProperty(PE_DBCONNECTION_NAME);
		else
			return null;		
	}

    public void 	setPEDBConnectionName(String theDBConnectionName) throws VWException {
    
    	m_properties.setProperty(PE_DBCONNECTION_NAME, theDBConnectionName);	
    }
    
    public void 	setPEDBSchemaName(String theDBSchemaName) throws VWException 
    {
    	m_properties.setProperty(PE_DBSCHEMA_NAME, theDBSchemaName);	
    }
    
    public String 	getPEDBSchemaName() throws VWException 
    {  	
        
    	if( m_properties.containsKey(PE_DBSCHEMA_NAME) )
            return m_properties.getProperty(PE_DBSCHEMA_NAME);
    	else
    		return null;    	
    }

	public void 	setObjectStoreName(String theObjectStoreName) throws VWException {
        
		m_properties.setProperty(OBJECTSTORE_NAME, theObjectStoreName);	
	}

	public String 	getObjectStoreName() throws VWException {
		
		if( m_properties.containsKey(OBJECTSTORE_NAME) )
			return m_properties.getProperty(OBJECTSTORE_NAME);
		else
			return null;    	
	}
	//date time mask getter
	public String getDateTimeMask() throws VWException {
	  
	  if( m_properties.containsKey(DATE_TIME_MASK) )
	  {
	    return m_properties.getProperty(DATE_TIME_MASK);
	  }
	  else
	  {
	    return null;
	  }
	  
	}
	
	//date time mask setter
	public void setDateTimeMask(String theDateTimeMask) throws VWException {
	  m_properties.setProperty(DATE_TIME_MASK, theDateTimeMask);
    
  }
  
    public String 	getDefaultLocale() throws VWException {
        
		if( m_properties.containsKey(DEFAULT_LOCALE) )
			return m_properties.getProperty(DEFAULT_LOCALE);
		else
			return null;    	
	}
    
    public void 	setDefaultLocale(String theDefaultLocale) throws VWException {
		// Normalizes the text through Locale before storing: en_US stays en_US, EN becomes en,
		// fr_ca becomes fr_CA, and en_US_POSIX keeps only its first two parts, giving en_US.
		String localeName = theDefaultLocale;
		
		// Construct the locale from the supplied language and country
	    if (theDefaultLocale != null && theDefaultLocale.length() > 0) {
	    	// Parse out the language and country ids
	    	String[] le = theDefaultLocale.split("_");
	    	// split drops trailing empty strings, so an input of just an underscore yields an
	    	// empty array and is stored unchanged; a null or empty input also skips normalization.
	    	if (le != null && le.length > 0) {
	    		// we have a language and possibly a country:
	    		Locale pLocale = null;
	    		// A leading underscore, as in _US, gives an empty language with country US,
	    		// producing _US.
	    		if (le.length > 1)
	    			pLocale = new Locale(le[0], le[1]);
	    		else
	    			pLocale = new Locale(le[0]);
	    		localeName = pLocale.toString();
	    	}
	    }
	    m_properties.setProperty(DEFAULT_LOCALE, localeName);		
	}

	public String 	getSysAdminGroupName() throws VWException {		
		if( m_properties.containsKey(SYSADMIN_GROUP) )
			return m_properties.getProperty(SYSADMIN_GROUP);
		else
			return null;    	
	}
    
    public void 	setSysAdminGroupName(String theSysAdminGroupName) throws VWException {
        
		m_properties.setProperty(SYSADMIN_GROUP, theSysAdminGroupName);	
	}	

	public String 	getSysConfigGroupName() throws VWException {
		
		if( m_properties.containsKey(SYSCONFIG_GROUP) )
			return m_properties.getProperty(SYSCONFIG_GROUP);
		else
			return null;    	
	}
    
    public void 	setSysConfigGroupName(String theSysConfigGroupName) throws VWException {
        
		m_properties.setProperty(SYSCONFIG_GROUP, theSysConfigGroupName);	
	}	

	public String 	getEventExportStoreName() throws VWException {
		if( m_properties.containsKey(EventEXPORT_STORE_NAME) )
			return m_properties.getProperty(EventEXPORT_STORE_NAME);
		else
			return null;    	
	}
    
    public void 	setEventExportStoreName(String theEventExportStorename) throws VWException {
        
		m_properties.setProperty(EventEXPORT_STORE_NAME, theEventExportStorename);	
	}
		
	///////////////////
	// Private methods
	///////////////////    

	/**
     * Reads specified property file and returns its key/value pairs.
     */
    private Properties getPropsFromFile(String propFileName) throws VWException {
    	// Starts from an empty Properties with no defaults, so the result holds exactly the
    	// entries read from the file.
    	Properties props = new Properties();
    	FileInputStream inStream = null;
    	
    	try {
          inStream = new FileInputStream(propFileName);
          // load reads the ISO 8859-1 properties format from a byte stream.
          props.load(inStream);
          
        } catch (Throwable t) {            
        
        	// Any failure, such as a missing file or a malformed escape, is replaced by a
        	// VWException naming the file.
        	throw new VWException("vw.api.CHStoreInitStruct_ErrorReadingPropFile",
        			              "Error reading property file: \"{0}\"",
        			              propFileName);
          
		} finally {
        	// Closed in finally with close errors ignored, so the stream is released on every path
        	// without masking the read error.
        	if (inStream != null) {
            	try {
            		inStream.close();
            	} catch (Exception exIgnore) {
		    		// intentionally ignored
            	}        		
			}
		}
		
        return props;
	}	
}
