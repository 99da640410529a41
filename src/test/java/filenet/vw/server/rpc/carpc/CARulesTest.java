/*
 * Checks the rules of the CA value classes: that the OLAP password is kept only as a VWCapsuleAES
 * token, how setProperties merges, how a missing file and a bad repository type are handled, that
 * a null setter removes its property, and how CAPEPartition orders itself.
 */
package filenet.vw.server.rpc.carpc;

import static org.junit.jupiter.api.Assertions.*;

import com.filenet.api.constants.EventExporterType;

import filenet.vw.base.VWCapsuleAES;

import java.util.Date;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class CARulesTest
{
	@Test
	void olapPasswordIsKeptAsToken() throws Exception
	{
		CAServerProperties p = new CAServerProperties();
		// The blanks around the password are trimmed before it is sealed, as the decrypt below
		// shows.
		p.setOLAPDatabaseUserPassword(" secret ");
		String token = p.getOLAPDatabaseUserPassword();
		assertNotEquals("secret", token);
		assertEquals("secret", new VWCapsuleAES().decrypt(token).getPassword());
		// A value that already opens as a token is kept as it is and is not sealed a second time.
		p.setOLAPDatabaseUserPassword(token);
		assertEquals(token, p.getOLAPDatabaseUserPassword());
		// A blank password becomes the empty string, not a token.
		p.setOLAPDatabaseUserPassword("   ");
		assertEquals("", p.getOLAPDatabaseUserPassword());

		Properties plain = new Properties();
		plain.setProperty(CAServerProperties.OLAP_USER_PASSWORD, "pw");
		assertEquals("pw", new VWCapsuleAES().decrypt(new CAServerProperties(plain).getOLAPDatabaseUserPassword()).getPassword());
		assertEquals("", new CAServerProperties(new Properties()).getOLAPDatabaseUserPassword());
	}

	@Test
	void setPropertiesWithAndWithoutOverride() throws Exception
	{
		CAServerProperties p = new CAServerProperties();
		p.setOLAPDatabaseName("kept");
		Properties in = new Properties();
		in.setProperty(CAServerProperties.OLAP_DBNAME, "new");
		in.setProperty(CAServerProperties.OLAP_SERVER, "host");
		in.setProperty(CAServerProperties.OLAP_USER_PASSWORD, "pw");
		// Without override, a value that is already set (the database name) wins, and unset ones
		// (host, password) are filled in; with override, the incoming value replaces it.
		p.setProperties(in, false);
		assertEquals("kept", p.getOLAPDatabaseName());
		assertEquals("host", p.getOLAPDatabaseHost());
		assertEquals("pw", new VWCapsuleAES().decrypt(p.getOLAPDatabaseUserPassword()).getPassword());
		p.setProperties(in, true);
		assertEquals("new", p.getOLAPDatabaseName());
	}

	@Test
	void missingPropertyFileIsRefused()
	{
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> CAServerProperties.getPropertiesFromFile("no/such/file.properties"));
		assertTrue(e.getMessage().contains("no/such/file.properties"));
		assertThrows(RuntimeException.class, () -> new VWEventExportStoreInitStruct("no/such/file.properties"));
	}

	@Test
	void repositoryTypeDefaultAndRemovingSetters()
	{
		VWEventExportStoreInitStruct s = new VWEventExportStoreInitStruct();
		assertEquals(1, s.getCARepositoryType().getValue());
		s.setCARepositoryType(EventExporterType.getInstanceFromInt(3));
		assertEquals(3, s.getCARepositoryType().getValue());
		Properties p = new Properties();
		p.setProperty(VWEventExportStoreInitStruct.CA_REPOSITORY_TYPE, "x");
		// An unreadable repository type such as x falls back to the default type 1.
		assertEquals(1, new VWEventExportStoreInitStruct(p).getCARepositoryType().getValue());

		s.setObjectStoreName("os");
		s.setPEDBConnectionName("conn");
		s.setPEDBSchemaName("schema");
		s.setAnalysisExporterEnabled("true");
		assertEquals("true", s.getProperty(VWEventExportStoreInitStruct.SET_ANALYSIS_EXPORTER_ENABLED));
		s.setObjectStoreName(null);
		s.setPEDBConnectionName(null);
		s.setPEDBSchemaName(null);
		s.setAnalysisExporterEnabled(null);
		assertNull(s.getObjectStoreName());
		assertNull(s.getPEDBConnectionName());
		assertNull(s.getPEDBSchemaName());
		assertNull(s.getProperty(VWEventExportStoreInitStruct.SET_ANALYSIS_EXPORTER_ENABLED));
	}

	@Test
	void partitionOrder()
	{
		Date early = new Date(1000), late = new Date(2000);
		// The number decides first: 1 sorts before 2 even though its name and date would sort
		// later.
		assertTrue(new CAPEPartition(1, "Z", late).compareTo(new CAPEPartition(2, "A", early)) < 0);
		assertTrue(new CAPEPartition(1, "A", late).compareTo(new CAPEPartition(1, "B", early)) < 0);
		assertTrue(new CAPEPartition(1, "A", early).compareTo(new CAPEPartition(1, "A", late)) < 0);
		// A partition without a name sorts after one with a name, and one without a date sorts
		// after one with a date; two nameless ones compare equal.
		assertTrue(new CAPEPartition(1, null).compareTo(new CAPEPartition(1, "A")) > 0);
		assertTrue(new CAPEPartition(1, "A").compareTo(new CAPEPartition(1, null)) < 0);
		assertTrue(new CAPEPartition(1, "A").compareTo(new CAPEPartition(1, "A", early)) > 0);
		assertTrue(new CAPEPartition(1, "A", early).compareTo(new CAPEPartition(1, "A")) < 0);
		assertEquals(0, new CAPEPartition(1, null).compareTo(new CAPEPartition(1, null)));
		// Comparing with anything that is not a CAPEPartition gives 1.
		assertEquals(1, new CAPEPartition(1, "A").compareTo("A"));
	}
}
