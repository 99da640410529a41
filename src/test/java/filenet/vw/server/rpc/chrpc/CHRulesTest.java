/*
 * Checks client-side rules of CHQueryProperties and CHStoreInitStruct with no server involved:
 * which object types a query accepts and how they are named, snapshot membership, row-count bounds
 * and id lookups, and how store init data is written, read back, validated and given a normalised
 * locale. Each test builds its own objects, so none depends on another.
 */
package filenet.vw.server.rpc.chrpc;

import static org.junit.jupiter.api.Assertions.*;

import filenet.vw.api.VWException;

import java.io.File;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CHRulesTest
{
	@Test
	void objectTypeChoices()
	{
		CHQueryProperties q = new CHQueryProperties("S");
		// Type setters return the new entry count, or -1 for a code they refuse, which is then not
		// counted.
		assertEquals(-1, q.setType_event(0));
		assertEquals(-1, q.setType_snapshot(CHQueryProperties.MAX_TYPES + 1));
		assertEquals(-1, q.setType_currentobject(-3));
		assertEquals(0, q.getObjTypeCount());
		assertEquals(1, q.setType_event(CHQueryProperties.StepType));
		assertEquals(2, q.setType_snapshot(CHQueryProperties.DocumentType));
		assertEquals(3, q.setType_snapshot(CHQueryProperties.DocumentFilingType));
		assertEquals(4, q.setType_currentobject(CHQueryProperties.DocumentFilingType));
		// Entries keep the order they were set in: StepType as event names StepEvent, both
		// document codes as snapshot name DocumentSnapshot, and DocumentFilingType as current
		// object names Document; index 4 and -1 give null.
		assertEquals("StepEvent", q.getObjType(0));
		assertEquals(q.getObjType(1), q.getObjType(2));
		assertEquals("DocumentSnapshot", q.getObjType(2));
		assertEquals("Document", q.getObjType(3));
		assertNull(q.getObjType(4));
		assertNull(q.getObjType(-1));
	}

	@Test
	void snapshotTypeMembers()
	{
		CHQueryProperties q = new CHQueryProperties("S");
		q.setType_event(CHQueryProperties.CaseType);
		q.setType_currentobject(CHQueryProperties.TaskType);
		// Only codes set through setType_snapshot are snapshot members.
		assertFalse(q.snapshotTypeMember(CHQueryProperties.CaseType));
		assertFalse(q.snapshotTypeMember(CHQueryProperties.TaskType));
		assertEquals(0, q.countSnapshotTypeMember(0));
		q.setType_snapshot(CHQueryProperties.CaseType);
		// Four snapshot entries, CaseType among them twice, are expected to give a count of 2.
		q.setType_snapshot(CHQueryProperties.CaseType);
		q.setType_snapshot(CHQueryProperties.DocumentType);
		q.setType_snapshot(CHQueryProperties.DocumentFilingType);
		assertTrue(q.snapshotTypeMember(CHQueryProperties.CaseType));
		assertTrue(q.snapshotTypeMember(CHQueryProperties.DocumentFilingType));
		assertFalse(q.snapshotTypeMember(CHQueryProperties.StepType));
		assertFalse(q.snapshotTypeMember(42));
		assertEquals(2, q.countSnapshotTypeMember(0));
	}

	@Test
	void maxRowCountBoundsAndIdRanges()
	{
		CHQueryProperties q = new CHQueryProperties("S");
		assertEquals(CHQueryProperties.RowsReturnDefault, q.getMaxRowCount());
		// 0 and RowsReturnDefault + 1 are ignored without an error, so 10 stays in force.
		q.setMaxRowCount(10);
		q.setMaxRowCount(0);
		q.setMaxRowCount(CHQueryProperties.RowsReturnDefault + 1);
		assertEquals(10, q.getMaxRowCount());
		q.setMaxRowCount(CHQueryProperties.RowsReturnDefault);
		assertEquals(CHQueryProperties.RowsReturnDefault, q.getMaxRowCount());

		// Id setters return the number of ids held; index 1 or -1 gives null, not an exception.
		assertEquals(1, q.setObjId("A"));
		assertEquals(1, q.setEventId("E"));
		assertEquals("A", q.getObjId(0));
		assertNull(q.getObjId(1));
		assertNull(q.getObjId(-1));
		assertEquals("E", q.getEventId(0));
		assertNull(q.getEventId(1));
		assertNull(q.getEventId(-1));
	}

	@Test
	void storeInitStructFileAndChecks(@TempDir Path dir) throws Exception
	{
		// A value never set, such as the object store name, reads back as null.
		CHStoreInitStruct s = new CHStoreInitStruct();
		s.setEventExportStoreName("Store9");
		s.setDBSchemaName("schema");
		File file = dir.resolve("store.properties").toFile();
		s.writeToPropertyFile(file.getPath());
		CHStoreInitStruct read = new CHStoreInitStruct(file.getPath());
		assertEquals("Store9", read.getEventExportStoreName());
		assertEquals("schema", read.getDBSchemaName());
		assertNull(read.getObjectStoreName());
		read.commit(null, null, null);

		// Null or empty paths, a missing file (named in the message), empty or null Properties,
		// and commit without a usable store name all throw VWException.
		assertThrows(VWException.class, () -> new CHStoreInitStruct((String) null));
		assertThrows(VWException.class, () -> new CHStoreInitStruct(""));
		VWException missing = assertThrows(VWException.class,
				() -> new CHStoreInitStruct(dir.resolve("none").toString()));
		assertTrue(missing.getMessage().contains("none"));
		assertThrows(VWException.class, () -> new CHStoreInitStruct(new Properties()));
		assertThrows(VWException.class, () -> new CHStoreInitStruct((Properties) null));
		assertThrows(VWException.class, () -> new CHStoreInitStruct().commit(null, null, null));
		CHStoreInitStruct blank = new CHStoreInitStruct();
		blank.setEventExportStoreName("");
		assertThrows(VWException.class, () -> blank.commit(null, null, null));
	}

	@Test
	void defaultLocaleIsNormalised() throws Exception
	{
		CHStoreInitStruct s = new CHStoreInitStruct();
		// The language is lowered, the country raised and anything after the country dropped; a
		// blank value stays blank.
		s.setDefaultLocale("EN_us");
		assertEquals("en_US", s.getDefaultLocale());
		s.setDefaultLocale("fr_ca_x");
		assertEquals("fr_CA", s.getDefaultLocale());
		s.setDefaultLocale("DE");
		assertEquals("de", s.getDefaultLocale());
		s.setDefaultLocale("");
		assertEquals("", s.getDefaultLocale());
	}
}
