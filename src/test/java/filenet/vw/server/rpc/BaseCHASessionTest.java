/*
 * Checks where a CHSession takes its PE URI from: the argument first, then the
 * filenet.pe.bootstrap.peuri system property, then the CE URI.
 */
package filenet.vw.server.rpc;

import static org.junit.jupiter.api.Assertions.*;

import filenet.vw.server.rpc.chrpc.CHSession;

import org.junit.jupiter.api.Test;

class BaseCHASessionTest
{
	@Test
	void peUriFromArgumentElsePropertyElseCeUri() throws Exception
	{
		CHSession s = CHSession.getInstance("alice", "secret", "iiop://ce:1/", "iiop://pe:2/");
		assertEquals("iiop://pe:2/", s.getPEserverURI());
		assertEquals("iiop://ce:1/", s.getCEServerURI());

		System.setProperty("filenet.pe.bootstrap.peuri", "iiop://pe:3/");
		try
		{
			assertEquals("iiop://pe:3/", CHSession.getInstance("alice", "secret", "iiop://ce:1/", null).getPEserverURI());
		}
		finally
		{
			// Cleared in finally so that the property can't leak into the two-argument session
			// below or into other tests.
			System.clearProperty("filenet.pe.bootstrap.peuri");
		}

		s = CHSession.getInstance("alice", "secret");
		assertEquals("iiop://localhost:2809/", s.getCEServerURI());
		assertEquals("iiop://localhost:2809/", s.getPEserverURI());
	}
}
