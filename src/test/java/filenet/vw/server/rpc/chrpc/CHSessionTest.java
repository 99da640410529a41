/*
 * Exercises CHSession end to end against the service bound in JNDI under ICHRPC's class name,
 * asserting the exact answers that CHServer builds from its rows and translation tables. Helpers
 * give a session signed on as alice, a Store1 query for one case, and a compact text of result
 * ids. Tests that change shared state (the JNDI binding, System.out, the thread's UserContext) put
 * it back in finally blocks so later tests still run.
 */
package filenet.vw.server.rpc.chrpc;

import static org.junit.jupiter.api.Assertions.*;

import com.filenet.api.util.UserContext;
import com.sun.security.auth.UserPrincipal;

import filenet.pe.ejb.client.PEServerConnInfo;
import filenet.vw.api.VWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.security.auth.Subject;

import org.junit.jupiter.api.Test;

class CHSessionTest
{
	static final String CEURI = "iiop://localhost:2809/";

	static CHSession session() throws Exception
	{
		return CHSession.getInstance("alice", "secret", CEURI, null);
	}

	static CHQueryProperties query(String caseId)
	{
		CHQueryProperties q = new CHQueryProperties("Store1");
		q.setCaseId(caseId);
		return q;
	}

	static String ids(CHCaseHistResult[] rows)
	{
		StringBuilder s = new StringBuilder();
		// Each row shows as its CH_ID and a token record as + and its paging token, so a page can
		// be asserted as one string such as E1 E2 E3 E4 +4.
		for (CHCaseHistResult r : rows)
			s.append(r.isTokenRecord() ? "+" + r.getPagingToken() : r.getCH_ID()).append(' ');
		return s.toString().trim();
	}

	@Test
	void pingCarriesUserAndText() throws Exception
	{
		// The answer names the signed-on user ahead of the text; the two-argument getInstance
		// works too.
		assertEquals("chrpc_ping from alice: hi", session().chrpc_ping("hi"));
		assertEquals("chrpc_ping from bob: yo", CHSession.getInstance("bob", "pw").chrpc_ping("yo"));
	}

	@Test
	void emptyPasswordIsRefusedAtSignOn() throws Exception
	{
		// The failure comes out as a VWException whose real cause is FailedLoginException; a
		// session with neither user nor password is refused as well.
		VWException e = assertThrows(VWException.class,
				() -> CHSession.getInstance("alice", "", CEURI, null).chrpc_ping("hi"));
		assertTrue(VWException.getRealCause(e) instanceof javax.security.auth.login.FailedLoginException);
		assertThrows(VWException.class, () -> CHSession.getInstance(null, null, CEURI, null).chrpc_ping("x"));
	}

	@Test
	void sessionRunsAsTheUserContextSubject() throws Exception
	{
		// With no user or password, getInstance takes the Subject on the thread's UserContext. The
		// old context is restored before the ping, yet carol is still named, so the Subject is
		// captured when the session is made.
		Subject carol = new Subject();
		carol.getPrincipals().add(new UserPrincipal("carol"));
		UserContext old = UserContext.get();
		UserContext uc = new UserContext();
		uc.pushSubject(carol);
		UserContext.set(uc);
		try
		{
			CHSession s = CHSession.getInstance(null, null, CEURI, null);
			UserContext.set(old);
			assertEquals("chrpc_ping from carol: hi", s.chrpc_ping("hi"));
		}
		finally
		{
			UserContext.set(old);
		}
	}

	@Test
	void beanNotHeldEndsInVWExceptionWithRootCause() throws Exception
	{
		InitialContext ctx = new InitialContext();
		String name = ICHRPC.class.getName();
		// The bean is kept so that finally can rebind it; while it is unbound, a call fails with a
		// VWException wrapping NameNotFoundException.
		Object bean = ctx.lookup(name);
		ctx.unbind(name);
		try
		{
			VWException e = assertThrows(VWException.class, () -> session().chrpc_ping("hi"));
			assertTrue(VWException.getRealCause(e) instanceof NameNotFoundException);
		}
		finally
		{
			ctx.rebind(name, bean);
		}
	}

	@Test
	void mainTranslatesAndPings() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// main prints its results, so System.out goes to a buffer and is put back in finally
		// before the assertions read it.
		System.setOut(new PrintStream(buf, true));
		try
		{
			CHSession.main(new String[] { "/ceuri", CEURI, "/user", "alice", "/pw", "secret" });
		}
		finally
		{
			System.setOut(out);
		}
		String text = buf.toString();
		// Region 1 of VanOS has a French entry for F_Originator; DummyTOS has none, so the symbol
		// comes back unchanged.
		assertTrue(text.contains("VanOS>, reg=<1> locale=<fr>, translate F_Originator ==> Initiateur"), text);
		assertTrue(text.contains("DummyTOS>, reg=<1> locale=<fr>, translate F_Originator ==> F_Originator"), text);
		assertTrue(text.contains("chrpc_ping from alice: Greeting from CHSession"), text);
	}

	@Test
	void translateUsesTheLocaleTable() throws Exception
	{
		CHSession s = session();
		s.setClientLocale(Locale.FRENCH);
		// translate looks the symbol up by client locale, store and region; a missing symbol, or a
		// locale with no table such as Japanese, gives back the symbol itself.
		assertEquals("Objet", s.translate("F_Subject", "VanOS", 1));
		assertEquals("F_Nothing", s.translate("F_Nothing", "VanOS", 1));
		s.setClientLocale(Locale.JAPANESE);
		assertEquals("F_Subject", s.translate("F_Subject", "VanOS", 1));
	}

	@Test
	void storeSetUp() throws Exception
	{
		CHSession s = session();
		Properties p = new Properties();
		p.setProperty("EventExportStoreName", "SetUpStore");
		CHStoreInitStruct init = new CHStoreInitStruct(p);
		// The calls run in order on one store and the later ones need it registered, so
		// initialising after removal must fail; emptying the name property afterwards is expected
		// to make registering fail too.
		assertEquals("Event export store SetUpStore registered and created", s.updateGCDandCreateStore(init, true));
		assertEquals("Configuration of event export store SetUpStore updated", s.updateGCDConfiguration(init));
		assertEquals("Event export store SetUpStore initialized", s.initEventExportStore(init, true));
		assertEquals("Event export store SetUpStore reset", s.resetEventExportStore(init));
		assertEquals("Event export store SetUpStore removed", s.removeEventExportStore(init));
		assertThrows(VWException.class, () -> s.initEventExportStore(init, true));
		p.setProperty("EventExportStoreName", "");
		assertThrows(VWException.class, () -> s.updateGCDandCreateStore(init, false));
	}

	@Test
	void enableAndConfigurationPerStore() throws Exception
	{
		CHSession s = session();
		s.setRepositoryEnable("Store1", true);
		assertTrue(s.isRepositoryEnable("Store1"));
		s.setRepositoryEnable("Store1", false);
		assertFalse(s.isRepositoryEnable("Store1"));
		assertThrows(VWException.class, () -> s.isRepositoryEnable("NoStore"));

		// The proxy calls bean methods by name with an argument array in the server's order, the
		// header first, passed here as null.
		PECHRPCProxy proxy = new PECHRPCProxy(
				PEServerConnInfo.getInstanceForOther(CEURI, CEURI, PEServerConnInfo.EndPointType.CHAPI), true, null);
		CHConfiguration config = new CHConfiguration(new Properties());
		config.setHeartbeatInterval("30");
		proxy.ejbInvoke("setConfiguration", new Object[] { null, "Store1", config });
		assertEquals("30", ((CHConfiguration) proxy.ejbInvoke("getConfiguration",
				new Object[] { null, "Store1" })).getHeartbeatInterval());
	}

	@Test
	void namedSnapshots() throws Exception
	{
		CHSession s = session();
		CHQueryProperties q = query("C1");
		q.setObjName("before-approval");
		CHNamedSnapshotResult created = s.namedSnapshotCreate(q);
		assertEquals(0, created.getResultCode());
		assertEquals("C1", created.getCaseId());
		assertNotNull(created.getCH_SNAPSHOT_TIME());
		// Result code 0 means done and 1 refused: a second create under the same name is refused,
		// the list filters by case id, and a second delete is refused with the snapshot name in
		// its message.
		assertEquals(1, s.namedSnapshotCreate(q).getResultCode());
		assertEquals(1, s.namedSnapshots(query("C1")).length);
		assertEquals(0, s.namedSnapshots(query("C2")).length);
		assertEquals(0, s.namedSnapshotDelete(q).getResultCode());
		CHNamedSnapshotResult missing = s.namedSnapshotDelete(q);
		assertEquals(1, missing.getResultCode());
		assertTrue(missing.getErrorMessage().contains("before-approval"));
	}

	@Test
	void caseHistoryQueries() throws Exception
	{
		CHSession s = session();
		assertEquals("E1 E2 E3 E4 E5 E6", ids(s.eventListFromCase(query("C1"))));
		assertEquals("T1 T2", ids(s.taskListFromCase(query("C1"))));
		CHQueryProperties task = query("C1");
		task.setObjId("T1");
		// Setting the object id narrows events, snapshots, the current object and steps to that
		// one task.
		assertEquals("E2 E4", ids(s.eventListForSpecifiedTask(task)));
		assertEquals("SN1", ids(s.snapshotsForEntities(task)));
		CHQueryProperties t2 = query("C1");
		t2.setObjId("T2");
		assertEquals("T2 W1 S1", ids(s.currentObjectForTask(t2)));
		assertEquals("S1", ids(s.stepDetails(t2)));
		CHQueryProperties cases = query(null);
		cases.setType_currentobject(CHQueryProperties.CaseType);
		assertEquals("C2 C1 C3", ids(s.ccaseObjects(cases)));
		CHQueryProperties snaps = query(null);
		snaps.setType_snapshot(CHQueryProperties.CaseType);
		assertEquals("SN3 SN2", ids(s.snapshotDetails(snaps)));
		CHCaseHistResult[] props = s.userDefinedProperties(query("C1"));
		assertEquals("Amount", props[0].getProperties()[0].getSymbolicName());
		assertEquals("1200.50", props[0].getProperties()[0].getValue());
		CHQueryProperties after = query("C1");
		after.setStartTime(Timestamp.valueOf("2026-07-02 00:00:00"));
		// A backward query from a later start time is expected to give the newest events first.
		after.setEventsForward(false);
		assertEquals("E6 E5 E4", ids(s.nextEventsForCase(after)));
		assertThrows(VWException.class, () -> s.eventListFromCase(new CHQueryProperties("NoStore")));
	}

	@Test
	void queryPagesWithTokenRecord() throws Exception
	{
		CHSession s = session();
		CHQueryProperties q = query("C1");
		q.setMaxRowCount(4);
		CHCaseHistResult[] page = s.eventListFromCase(q);
		// With four rows a page and six events, the fifth record is a token whose paging token 4
		// is the index where the next page starts; passing it back yields the last two events and
		// no further token.
		assertEquals("E1 E2 E3 E4 +4", ids(page));
		assertTrue(page[4].getMoreData());
		q.setPagingToken(page[4].getPagingToken());
		assertEquals("E5 E6", ids(s.eventListFromCase(q)));
	}

	@Test
	void caseHistogramCountsEventsByStatus() throws Exception
	{
		CHQueryProperties q = query(null);
		q.setStartTime(Timestamp.valueOf("2026-07-01 00:00:00"));
		q.setEndTime(Timestamp.valueOf("2026-07-02 23:59:59"));
		CHHistogramResult[] h = session().caseHistogram(q);
		assertEquals(3, h.length);
		assertEquals("Created", h[0].getCH_STATUS());
		assertEquals(2, h[0].getCH_NUM_INUSE());
		assertEquals(Timestamp.valueOf("2026-07-01 09:00:00"), h[0].getCH_FIRST_EVENT_TIME());
		assertEquals(Timestamp.valueOf("2026-07-01 11:00:00"), h[0].getCH_LAST_MODIFIED_TIME());
		// The expected width fits range / 100 + 1 seconds with integer division: the range is
		// 172799 s, so 1727 + 1 = 1728. An event at 09:00 on the first day is 32400 s in, bin
		// 32400 / 1728 = 18; 11:00 is 39600 s in, bin 22.
		assertEquals(1728, h[0].getCH_BIN_WIDTH());
		assertEquals(1, h[0].getCH_BIN_ALL()[18]);
		assertEquals(1, h[0].getCH_BIN_ALL()[22]);
		assertEquals("Started", h[1].getCH_STATUS());
		assertEquals(3, h[1].getCH_NUM_INUSE());
		assertEquals("Completed", h[2].getCH_STATUS());
		assertEquals(1, h[2].getCH_NUM_INUSE());
	}
}
