/*
 * Serializable set of named settings for setting up an event export store, kept in a Properties
 * object. The constants are the property keys, and each typed getter and setter reads or writes
 * one key. Setters for the object store name, the PE database connection and schema, and the
 * analysis exporter flag remove their key when given null, so a later getter returns null.
 */
package filenet.vw.server.rpc.carpc;

import com.filenet.api.constants.EventExporterType;

import java.io.Serializable;
import java.util.Properties;

public class VWEventExportStoreInitStruct implements Serializable 
{
	private static final long serialVersionUID = 7426L;

	/**
	 * These keys are the property names used in a property file or a Properties object passed to
	 * the constructors.
	 */
	public final static String CA_REPOSITORY_NAME = "CARepositoryName";
	public final static String CA_REPOSITORY_TYPE = "CARepositoryType";
	public final static String DB_SCHEMA_NAME = "DBSchemaName";
    public final static String DB_CONNECTION_NAME = "DBConnectionName";
    public final static String DATA_SOURCE_NAME = "DataSourceName";
    public final static String XA_DATA_SOURCE_NAME = "XADataSourceName";
    public static final String OBJECT_STORE_NAME = "ObjectStoreName";
    public static final String PE_DB_CONNECTION_NAME = "PEDBConnectionName";
    public static final String PE_DB_SCHEMA_NAME = "PEDBSchemaName";
    public static final String SET_ANALYSIS_EXPORTER_ENABLED = "SetAnalysisExporterEnabled";

    protected Properties m_properties = null;
    
    public VWEventExportStoreInitStruct () {
    	m_properties = new Properties();
    }
    
    /**
     * Loads the entries through CAServerProperties.getPropertiesFromFile instead of starting
     * empty.
     */
    public VWEventExportStoreInitStruct (String propertyFileName) throws RuntimeException {
    	m_properties = CAServerProperties.getPropertiesFromFile( propertyFileName );
    }
    
    public VWEventExportStoreInitStruct (Properties theProperties) throws RuntimeException {
    	// The table is cloned, so later changes to the caller's Properties object do not reach
    	// this struct.
    	m_properties = (Properties) theProperties.clone();
    }
    
    /**
     * Gives raw access to any key, including those without a typed getter; it returns null when
     * the key is absent.
     */
    public String getProperty( String key ) {
        return m_properties.getProperty( key );
    }
	
	public String getCARepositoryName () {
		return m_properties.getProperty( CA_REPOSITORY_NAME );
	}
	
	public void setCARepositoryName ( String theCARepositoryName ) {
	    // Properties rejects null values, so passing null to this setter, like the other setters
	    // without a null check, throws NullPointerException.
	    m_properties.setProperty( CA_REPOSITORY_NAME, theCARepositoryName );
	}
	
	public EventExporterType getCARepositoryType () {
		// The type defaults to 1. If the key is missing, parseInt(null) throws, and a value like
		// "abc" also throws; either way the catch keeps 1.
		int intType = 1;
		try {
		    intType = Integer.parseInt( m_properties.getProperty( CA_REPOSITORY_TYPE ));
		} catch (Exception e) {}
		return EventExporterType.getInstanceFromInt( intType );
	}
	
	public void setCARepositoryType ( EventExporterType type ) {
	    // Stored as the decimal string of the type's int value, which getCARepositoryType parses
	    // back.
	    m_properties.setProperty( CA_REPOSITORY_TYPE, Integer.toString( type.getValue() ) );
	}
	
	public String getDBSchemaName () {
		return m_properties.getProperty( DB_SCHEMA_NAME );
	}
	
	public void setDBSchemaName ( String theDBSchemaName ) {
	    m_properties.setProperty( DB_SCHEMA_NAME, theDBSchemaName );
	}
	
	public String getDBConnectionName () {
		return m_properties.getProperty( DB_CONNECTION_NAME );
	}
	
	public void setDBConnectionName ( String theDBConnectionName ) {
	    m_properties.setProperty( DB_CONNECTION_NAME, theDBConnectionName );
	}
	
	public String getDataSourceName () {
		return m_properties.getProperty( DATA_SOURCE_NAME );
	}
	
	public void setDataSourceName ( String theDataSourceName ) {
	    m_properties.setProperty( DATA_SOURCE_NAME, theDataSourceName );
	}
	
	 public String getXADataSourceName () {
		return m_properties.getProperty( XA_DATA_SOURCE_NAME );
    }
	
	public void setXADataSourceName ( String theXADataSourceName ) {
	    m_properties.setProperty( XA_DATA_SOURCE_NAME, theXADataSourceName );
	}
	
	public String getObjectStoreName () {
		return m_properties.getProperty( OBJECT_STORE_NAME );
	}
	
	public void setObjectStoreName ( String theObjectStoreName ) {
		// A null name removes the key, since Properties cannot store null.
		if( theObjectStoreName == null )
			m_properties.remove( OBJECT_STORE_NAME );
		else
	        m_properties.setProperty( OBJECT_STORE_NAME, theObjectStoreName );
	}

	public String getPEDBConnectionName () {
		return m_properties.getProperty( PE_DB_CONNECTION_NAME );
	}
	
	public void setPEDBConnectionName ( String theDBConnectionName ) {
		if( theDBConnectionName == null )
			m_properties.remove( PE_DB_CONNECTION_NAME );
		else
	        m_properties.setProperty( PE_DB_CONNECTION_NAME, theDBConnectionName );
	}
	 
	 public String getPEDBSchemaName () {
		return m_properties.getProperty( PE_DB_SCHEMA_NAME );
	}
	 
	 public void setPEDBSchemaName ( String theDBSchemaName ) {
		 if( theDBSchemaName == null )
			 m_properties.remove( PE_DB_SCHEMA_NAME );
		 else
	         m_properties.setProperty( PE_DB_SCHEMA_NAME, theDBSchemaName );
	}
	 
	 /**
	  * No typed getter exists for this flag; read it with
	  * getProperty(SET_ANALYSIS_EXPORTER_ENABLED).
	  */
	 public void setAnalysisExporterEnabled( String enabledValue ) {
	   	 if( enabledValue == null )
	   		 m_properties.remove( SET_ANALYSIS_EXPORTER_ENABLED );
	   	 else
	            m_properties.setProperty( SET_ANALYSIS_EXPORTER_ENABLED, enabledValue );
	}
}
