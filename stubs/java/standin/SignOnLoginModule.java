/*
 * JAAS calls initialize, then login, which asks the handler for name and password and holds the
 * principal until commit adds it to the Subject; logout removes it again.
 */
package standin;

import com.sun.security.auth.UserPrincipal;

import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * Stand-in for the sign-on service: a JAAS LoginModule that signs on any user whose password is
 * not empty, and adds a UserPrincipal with the user's name to the Subject.
 */
public class SignOnLoginModule implements LoginModule
{
	private Subject subject;
	private CallbackHandler handler;
	private UserPrincipal principal;

	public void initialize(Subject subject, CallbackHandler handler, Map<String, ?> sharedState,
			Map<String, ?> options)
	{
		this.subject = subject;
		this.handler = handler;
	}

	public boolean login() throws LoginException
	{
		NameCallback name = new NameCallback("user: ");
		PasswordCallback password = new PasswordCallback("password: ", false);
		try
		{
			handler.handle(new Callback[] { name, password });
		}
		catch (Exception e)
		{
			throw new LoginException(e.toString());
		}
		char[] pw = password.getPassword();
		if (name.getName() == null || pw == null || pw.length == 0)
			throw new FailedLoginException("Sign-on refused for " + name.getName() + ": empty password");
		principal = new UserPrincipal(name.getName());
		return true;
	}

	public boolean commit()
	{
		subject.getPrincipals().add(principal);
		return true;
	}

	public boolean abort()
	{
		principal = null;
		return true;
	}

	public boolean logout()
	{
		subject.getPrincipals().remove(principal);
		return true;
	}
}
