/*
 * Holds the inputs for one asynchronous CA operation, extending the async base with a verbose
 * flag, a region and token, server properties, or an XML string. Each constructor after the first
 * calls the first through this(...), which passes the store name and null to the base class. It
 * then fills only its own extra fields; the others keep their defaults until a setter changes
 * them.
 */
package filenet.vw.server.rpc.carpc;

import filenet.vw.server.tools.AsyncRPCParameterBase;

/**
 * CAasyncRPCPrameters - holds the parameters passed into the CA API for
 * execution as an asynchronous operation.
 */
public class CAasyncRPCPrameters extends AsyncRPCParameterBase
{
   /**
    * Filled from displayResultsMessage or the verbose argument; it stays false unless a
    * constructor or setVerbose changes it.
    */
   protected boolean m_bVerbose = false;
   protected int region;
   protected String token;
   protected String xml;
   protected CAServerProperties caProperties = null;
	
   public CAasyncRPCPrameters( String rpcName, int rpcVersion, String eventExportStoreName, boolean displayResultsMessage )
   {
   	super( rpcName, rpcVersion, eventExportStoreName, null );
   	m_bVerbose = displayResultsMessage;
   }
   
   public CAasyncRPCPrameters( String rpcName, int rpcVersion, String eventExportStoreName, int region, String token, boolean displayResultsMessage )
   {
   	// Chaining first means the base fields and the verbose flag are set before region and token.
   	this( rpcName, rpcVersion, eventExportStoreName, displayResultsMessage );
   	this.region = region;
   	this.token = token;
   }
  
   public CAasyncRPCPrameters( String rpcName, int rpcVersion, String eventExportStoreName, boolean verbose, CAServerProperties props )
   {
   	this( rpcName, rpcVersion, eventExportStoreName, verbose );
  	   this.caProperties = props;
   }
   
   public CAasyncRPCPrameters( String rpcName, int rpcVersion, String eventExportStoreName, String xml, boolean displayResultsMessage )
   {
   	this( rpcName, rpcVersion, eventExportStoreName, displayResultsMessage );
   	this.xml = xml;
   }
   
   public void setRegion( int region )
   {
   	this.region = region;
   }
   
   public int getRegion( )
   {
   	return region;
   }

   public void setToken( String value )
   {
   	this.token = value;
   }
   
   public String getToken( )
   {
   	return this.token;
   }
   
   public void setCAServerProperties( CAServerProperties props )
   {
   	this.caProperties = props;
   }
   
   public CAServerProperties getCAServerProperties( )
   {
   	return this.caProperties;
   }
   
   public void setVerbose( boolean value )
   {
   	this.m_bVerbose = value;
   }
   
   public boolean getVerbose( )
   {
   	return this.m_bVerbose;
   }
   
   /**
    * Returns the xml string, which only the four-argument String constructor sets, so it is null
    * for objects built any other way.
    */
   public String getUDFFile( )
   {
   	return this.xml;
   }
}
