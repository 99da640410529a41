package filenet.vw.api;

import java.text.MessageFormat;

/**
 * The error of the client layer. It is unchecked, so that the RPC paths can throw it without a
 * throws clause. A key names its message for localization; the message text is the English one.
 */
public class VWException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public VWException(Throwable cause)
	{
		super(cause == null ? null : cause.toString(), cause);
	}

	public VWException(String key, String message)
	{
		super(message);
	}

	/**
	 * The message's {0} is replaced with arg.
	 */
	public VWException(String key, String message, Object arg)
	{
		this(key, MessageFormat.format(message, arg));
	}

	/**
	 * Follows the cause chain to its innermost throwable; a throwable with no cause is its own.
	 */
	public static Throwable getRealCause(Throwable t)
	{
		while (t != null && t.getCause() != null && t.getCause() != t)
			t = t.getCause();
		return t;
	}
}
