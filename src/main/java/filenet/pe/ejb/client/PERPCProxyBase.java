package filenet.pe.ejb.client;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.security.auth.Subject;

/**
 * Base of the RPC proxies: looks the server's bean up through JNDI and calls its methods by name,
 * as the Subject that the security context names.
 */
public abstract class PERPCProxyBase implements IClientPERPC
{
	/**
	 * A small logger over java.util.logging for the RPC traces.
	 */
	public static class RPCLogger
	{
		private final Logger m_logger = Logger.getLogger("filenet.pe.ejb.client.rpc");

		public boolean isFinest()
		{
			return m_logger.isLoggable(Level.FINEST);
		}

		public void throwing(String className, String method, Throwable t)
		{
			m_logger.throwing(className, method, t);
		}
	}

	protected static final RPCLogger rpcLogger = new RPCLogger();

	protected final String m_className = getClass().getName();

	protected PEServerConnInfo m_peServerInfo;

	// The server's bean, set by the subclass once it is looked up.
	protected Object ejbRef = null;

	private Subject m_subject;

	public PERPCProxyBase(PEServerConnInfo peServerInfo)
	{
		m_peServerInfo = peServerInfo;
	}

	public abstract Object ejbInvoke(String methodName, Object[] params) throws Exception;

	public void setSecurityContext(Subject subject, String user, String pw)
	{
		m_subject = subject;
	}

	public Object invokeRPC(final String rpcName, final Object[] params) throws Exception
	{
		return runAs(m_subject, new PrivilegedExceptionAction<Object>()
		{
			public Object run() throws Exception
			{
				return ejbInvoke(rpcName, params);
			}
		});
	}

	/**
	 * Calls the bean's method of that name with params by reflection; an exception of the method
	 * itself is rethrown as it is.
	 */
	public Object ejbInvokeNormal(String methodName, Object[] params) throws Exception
	{
		int count = (params == null) ? 0 : params.length;
		for (Method m : ejbRef.getClass().getMethods())
		{
			if (m.getName().equals(methodName) && m.getParameterCount() == count)
			{
				try
				{
					return m.invoke(ejbRef, params);
				}
				catch (InvocationTargetException e)
				{
					if (e.getCause() instanceof Error)
						throw (Error) e.getCause();
					throw (Exception) e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(ejbRef.getClass().getName() + "." + methodName);
	}

	/**
	 * Looks up the bean of the interface beanClass in the naming service at the PE URI, as aSubj.
	 * Every call looks the bean up anew, so refresh has nothing cached to bypass.
	 */
	public static Object getEJBRef(Subject aSubj, final PEServerConnInfo peServerInfo,
			boolean refresh, final Class beanClass) throws Exception
	{
		return runAs(aSubj, new PrivilegedExceptionAction<Object>()
		{
			public Object run() throws Exception
			{
				Hashtable<String, Object> env = new Hashtable<String, Object>();
				env.put(Context.PROVIDER_URL, peServerInfo.getPEURI());
				InitialContext ctx = new InitialContext(env);
				try
				{
					return ctx.lookup(beanClass.getName());
				}
				finally
				{
					ctx.close();
				}
			}
		});
	}

	@SuppressWarnings("removal")
	private static Object runAs(Subject subject, PrivilegedExceptionAction<Object> action)
			throws Exception
	{
		try
		{
			return Subject.doAs(subject, action);
		}
		catch (PrivilegedActionException e)
		{
			throw e.getException();
		}
	}
}
