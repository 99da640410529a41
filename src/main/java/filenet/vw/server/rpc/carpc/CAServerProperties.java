package filenet.vw.server.rpc.carpc;

import filenet.vw.api.VWException;
import filenet.vw.base.VWAuthItem;
import filenet.vw.base.VWCapsuleAES;

import java.io.FileInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Manages Content Analyer specific properties configured on server. 
 * 
 */
public class CAServerProperties implements Serializable {
    /**
     * Fixed so that serialized properties stay compatible across processes.
     */
    private static final long serialVersionUID = 7424L;

    /** Timeout interval for PECE user issued Database transactions */
    public static final String PECE_DATABASE_TRANSACTION_TIMEOUT = "analyzer.pece.databaseTransactionTimeout";

    /** Temporary file directory on the database server */
    public static final String DATABASE_TEMP_DIRECTORY = "analyzer.databaseTempDirectory";

    /** Temporary file directory on this host where the server is running */
    public static final String LOCAL_TEMP_DIRECTORY = "analyzer.localTempDirectory";

    /** Heart beat monitor interval */
    public static final String HEARTBEAT_INTERVAL = "analyzer.heartbeat.interval";

    public static final String OLAP_ENABLE_OLAP_INTEGRATION = "analyzer.olap.enableOLAPIntegration";

    public static final String OLAP_CONNECTOR_PORT = "analyzer.olap.connectorPort";

    public static final String OLAP_CONNECTOR_SERVER = "analyzer.olap.connectorServer";

    public static final String OLAP_DBNAME = "analyzer.olap.dbname";

    public static final String OLAP_INSTANCE = "analyzer.olap.instance";

    public static final String OLAP_SERVER = "analyzer.olap.server";

    public static final String OLAP_USER_DOMAIN = "analyzer.olap.impDomainName";

    public static final String OLAP_USER_NAME = "analyzer.olap.impUserName";

    public static final String OLAP_USER_PASSWORD = "analyzer.olap.impPassword";

    public static final String SHOW_ADJUSTED_MEASURES = "analyzer.showAdjustedMeasures";

    private Properties m_properties = null;

    /**
     * Constructor for the class
     */
    public CAServerProperties() {
        m_properties = new Properties();
    }

    /**
     * Constructor for the class
     */
    public CAServerProperties(Properties props) {
        // The given Properties is held directly, not copied. Its password entry is rewritten in
        // place to token form.
        m_properties = props;
        // The password is normalized at construction. Afterwards the key always exists, holding
        // token text or "".
        setOLAPDatabaseUserPassword(props.getProperty(OLAP_USER_PASSWORD));
    }

    /**
     * Loads the server custom properties from the specified property file.
     * 
     * @param propertyFileName Property file name.
     * 
     * @throws RuntimeException when properties could not be loaded from file.
     */
    public CAServerProperties(String propertyFileName) throws RuntimeException {
        // Any read failure, including a missing file, becomes a RuntimeException that names the
        // file.
        m_properties = getPropertiesFromFile(propertyFileName);
        setOLAPDatabaseUserPassword(m_properties.getProperty(OLAP_USER_PASSWORD));
    }

    /**
     * Returns the internal properties object.
     * 
     * @return Properties object.
     */
    public Properties getProperties() {
        return m_properties;
    }

    /**
     * Loads the properties from the specified property file.
     * 
     * @param propFileName Property file name.
     * 
     * @return Returns the properties from the file.
     * 
     * @throws RuntimeException when error reading the properties from the file.
     */
    public static Properties getPropertiesFromFile(String propFileName) throws RuntimeException {
        Properties props = new Properties();
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(propFileName);
            // Properties.load(InputStream) reads the file as ISO 8859-1.
            props.load(inStream);
        } catch (Throwable t) {
            throw new RuntimeException("Error reading property file: \"" + propFileName + "\".");
        } finally {
            // Close failures are ignored so that they do not replace the loaded result or the
            // exception already thrown.
            if (inStream != null)
                try {
                    inStream.close();
                } catch (Exception exIgnore) {
                }
        }
        return props;
    }

    /**
     * Returns the value of a property from the internal properties object or null if the specified property name was not found.
     * 
     * @param key Name of the property.
     * 
     * @return Property value.
     */
    public String getProperty(String key) {
        // Returns null when the key is absent. Defaults of the wrapped Properties are also
        // consulted.
        return m_properties.getProperty(key);
    }

    /**
     * Sets the specified property key and value into the internal properties object.
     * 
     * @param key Property key to set.
     * @param value Property value to set.
     */
    protected void setProperty(String key, String value) {
        m_properties.setProperty(key, value);
    }

    /**
     * Merges the properties from the specified Properties object.
     * 
     * @param props Properties object to merge in.
     * @param override Override existing property setting with that passed to method.
     */
    protected void setProperties(Properties props, boolean override) throws RuntimeException {
        // propertyNames includes keys inherited from the defaults of props. Values are copied
        // as-is, but a merged OLAP password goes through its setter and is kept in token form.
        Enumeration e = props.propertyNames();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            // With override false, existing keys keep their values. With override true, the
            // incoming value replaces them.
            if (!override && m_properties.containsKey(key))
                continue;
            else if (OLAP_USER_PASSWORD.equals(key))
                setOLAPDatabaseUserPassword(props.getProperty(key));
            else
                m_properties.setProperty(key, props.getProperty(key));
        }
    }

    public String getDBTransactionTimeout() {
        return m_properties.getProperty(PECE_DATABASE_TRANSACTION_TIMEOUT);
    } // end getDBTransactionTimeout()

    public void setDBTransactionTimeout(String theDBTransactionTimeout) {
        // These setters go through Properties.setProperty, which throws NullPointerException for a
        // null value.
        m_properties.setProperty(PECE_DATABASE_TRANSACTION_TIMEOUT, theDBTransactionTimeout);
    } // end setDBTransactionTimeout()

    public String getLocalTempDirectory() {
        return m_properties.getProperty(LOCAL_TEMP_DIRECTORY);
    } // end getLocalTempDirectory()

    public void setLocalTempDirectory(String theLocalTempDirectory) {
        m_properties.setProperty(LOCAL_TEMP_DIRECTORY, theLocalTempDirectory);
    } // end setLocalTempDirectory()

    public String getDatabaseTempDirectory() {
        return m_properties.getProperty(DATABASE_TEMP_DIRECTORY);
    } // end getDatabaseTempDirectory()

    public void setDatabaseTempDirectory(String theDatabaseTempDirectory) {
        m_properties.setProperty(DATABASE_TEMP_DIRECTORY, theDatabaseTempDirectory);
    } // end setDatabaseTempDirectory()

    public String getOLAPDatabaseHost() {
        return m_properties.getProperty(OLAP_SERVER);
    } // end getOLAPDatabaseHost()

    public void setOLAPDatabaseHost(String theOLAPDatabaseHost) {
        m_properties.setProperty(OLAP_SERVER, theOLAPDatabaseHost);
    } // end setOLAPDatabaseHost()

    public String getOLAPDatabaseInstance() {
        return m_properties.getProperty(OLAP_INSTANCE);
    } // end getOLAPDatabaseInstance()

    public void setOLAPDatabaseInstance(String theOLAPDatabaseInstance) {
        m_properties.setProperty(OLAP_INSTANCE, theOLAPDatabaseInstance);
    } // end setOLAPDatabaseInstance()

    public String getOLAPDatabaseName() {
        return m_properties.getProperty(OLAP_DBNAME);
    } // end getOLAPDatabaseName()

    public void setOLAPDatabaseName(String theOLAPDatabaseName) {
        m_properties.setProperty(OLAP_DBNAME, theOLAPDatabaseName);
    } // end setOLAPDatabaseName()

    public String getOLAPDatabaseUserName() {
        return m_properties.getProperty(OLAP_USER_NAME);
    } // end getOLAPDatabaseUserName()

    public void setOLAPDatabaseUserName(String theOLAPDatabaseUserName) {
        m_properties.setProperty(OLAP_USER_NAME, theOLAPDatabaseUserName);
    } // end setOLAPDatabaseUserName()

    public String getOLAPDatabaseUserPassword() {
        // Returns the stored token text, not a plain password.
        return m_properties.getProperty(OLAP_USER_PASSWORD);
    } // end getOLAPDatabaseUserPassword()

    public void setOLAPDatabaseUserPassword(String theOLAPDatabaseUserPassword) {
        String pwdToken = "";
        // A null or blank password is stored as "".
        if (theOLAPDatabaseUserPassword != null && theOLAPDatabaseUserPassword.trim().length() > 0) {
            VWCapsuleAES en = new VWCapsuleAES();
            boolean bIsToken = false;
            try {
                // A value that decrypts to a VWAuthItem is already a token and is kept as-is, so
                // it is not encrypted twice. A decrypt failure means plain text.
                VWAuthItem aItem = en.decrypt(theOLAPDatabaseUserPassword.trim());
                if (aItem != null) {
                    // The trimmed form is stored, so surrounding whitespace is dropped in both
                    // paths.
                    pwdToken = theOLAPDatabaseUserPassword.trim(); // already token text
                    bIsToken = true;
                }
            } catch (Throwable e) {
                // ignore
            }
            if (!bIsToken) {
                try {
                    // Plain text is encrypted into a token. Unlike a decrypt failure, a failure
                    // here propagates as VWException.
                    pwdToken = en.encrypt("", theOLAPDatabaseUserPassword.trim());
                } catch (Throwable t) {
                    throw new VWException(t);
                }
            }
        } else {
            pwdToken = "";
        }
        // The key is always written, even when the value is "".
        m_properties.setProperty(OLAP_USER_PASSWORD, pwdToken);
    } // end setOLAPDatabaseUserPassword()

    public String getOLAPDatabaseUserDomain() {
        return m_properties.getProperty(OLAP_USER_DOMAIN);
    } // end getOLAPDatabaseUserDomain()

    public void setOLAPDatabaseUserDomain(String theOLAPDatabaseUserDomain) {
        m_properties.setProperty(OLAP_USER_DOMAIN, theOLAPDatabaseUserDomain);
    } // end setOLAPDatabaseUserDomain()

    public String getOLAPConnectorHost() {
        return m_properties.getProperty(OLAP_CONNECTOR_SERVER);
    } // end getOLAPConnectorHost()

    public void setOLAPConnectorHost(String theOLAPConnectorHost) {
        m_properties.setProperty(OLAP_CONNECTOR_SERVER, theOLAPConnectorHost);
    } // end setOLAPConnectorHost()

    public String getOLAPConnectorPort() {
        return m_properties.getProperty(OLAP_CONNECTOR_PORT);
    } // end getOLAPConnectorPort()

    public void setOLAPConnectorPort(String theOLAPConnectorPort) {
        m_properties.setProperty(OLAP_CONNECTOR_PORT, theOLAPConnectorPort);
    } // end setOLAPConnectorPort()

    /**
     * The publishing interval is stored under the heartbeat interval key. Both names refer to the
     * same setting.
     */
    public String getPublishingInterval() {
        return m_properties.getProperty(HEARTBEAT_INTERVAL);
    }

    public void setPublishingInterval(String pubInterval) {
        m_properties.setProperty(HEARTBEAT_INTERVAL, pubInterval);
    }
}
