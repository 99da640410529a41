package filenet.vw.base;

import java.util.UUID;

/**
 * Unique ids, such as a session's peer id.
 */
public class VWUUID
{
	private VWUUID()
	{
	}

	/**
	 * A new random (type 4) id; its toString() is the usual 36-character form.
	 */
	public static UUID randomUUID()
	{
		return UUID.randomUUID();
	}
}
