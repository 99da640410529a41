package filenet.vw.server.rpc;

import com.filenet.api.util.UserContext;

import filenet.pe.ejb.client.IClientPERPC;
import filenet.pe.ejb.client.PEEJBServiceHelper;
import filenet.pe.ejb.client.PEServerConnInfo;
import filenet.vw.api.VWException;
import filenet.vw.base.JVMSystemConstants;
import filenet.vw.base.VWUUID;
import filenet.vw.server.Configuration;
import filenet.vw.server.rpc.carpc.RPCHeader;

import javax.security.auth.Subject;

@SuppressWarnings("unused")

/**
 * Base session that executes PE RPCs through the PE EJB service on behalf of a user.
 */
public class BaseCHASession 
{    
    /**
     * m_userName and m_pw may not be set.
     * say if they use m_UCSubject member field to login.
     */
	protected String m_userName;
	protected String m_pw;

	protected int version;
		
	// PE server connection info.
	PEServerConnInfo m_peServerInfo = null;
	
	// A component for giving us an appropriate PE EJB to connect with.
	PEEJBServiceHelper m_svcHelper = null;
   
	// An interface to the remote object that provides our RPC calling service.
	private transient IClientPERPC rpcProxy;
	
	private transient Subject m_ucSubject;
	
	private transient String m_id ;
	

	public BaseCHASession()
	{
	}
	
	String m_peserveruri;
	String m_ceuri;
	private boolean m_bNeedToLogonViaJAAS = false;
	
	public String getPEserverURI()
	{
		return m_peserveruri;
	}
	
	public String getCEServerURI()
	{
		return m_ceuri;
	}
	
    /**
     *  possible to use null for both username and pw to use UCSubject for Logged on User
     *  possible to use non-null for both username and pw to log on via JAAS
     * @param ceuri
     * @param peuri
     * @param epType
     * @throws Exception
     */
	protected void init(String userName,String pw,String ceuri,String peuri,
			PEServerConnInfo.EndPointType epType) throws Exception
	{
		this.m_userName = userName;
		this.m_pw = pw;
		
		// A null CE URI falls back to the configured CE URI. Later steps rely on m_ceuri being
		// set.
		if (ceuri != null)
			m_ceuri = ceuri;
		else
			m_ceuri = Configuration.GetCEURI(null, null);

		if (peuri != null)
			m_peserveruri = peuri;
		else
		{
		    // The PE URI is looked up in order: the system property, then configuration, then the
		    // CE URI. A configuration lookup that throws is ignored so the next fallback still
		    // applies.
		    m_peserveruri =  JVMSystemConstants.GetPrivilegedSystemProperty("filenet.pe.bootstrap.peuri");
            if( m_peserveruri == null)
            {
            	try
		        {
		            m_peserveruri = Configuration.GetProperty(null,null,"filenet.pe.bootstrap.peuri");
		        }
		        catch(Exception e)
		        {
		            //pass
		        }
            }		
		}
		
		// If no PE URI is found anywhere, the PE server is addressed at the CE URI.
		if( m_peserveruri == null)
		{
			m_peserveruri = m_ceuri;
		}
		
		//basically we are generating a new peer ID for every session created. 
		m_id = VWUUID.randomUUID().toString();

		m_peServerInfo = PEServerConnInfo.getInstanceForOther(m_peserveruri,m_ceuri,epType);
		
		// Without credentials, try to use the subject of the current user context.
		
		if (m_userName==null && m_pw==null)
		{
		    // The current user-context subject is captured only when both credentials are null.
		    // getJAASContextOnly pushes it later.
		    m_ucSubject = JAASContext.getCurrentUserContextSubject();
		}
       
        /*
         * reset m_bNeedToLogonViaJAAS flag
         */
        m_bNeedToLogonViaJAAS = (m_userName != null && m_pw != null);
		
		m_svcHelper = PEEJBServiceHelper.getInstance(m_peServerInfo);
		

	}
	
	JAASContext m_jaasContext = null;
	
	private JAASContext getJAASContextOnly(String rpc) throws VWException
	{
		// The caller's UserContext is saved so the finally block restores it even if the JAAS
		// lookup throws. The pushed subject is in effect only during getJAASContext.
		UserContext old  = UserContext.get();
		
		try
		{
			if (m_ucSubject != null)
			{
				UserContext uc = new UserContext();
				UserContext.set(uc);
				uc.pushSubject(m_ucSubject);
			}
			
			JAASContext jaasContext = JAASContext.getJAASContext(m_bNeedToLogonViaJAAS,m_userName,m_pw,m_ceuri,rpc);
			
			return jaasContext;
		}
		finally
		{
			UserContext.set(old);
		}
	}
	
	Subject getSubject()
	{
		// The JAAS context is resolved once per session and reused for every later RPC.
		if (m_jaasContext == null)
			m_jaasContext = getJAASContextOnly("getSubject");
		
		return m_jaasContext.getSubject();
	}
	
	RPCHeader rpcHeader = null;
	
	RPCHeader getRPCHeader()
	{
		// The header is built once, on first use. Later changes to version or credentials do not
		// reach it.
		if (rpcHeader != null)
			return rpcHeader;
		
		rpcHeader = RPCHeader.constructHeader(m_id,m_userName, m_pw, version);
		rpcHeader.tenantId = m_peServerInfo.getTenantId();
		return rpcHeader;
	}
	

	
	protected Object executeRPC(String rpcName, Object[] params)
	{
		try
		{
			Subject subj = getSubject();
			// The proxy is created once, but the security context is set again on every call.
			if(rpcProxy==null){
				rpcProxy = m_svcHelper.getPERPC(true,subj);				
			}
			
				
			rpcProxy.setSecurityContext(subj,m_userName,m_pw);				
						
			// A null params array skips header injection. A non-null array must have at least one
			// element, because slot 0 is reserved for the header.
			if (params != null)
			{
				if (params[0]==null)
					params[0] = getRPCHeader();
			}
			
			return rpcProxy.invokeRPC(rpcName,params);
			
		}
		catch (Throwable t)
		{
			// Every failure, including Errors, reaches the caller as a VWException.
			throw new VWException(t);
		}
		
	}

	String desc = null;
	
	public String toString()
	{
		// The description is built on the first call and cached. A proxy created afterwards is not
		// shown.
		if(desc == null){
			desc = "[serverInfo]="+m_peServerInfo
			+"[rpcProxy]="+ rpcProxy
			+"[ceuri]="+ m_ceuri
			+"[peuri]="+ m_peserveruri;
		}
		return 	desc;
	}
    
}
