/*
 * Drives CASession through each group of its RPCs: ping, the two bootstrap steps, the repository's
 * lifecycle and lock, data fields, configuration, asynchronous commands and dashboard data. Each
 * test works on its own store name, so a repository that one test creates doesn't meet another's.
 * The bootstrapped helper gives a session whose store has been through both bootstrap steps in one
 * call.
 */
package filenet.vw.server.rpc.carpc;

import static org.junit.jupiter.api.Assertions.*;

import com.filenet.api.constants.EventExporterType;

import filenet.vw.api.VWException;
import filenet.vw.server.tools.AsyncRPCRecord;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CASessionTest
{
	static final String CEURI = "iiop://localhost:2809/";

	/**
	 * A session on a new repository of that name, bootstrapped with GCD configuration.
	 */
	static CASession bootstrapped(String store) throws Exception
	{
		CASession ca = CASession.getInstance("alice", "secret", CEURI, null, store);
		VWEventExportStoreInitStruct init = new VWEventExportStoreInitStruct();
		init.setCARepositoryName(store);
		init.setCARepositoryType(EventExporterType.getInstanceFromInt(2));
		// Bootstrapping both at once answers with the GCD step's message and then the repository
		// step's, joined by a semicolon.
		assertEquals("GCD configuration of repository " + store + " (type 2) stored; Repository " + store
				+ " bootstrapped", ca.bootstrapGCDandRepository(init, new CAServerProperties()));
		return ca;
	}

	@Test
	void pingCarriesUser() throws Exception
	{
		assertEquals("ping from alice", CASession.getInstance("alice", "secret", CEURI, null, "S").ping());
		// The shorter getInstance also carries its user into the ping.
		assertEquals("ping from bob", CASession.getInstance("bob", "pw", "S").ping());
	}

	@Test
	void bootstrap() throws Exception
	{
		CASession ca = CASession.getInstance("alice", "secret", CEURI, null, "BootStore");
		// Until the GCD configuration is stored, the repository can't be bootstrapped.
		assertThrows(VWException.class, () -> ca.bootstrapRepository(new CAServerProperties()));
		VWEventExportStoreInitStruct init = new VWEventExportStoreInitStruct();
		init.setCARepositoryName("BootStore");
		// With no type set, the struct's default type 1 is stored.
		assertEquals("GCD configuration of repository BootStore (type 1) stored", ca.bootstrapGCDConfiguration(init));
		CAServerProperties props = new CAServerProperties();
		props.setOLAPDatabaseName("olap");
		assertEquals("Repository BootStore bootstrapped", ca.bootstrapRepository(props));
		// The properties given to the repository bootstrap come back in the configuration.
		assertEquals("olap", ca.getConfiguration().getCAProperties().getOLAPDatabaseName());
		assertThrows(VWException.class, () -> ca.bootstrapGCDConfiguration(new VWEventExportStoreInitStruct()));
	}

	@Test
	void repositoryLifecycleAndLock() throws Exception
	{
		CASession ca = bootstrapped("LockStore");
		assertEquals("Repository LockStore initialized", ca.initializeRepository());
		// lockRepository gives a lease: a second lock is refused while the lease is held, and
		// renew and unlock accept only that lease.
		String lease = ca.lockRepository();
		assertThrows(VWException.class, ca::lockRepository);
		assertThrows(VWException.class, () -> ca.renewRepositoryLock("other"));
		assertEquals(lease, ca.renewRepositoryLock(lease));
		assertEquals("Repository LockStore unlocked", ca.unlockRepository(lease));
		// After unlock the lease is spent, so unlocking with it again fails.
		assertThrows(VWException.class, () -> ca.unlockRepository(lease));
		ca.setRepositoryEnable(true);
		assertTrue(ca.isRepositoryEnable());
		assertEquals("Repository LockStore deleted", ca.deleteRepository());
		// A deleted repository can't be initialized again.
		assertThrows(VWException.class, ca::initializeRepository);
	}

	@Test
	void dataFields() throws Exception
	{
		CASession ca = bootstrapped("FieldStore");
		ca.createDataField("amt", "Amount", CADataType.DOUBLE.ordinal(), true, 1, 0, null);
		ca.createDataField("rgn", "Region", CADataType.STRING.ordinal(), false, 1, 0, null);
		// A second field with a unique name that is already taken is refused.
		assertThrows(VWException.class, () -> ca.createDataField("amt", "Amount", 0, true, 1, 0, null));
		// Renames rgn to region, with a new display name and 2 cubes; an unknown name, or a rename
		// onto a unique name already in use, is refused.
		ca.updateDataField("rgn", "region", "Sales region", 2, 1);
		assertThrows(VWException.class, () -> ca.updateDataField("nope", "x", "x", 0, 0));
		assertThrows(VWException.class, () -> ca.updateDataField("amt", "region", "x", 0, 0));
		ExposeFieldInfo[] fields = ca.getDataFields();
		// Fields come back with amt first and then region, and exportDataFields writes one line
		// for each field.
		assertEquals("DOUBLE", fields[0].getType());
		assertEquals("Sales region", fields[1].getFieldName());
		assertEquals(2, fields[1].getCubes());
		assertEquals("Unique Name :amt FieldName :Amount Type :DOUBLE\n"
				+ "Unique Name :region FieldName :Sales region Type :STRING\n", ca.exportDataFields());
		ca.deleteDataField("amt");
		assertThrows(VWException.class, () -> ca.deleteDataField("amt"));
		assertEquals(1, ca.getDataFields().length);
	}

	@Test
	void configuration() throws Exception
	{
		CASession ca = bootstrapped("ConfigStore");
		CAPEPartition[] parts = { new CAPEPartition(1, "VWLog1") };
		PEEventLog[] logs = { new PEEventLog("VWLog1", 1, "CP1") };
		ca.updateConfiguration(new CAConfiguration(new CAServerProperties(), "daily", "weekly", parts, logs));
		CAConfiguration c = ca.getConfiguration();
		assertEquals("daily", c.getCubeProcessingSchedule());
		assertEquals("weekly", c.getPruneEventsSchedule());
		assertEquals("VWLog1", c.getPEEventLogPartitions()[0].getEventLog());
		assertEquals("CP1", ca.getConfigurationForLocalStore().getPEEventLogs()[0].getConnectionPointName());
		// A store that was never bootstrapped has no configuration to give.
		assertThrows(VWException.class, () -> CASession.getInstance("alice", "secret", "NoStore").getConfiguration());
	}

	@Test
	void asyncCommands() throws Exception
	{
		CASession ca = bootstrapped("AsyncStore");
		CAasyncRPCPrameters init = new CAasyncRPCPrameters("initializeRepository", ICARPC.VERSION, "AsyncStore", true);
		// A new job is queued under its id; the same id can't be queued twice.
		AsyncRPCRecord rec = ca.executeAsyncCommand(init, "job1");
		assertEquals("QUEUED", rec.getState());
		assertEquals("initializeRepository", rec.getRPCName());
		assertThrows(VWException.class, () -> ca.executeAsyncCommand(init, "job1"));
		// The status is the state followed by the result; by now the initialize job has finished,
		// and a finished job can't be aborted.
		assertArrayEquals(new Object[] { "FINISHED", "Repository AsyncStore initialized" },
				ca.getAsyncCommandStatus("initializeRepository", null, "job1"));
		assertThrows(VWException.class, () -> ca.abortAsyncCommand("initializeRepository", null, "job1"));

		ca.executeAsyncCommand(new CAasyncRPCPrameters("exportDataFields", ICARPC.VERSION, "AsyncStore", false), "job2");
		ca.abortAsyncCommand("exportDataFields", null, "job2");
		assertEquals("ABORTED", ca.getAsyncCommandStatus("exportDataFields", null, "job2")[0]);
		// An id that was never queued has no status.
		assertThrows(VWException.class, () -> ca.getAsyncCommandStatus("exportDataFields", null, "job3"));
	}

	@Test
	void dashboard() throws Exception
	{
		CASession ca = bootstrapped("Store1");
		// Store1's data gives two active cases, one in state New and one in state Working.
		assertEquals("[2]", values(ca, CADataRPCConsts.RPC_CA_NUM_ACTIVE_CASES, 0));
		assertEquals("[New, Working]", values(ca, CADataRPCConsts.RPC_CA_ACTIVE_CASES_BY_STATE, 0));
		assertEquals("[1, 1]", values(ca, CADataRPCConsts.RPC_CA_ACTIVE_CASES_BY_STATE, 1));
		assertEquals("[2026-Q2, 2026-Q3, 2026-Q4]", values(ca, CADataRPCConsts.RPC_CA_INCOMING_OUTGOING_CASES, 0));
		assertEquals("[1, 1, 1]", values(ca, CADataRPCConsts.RPC_CA_INCOMING_OUTGOING_CASES, 1));
		assertEquals("[1, 0, 0]", values(ca, CADataRPCConsts.RPC_CA_INCOMING_OUTGOING_CASES, 2));
		// The time for completed cases is in seconds: 40 days and 8 hours give 40 × 86400 + 8 ×
		// 3600 = 3,484,800.
		assertEquals("[" + (40 * 86400 + 8 * 3600) + "]", values(ca, CADataRPCConsts.RPC_CA_TIME_USAGE_COMPLETED_CASES, 0));
		assertEquals("[1]", values(ca, CADataRPCConsts.RPC_CA_NUM_ACTIVE_WORKITEMS, 0));
		// A command number that has no query defined is refused.
		assertThrows(VWException.class, () -> values(ca, CADataRPCConsts.RPC_NO_COMMAND_DEFINED, 0));
	}

	/**
	 * Asks getDashboardData for the command's data on the session's store and gives that column's
	 * values as text, such as [1, 1].
	 */
	static String values(CASession ca, int command, int column)
	{
		return Arrays.toString(ca.getDashboardData(new CADataRPCParamsBase(ca.getEventExportStoreName(), command,
				"getDashboardData", ICARPC.VERSION, 0))[column].getValues());
	}
}
