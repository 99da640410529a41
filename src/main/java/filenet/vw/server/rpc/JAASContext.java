package filenet.vw.server.rpc;

import com.filenet.api.util.UserContext;

import filenet.vw.api.VWException;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * The signed-on Subject that the RPCs run as: either a JAAS sign-on of a user and password, or
 * the Subject of the calling thread's UserContext.
 */
public class JAASContext
{
	/**
	 * The entry of the JAAS login configuration that signs RPC clients on.
	 */
	public static final String LOGIN_ENTRY = "RPCClientLogin";

	private final Subject m_subject;

	private JAASContext(Subject subject)
	{
		m_subject = subject;
	}

	public Subject getSubject()
	{
		return m_subject;
	}

	/**
	 * With logon, signs user and pw on through JAAS; otherwise takes the current UserContext
	 * subject and refuses when there is none.
	 */
	public static JAASContext getJAASContext(boolean logon, final String user, final String pw,
			String ceuri, String rpc) throws VWException
	{
		if (!logon)
		{
			Subject subject = getCurrentUserContextSubject();
			if (subject == null)
				throw new VWException("vw.api.JAASContext_NoSubject",
						"No user is signed on for the call of {0}.", rpc);
			return new JAASContext(subject);
		}

		try
		{
			LoginContext lc = new LoginContext(LOGIN_ENTRY, new CallbackHandler()
			{
				public void handle(Callback[] callbacks) throws UnsupportedCallbackException
				{
					for (Callback cb : callbacks)
					{
						if (cb instanceof NameCallback)
							((NameCallback) cb).setName(user);
						else if (cb instanceof PasswordCallback)
							((PasswordCallback) cb).setPassword(pw.toCharArray());
						else
							throw new UnsupportedCallbackException(cb);
					}
				}
			});
			lc.login();
			return new JAASContext(lc.getSubject());
		}
		catch (LoginException e)
		{
			throw new VWException(e);
		}
	}

	/**
	 * The Subject of the calling thread's UserContext, or null.
	 */
	public static Subject getCurrentUserContextSubject()
	{
		return UserContext.get().getSubject();
	}
}
