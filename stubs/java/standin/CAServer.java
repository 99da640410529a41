/*
 * Repositories come into being only through bootstrapGCDConfiguration, and every other call looks
 * its repository up by name through ServerBase.held. A lock hands out a random UUID lease that
 * unlockRepository and renewRepositoryLock must present. A queued command is keyed by its queue
 * element id and, when run, calls the public method named by its RPC name with an RPCHeader and a
 * String, so a command with any other signature ends as FAILED.
 */
package standin;

import static filenet.vw.server.rpc.carpc.CADataRPCConsts.*;

import filenet.vw.server.rpc.carpc.CAConfiguration;
import filenet.vw.server.rpc.carpc.CADataRPCParamsBase;
import filenet.vw.server.rpc.carpc.CADataType;
import filenet.vw.server.rpc.carpc.CAServerProperties;
import filenet.vw.server.rpc.carpc.ExposeFieldInfo;
import filenet.vw.server.rpc.carpc.ICARPCRemote;
import filenet.vw.server.rpc.carpc.ICMDashboardResultColumn;
import filenet.vw.server.rpc.carpc.RPCHeader;
import filenet.vw.server.rpc.carpc.VWEventExportStoreInitStruct;
import filenet.vw.server.tools.AsyncRPCParameterBase;
import filenet.vw.server.tools.AsyncRPCRecord;

import java.lang.reflect.InvocationTargetException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the PE server's Case Analyzer service. It keeps its repositories, their data
 * fields, locks and configuration, and the queued asynchronous commands in memory; the dashboard
 * is computed from the current-object rows of casehistory.txt. A queued command runs when its
 * status is first asked for: the command is the service's method of that RPC name, called with
 * the command's store.
 */
public class CAServer implements ICARPCRemote
{
	/**
	 * What the server holds of one repository.
	 */
	static class Repository
	{
		VWEventExportStoreInitStruct init;
		CAServerProperties props;
		CAConfiguration config;
		boolean enabled;
		String lease;
		final Map<String, ExposeFieldInfo> fields = new LinkedHashMap<String, ExposeFieldInfo>();
	}

	/**
	 * A queued asynchronous command and where it stands.
	 */
	static class Command
	{
		final RPCHeader header;
		final AsyncRPCParameterBase data;
		String state = "QUEUED";
		Object result;

		Command(RPCHeader header, AsyncRPCParameterBase data)
		{
			this.header = header;
			this.data = data;
		}
	}

	/**
	 * The dashboard's commands: code, object type of the rows, and what is computed.
	 */
	private static final Object[][] DASHBOARD = {
			{ RPC_CA_NUM_ACTIVE_CASES, "Case", "count" },
			{ RPC_CA_ACTIVE_CASES_BY_STATE, "Case", "byState" },
			{ RPC_CA_AVG_AGE_OF_ACTIVE_CASES, "Case", "avgAge" },
			{ RPC_CA_INCOMING_OUTGOING_CASES, "Case", "inOut" },
			{ RPC_CA_TIME_USAGE_COMPLETED_CASES, "Case", "avgCompleted" },
			{ RPC_CA_NUM_ACTIVE_TASKS, "Task", "count" },
			{ RPC_CA_NUM_ACTIVE_TASKS_BY_STATE, "Task", "byState" },
			{ RPC_CA_AVG_AGE_OF_ACTIVE_TASKS, "Task", "avgAge" },
			{ RPC_CA_AVG_STATE_TIME_ACTIVE_TASKS, "Task", "avgStateTime" },
			{ RPC_CA_NUM_INCOMING_OUTGOING_TASKS, "Task", "inOut" },
			{ RPC_CA_AVG_TIME_COMPLETED_TASKS, "Task", "avgCompleted" },
			{ RPC_CA_NUM_ACTIVE_WORKFLOWS, "Workflow", "count" },
			{ RPC_CA_AVG_PROCTIME_ACTIVE_WORKFLOWS, "Workflow", "avgAge" },
			{ RPC_CA_NUM_INCOMING_OUTGOING_WORKFLOWS_QUARTER, "Workflow", "inOut" },
			{ RPC_CA_AVG_TIME_COMPLETED_WORKFLOWS_QUARTER, "Workflow", "avgCompleted" },
			{ RPC_CA_AVERAGE_TIME_FOR_ACTIVE_WORKITEMS, "Step", "avgAge" },
			{ RPC_CA_NUM_ACTIVE_WORKITEMS, "Step", "count" },
			{ RPC_CA_INCOMING_OUTGOING_WORKITEMS, "Step", "inOut" },
			{ RPC_CA_AVERAGE_TIME_OF_COMPLETED_WORKITEMS, "Step", "avgCompleted" } };

	private final Map<String, Repository> repositories = new Hashtable<String, Repository>();
	private final Map<Object, Command> commands = new Hashtable<Object, Command>();

	private Repository repository(String name)
	{
		return ServerBase.held(repositories, name, "The repository {0} does not exist.");
	}

	public String ping(RPCHeader header)
	{
		return "ping from " + ServerBase.caller();
	}

	public String bootstrapGCDandRepository(RPCHeader header, VWEventExportStoreInitStruct init,
			CAServerProperties serverProperties)
	{
		return bootstrapGCDConfiguration(header, init) + "; "
				+ bootstrapRepository(header, init.getCARepositoryName(), serverProperties);
	}

	public String bootstrapGCDConfiguration(RPCHeader header, VWEventExportStoreInitStruct init)
	{
		String name = init.getCARepositoryName();
		if (name == null)
			throw ServerBase.refused("The repository name is missing.", null);
		repositories.computeIfAbsent(name, n -> new Repository()).init = init;
		return "GCD configuration of repository " + name + " (type "
				+ init.getCARepositoryType().getValue() + ") stored";
	}

	public String bootstrapRepository(RPCHeader header, String name, CAServerProperties serverProperties)
	{
		repository(name).props = serverProperties;
		return "Repository " + name + " bootstrapped";
	}

	public String initializeRepository(RPCHeader header, String name)
	{
		repository(name);
		return "Repository " + name + " initialized";
	}

	public String deleteRepository(RPCHeader header, String name)
	{
		repository(name);
		repositories.remove(name);
		return "Repository " + name + " deleted";
	}

	public String lockRepository(RPCHeader header, String name)
	{
		Repository r = repository(name);
		if (r.lease != null)
			throw ServerBase.refused("The repository {0} is locked.", name);
		r.lease = UUID.randomUUID().toString();
		return r.lease;
	}

	private Repository holder(String name, String leaseID)
	{
		Repository r = repository(name);
		if (r.lease == null || !r.lease.equals(leaseID))
			throw ServerBase.refused("The lease {0} does not hold the repository.", leaseID);
		return r;
	}

	public String unlockRepository(RPCHeader header, String name, String leaseID)
	{
		holder(name, leaseID).lease = null;
		return "Repository " + name + " unlocked";
	}

	public String renewRepositoryLock(RPCHeader header, String name, String leaseID)
	{
		return holder(name, leaseID).lease;
	}

	public void setRepositoryEnable(RPCHeader header, String name, boolean bOnOff)
	{
		repository(name).enabled = bOnOff;
	}

	public boolean isRepositoryEnable(RPCHeader header, String name)
	{
		return repository(name).enabled;
	}

	public void createDataField(RPCHeader header, String name, String uniqueName, String fieldName,
			int type, boolean bMeasure, int cubes, int cubeOpts, Object[] ranges)
	{
		Map<String, ExposeFieldInfo> fields = repository(name).fields;
		if (fields.containsKey(uniqueName))
			throw ServerBase.refused("The data field {0} exists already.", uniqueName);
		if (type < 0 || type >= CADataType.values().length)
			throw ServerBase.refused("The data type {0} is unknown.", type);
		ExposeFieldInfo f = new ExposeFieldInfo();
		f.setUniqueName(uniqueName);
		f.setFieldName(fieldName);
		f.setType(CADataType.values()[type].name());
		f.setMeasure(bMeasure);
		f.setCubes(cubes);
		f.setCubeOptions(cubeOpts);
		f.setRanges(ranges);
		fields.put(uniqueName, f);
	}

	private static ExposeFieldInfo field(Map<String, ExposeFieldInfo> fields, String uniqueName)
	{
		return ServerBase.held(fields, uniqueName, "The data field {0} does not exist.");
	}

	public void updateDataField(RPCHeader header, String name, String uniqueNameOrig,
			String uniqueNameMod, String fieldName, int cubes, int cubeOpts)
	{
		Map<String, ExposeFieldInfo> fields = repository(name).fields;
		ExposeFieldInfo f = field(fields, uniqueNameOrig);
		if (!uniqueNameMod.equals(uniqueNameOrig) && fields.containsKey(uniqueNameMod))
			throw ServerBase.refused("The data field {0} exists already.", uniqueNameMod);
		fields.remove(uniqueNameOrig);
		f.setUniqueName(uniqueNameMod);
		f.setFieldName(fieldName);
		f.setCubes(cubes);
		f.setCubeOptions(cubeOpts);
		fields.put(uniqueNameMod, f);
	}

	public void deleteDataField(RPCHeader header, String name, String uniqueName)
	{
		Map<String, ExposeFieldInfo> fields = repository(name).fields;
		fields.remove(field(fields, uniqueName).getUniqueName());
	}

	public ExposeFieldInfo[] getDataFields(RPCHeader header, String name)
	{
		return repository(name).fields.values().toArray(new ExposeFieldInfo[0]);
	}

	/**
	 * The data fields as text, one a line.
	 */
	public String exportDataFields(RPCHeader header, String name)
	{
		StringBuilder text = new StringBuilder();
		for (ExposeFieldInfo f : repository(name).fields.values())
			text.append(f).append('\n');
		return text.toString();
	}

	public CAConfiguration getConfiguration(RPCHeader header, String name)
	{
		Repository r = repository(name);
		return (r.config != null) ? r.config : new CAConfiguration(r.props, null, null);
	}

	public CAConfiguration getConfigurationForLocalStore(RPCHeader header, String name)
	{
		return getConfiguration(header, name);
	}

	public void updateConfiguration(RPCHeader header, String name, CAConfiguration caConfig)
	{
		repository(name).config = caConfig;
	}

	public AsyncRPCRecord executeAsyncCommand(RPCHeader header, AsyncRPCParameterBase rpcData,
			Object queueElementId)
	{
		repository(rpcData.getEventExportStoreName());
		if (queueElementId == null || commands.containsKey(queueElementId))
			throw ServerBase.refused("The command id {0} is missing or taken.", queueElementId);
		Command c = new Command(header, rpcData);
		commands.put(queueElementId, c);
		return new AsyncRPCRecord(queueElementId, rpcData.getRPCName(), c.state);
	}

	private Command command(String rpcName, Object queueElementId)
	{
		Command c = (queueElementId == null) ? null : commands.get(queueElementId);
		if (c == null || !c.data.getRPCName().equals(rpcName))
			throw ServerBase.refused("No command {0} is queued.", queueElementId);
		return c;
	}

	/**
	 * Gives { state, result }; a command still queued is run first.
	 */
	public Object[] getAsyncCommandStatus(RPCHeader header, String rpcName, Object[] status,
			Object queueElementId)
	{
		Command c = command(rpcName, queueElementId);
		if (c.state.equals("QUEUED"))
		{
			try
			{
				c.result = getClass().getMethod(rpcName, RPCHeader.class, String.class)
						.invoke(this, c.header, c.data.getEventExportStoreName());
				c.state = "FINISHED";
			}
			catch (Exception e)
			{
				c.result = String.valueOf(e instanceof InvocationTargetException ? e.getCause() : e);
				c.state = "FAILED";
			}
		}
		return new Object[] { c.state, c.result };
	}

	public void abortAsyncCommand(RPCHeader header, String rpcName, Object[] status, Object queueElementId)
	{
		Command c = command(rpcName, queueElementId);
		if (!c.state.equals("QUEUED"))
			throw ServerBase.refused("The command {0} has ended.", queueElementId);
		c.state = "ABORTED";
	}

	public ICMDashboardResultColumn[] getDashboardData(RPCHeader header, CADataRPCParamsBase rpcData)
	{
		repository(rpcData.getEventExportStoreName());
		for (Object[] d : DASHBOARD)
			if (d[0].equals(rpcData.getRPCCommand()))
				return dashboard(rpcData.getEventExportStoreName(), (String) d[1], (String) d[2]);
		throw ServerBase.refused("The dashboard command {0} is unknown.", rpcData.getRPCCommand());
	}

	/**
	 * Computes one dashboard answer over the store's current objects of the type: active ones
	 * have no end time; ages and times are in seconds; incoming and outgoing count the starts and
	 * ends of each quarter.
	 */
	private static ICMDashboardResultColumn[] dashboard(String store, String type, String measure)
	{
		long now = System.currentTimeMillis();
		int active = 0, completed = 0;
		Map<String, Integer> byState = new TreeMap<String, Integer>();
		Map<String, int[]> byQuarter = new TreeMap<String, int[]>();
		long age = 0, stateTime = 0, usage = 0;
		for (ServerBase.Row r : ServerBase.rows)
		{
			if (!r.kind.equals("current") || !r.store.equals(store) || !r.type.equals(type))
				continue;
			byQuarter.computeIfAbsent(quarter(r.startTime.toLocalDateTime()), q -> new int[2])[0]++;
			if (r.endTime == null)
			{
				active++;
				byState.merge(r.status, 1, Integer::sum);
				age += now - r.startTime.getTime();
				stateTime += now - r.eventTime.getTime();
			}
			else
			{
				completed++;
				byQuarter.computeIfAbsent(quarter(r.endTime.toLocalDateTime()), q -> new int[2])[1]++;
				usage += r.endTime.getTime() - r.startTime.getTime();
			}
		}
		switch (measure)
		{
			case "count":
				return columns("Active", active);
			case "byState":
				return new ICMDashboardResultColumn[] {
						new ICMDashboardResultColumn("State", byState.keySet().toArray()),
						new ICMDashboardResultColumn("Count", byState.values().toArray()) };
			case "avgAge":
				return columns("AverageAge", average(age, active));
			case "avgStateTime":
				return columns("AverageStateTime", average(stateTime, active));
			case "avgCompleted":
				return columns("AverageTime", average(usage, completed));
			default:
				List<Object> in = new ArrayList<Object>(), out = new ArrayList<Object>();
				for (int[] counts : byQuarter.values())
				{
					in.add(counts[0]);
					out.add(counts[1]);
				}
				return new ICMDashboardResultColumn[] {
						new ICMDashboardResultColumn("Quarter", byQuarter.keySet().toArray()),
						new ICMDashboardResultColumn("Incoming", in.toArray()),
						new ICMDashboardResultColumn("Outgoing", out.toArray()) };
		}
	}

	private static ICMDashboardResultColumn[] columns(String name, Object value)
	{
		return new ICMDashboardResultColumn[] { new ICMDashboardResultColumn(name, new Object[] { value }) };
	}

	private static long average(long totalMillis, int count)
	{
		return (count == 0) ? 0 : totalMillis / count / 1000;
	}

	private static String quarter(LocalDateTime t)
	{
		return t.getYear() + "-Q" + ((t.getMonthValue() - 1) / 3 + 1);
	}
}
