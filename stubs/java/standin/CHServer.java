/*
 * The query methods share one pager over ServerBase.rows, filtered by row kind and the query and
 * reversed for backward queries; the paging token is the decimal index of the next row. Stores
 * come from the row data or from updateGCDandCreateStore, and the store calls look theirs up by
 * name through ServerBase.held.
 */
package standin;

import filenet.vw.server.rpc.carpc.RPCHeader;
import filenet.vw.server.rpc.chrpc.CHCaseHistResult;
import filenet.vw.server.rpc.chrpc.CHConfiguration;
import filenet.vw.server.rpc.chrpc.CHHistogramResult;
import filenet.vw.server.rpc.chrpc.CHNamedSnapshotResult;
import filenet.vw.server.rpc.chrpc.CHQueryProperties;
import filenet.vw.server.rpc.chrpc.CHStoreInitStruct;
import filenet.vw.server.rpc.chrpc.ICHRPCRemote;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the PE server's Case History service. It keeps its event export stores in memory
 * (those of casehistory.txt are there from the start), answers the queries from the rows of
 * casehistory.txt and the XLIFF tables from xliff.properties.
 */
public class CHServer implements ICHRPCRemote
{
	/**
	 * What the server holds of one event export store.
	 */
	static class Store
	{
		CHStoreInitStruct init;
		boolean enabled;
		CHConfiguration config = new CHConfiguration(new Properties());
		final Map<String, CHNamedSnapshotResult> snapshots = new LinkedHashMap<String, CHNamedSnapshotResult>();

		Store(CHStoreInitStruct init)
		{
			this.init = init;
		}
	}

	private final Map<String, Store> stores = new Hashtable<String, Store>();
	private final Properties xliff = new Properties();

	public CHServer()
	{
		for (ServerBase.Row r : ServerBase.rows)
			stores.putIfAbsent(r.store, new Store(null));
		try (InputStream in = CHServer.class.getResourceAsStream("xliff.properties"))
		{
			xliff.load(in);
		}
		catch (Exception e)
		{
			throw new IllegalStateException("xliff.properties: " + e, e);
		}
	}

	private Store store(String name)
	{
		return ServerBase.held(stores, name, "The event export store {0} does not exist.");
	}

	private Store store(CHStoreInitStruct initStruct)
	{
		return store(initStruct.getEventExportStoreName());
	}

	public String chrpc_ping(RPCHeader header, String message)
	{
		return "chrpc_ping from " + ServerBase.caller() + ": " + message;
	}

	public Hashtable chrpc_fetchXliffHashtable(RPCHeader header, Locale locale, int regionId,
			String tosSymbolicName)
	{
		String prefix = locale + "." + regionId + "." + tosSymbolicName + ".";
		Hashtable<String, String> table = new Hashtable<String, String>();
		for (String key : xliff.stringPropertyNames())
			if (key.startsWith(prefix))
				table.put(key.substring(prefix.length()), xliff.getProperty(key));
		return table;
	}

	public String updateGCDandCreateStore(RPCHeader header, CHStoreInitStruct initStruct,
			boolean createStore)
	{
		initStruct.commit(null, null, null);
		String name = initStruct.getEventExportStoreName();
		stores.computeIfAbsent(name, n -> new Store(initStruct)).init = initStruct;
		return "Event export store " + name + " registered" + (createStore ? " and created" : "");
	}

	public String updateGCDConfiguration(RPCHeader header, CHStoreInitStruct initStruct)
	{
		store(initStruct).init = initStruct;
		return "Configuration of event export store " + initStruct.getEventExportStoreName() + " updated";
	}

	public String initEventExportStore(RPCHeader header, CHStoreInitStruct initStruct,
			boolean onlyEventStoreInit)
	{
		store(initStruct);
		return "Event export store " + initStruct.getEventExportStoreName() + " initialized";
	}

	public String removeEventExportStore(RPCHeader header, CHStoreInitStruct initStruct)
	{
		store(initStruct);
		stores.remove(initStruct.getEventExportStoreName());
		return "Event export store " + initStruct.getEventExportStoreName() + " removed";
	}

	public String resetEventExportStore(RPCHeader header, CHStoreInitStruct initStruct)
	{
		store(initStruct).snapshots.clear();
		return "Event export store " + initStruct.getEventExportStoreName() + " reset";
	}

	public CHNamedSnapshotResult namedSnapshotCreate(RPCHeader header, CHQueryProperties q)
	{
		Map<String, CHNamedSnapshotResult> snapshots = store(q.getEventExportStoreName()).snapshots;
		CHNamedSnapshotResult r = new CHNamedSnapshotResult();
		if (snapshots.containsKey(q.getObjName()))
			return failed(r, "Named snapshot " + q.getObjName() + " already exists");
		r.setCH_SNAPSHOT_NAME(q.getObjName());
		r.setSSName(q.getObjName());
		r.setCaseId(q.getCaseId());
		r.setCH_SNAPSHOT_TIME(new Timestamp(System.currentTimeMillis()));
		r.setRowsAffected(1);
		snapshots.put(q.getObjName(), r);
		return r;
	}

	public CHNamedSnapshotResult namedSnapshotDelete(RPCHeader header, CHQueryProperties q)
	{
		CHNamedSnapshotResult r = store(q.getEventExportStoreName()).snapshots.remove(q.getObjName());
		if (r == null)
			return failed(new CHNamedSnapshotResult(), "Named snapshot " + q.getObjName() + " does not exist");
		return r;
	}

	private static CHNamedSnapshotResult failed(CHNamedSnapshotResult r, String message)
	{
		r.setResultCode(1);
		r.setErrorMessage(message);
		return r;
	}

	public CHNamedSnapshotResult[] namedSnapshots(RPCHeader header, CHQueryProperties q)
	{
		List<CHNamedSnapshotResult> list = new ArrayList<CHNamedSnapshotResult>();
		for (CHNamedSnapshotResult r : store(q.getEventExportStoreName()).snapshots.values())
			if (q.getCaseId() == null || q.getCaseId().equals(r.getCaseId()))
				list.add(r);
		return list.toArray(new CHNamedSnapshotResult[0]);
	}

	/**
	 * The rows of one kind that match the query, in event time order; the query's store must be
	 * held.
	 */
	private List<ServerBase.Row> matching(String kind, CHQueryProperties q)
	{
		store(q.getEventExportStoreName());
		List<ServerBase.Row> match = new ArrayList<ServerBase.Row>();
		for (ServerBase.Row r : ServerBase.rows)
			if (r.kind.equals(kind) && r.matches(q))
				match.add(r);
		return match;
	}

	/**
	 * The rows of one kind that match the query, a page of at most getMaxRowCount rows from the
	 * paging token on; when more remain, a token record that pages on ends the answer.
	 */
	private CHCaseHistResult[] query(String kind, CHQueryProperties q)
	{
		List<ServerBase.Row> match = matching(kind, q);
		if (!q.getForwardOrBackward())
			Collections.reverse(match);
		int from = (q.getPagingToken() == null) ? 0 : Integer.parseInt(q.getPagingToken());
		int to = Math.min(match.size(), from + q.getMaxRowCount());
		List<CHCaseHistResult> page = new ArrayList<CHCaseHistResult>();
		for (int i = from; i < to; i++)
			page.add(match.get(i).toResult());
		if (to < match.size())
		{
			CHCaseHistResult token = new CHCaseHistResult();
			token.setEndTokenRecord();
			token.setMoreData(true);
			token.setPagingToken(String.valueOf(to));
			token.setPageSize(q.getMaxRowCount());
			page.add(token);
		}
		return page.toArray(new CHCaseHistResult[0]);
	}

	public CHCaseHistResult[] eventListFromCase(RPCHeader header, CHQueryProperties q)
	{
		return query("event", q);
	}

	public CHCaseHistResult[] taskListFromCase(RPCHeader header, CHQueryProperties q)
	{
		return query("task", q);
	}

	public CHCaseHistResult[] eventListForSpecifiedTask(RPCHeader header, CHQueryProperties q)
	{
		return query("event", q);
	}

	public CHCaseHistResult[] currentObjectForTask(RPCHeader header, CHQueryProperties q)
	{
		return query("current", q);
	}

	public CHCaseHistResult[] userDefinedProperties(RPCHeader header, CHQueryProperties q)
	{
		return query("property", q);
	}

	public CHCaseHistResult[] caseObjects(RPCHeader header, CHQueryProperties q)
	{
		return query("current", q);
	}

	public CHCaseHistResult[] snapshotDetails(RPCHeader header, CHQueryProperties q)
	{
		return query("snapshot", q);
	}

	public CHCaseHistResult[] stepDetails(RPCHeader header, CHQueryProperties q)
	{
		return query("step", q);
	}

	public CHCaseHistResult[] nextEventsForCase(RPCHeader header, CHQueryProperties q)
	{
		return query("event", q);
	}

	public CHCaseHistResult[] snapshotsForEntities(RPCHeader header, CHQueryProperties q)
	{
		return query("snapshot", q);
	}

	/**
	 * One result per status of the matching events: its count, first and last event time, and
	 * the events counted into 100 bins of equal width (in seconds) from the start of the range.
	 */
	public CHHistogramResult[] caseHistogram(RPCHeader header, CHQueryProperties q)
	{
		List<ServerBase.Row> events = matching("event", q);
		if (events.isEmpty())
			return new CHHistogramResult[0];
		long start = (q.getStartTime() != null) ? q.getStartTime().getTime() : events.get(0).eventTime.getTime();
		long end = (q.getEndTime() != null) ? q.getEndTime().getTime()
				: events.get(events.size() - 1).eventTime.getTime();
		int width = (int) ((end - start) / 1000 / 100 + 1);
		Map<String, CHHistogramResult> byStatus = new LinkedHashMap<String, CHHistogramResult>();
		for (ServerBase.Row r : events)
		{
			CHHistogramResult h = byStatus.computeIfAbsent(r.status, status -> {
				CHHistogramResult n = new CHHistogramResult();
				n.setCH_NAME(q.getEventExportStoreName());
				n.setCH_STATUS(status);
				n.setCH_END_TIME(new Timestamp(end));
				n.setCH_BIN_WIDTH(width);
				n.setCH_FIRST_EVENT_TIME(r.eventTime);
				return n;
			});
			h.setCH_NUM_INUSE(h.getCH_NUM_INUSE() + 1);
			h.setCH_LAST_MODIFIED_TIME(r.eventTime);
			h.getCH_BIN_ALL()[(int) ((r.eventTime.getTime() - start) / 1000 / width)]++;
		}
		return byStatus.values().toArray(new CHHistogramResult[0]);
	}

	public void setRepositoryEnable(RPCHeader header, String eventExportStoreName, boolean enable)
	{
		store(eventExportStoreName).enabled = enable;
	}

	public boolean isRepositoryEnable(RPCHeader header, String eventExportStoreName)
	{
		return store(eventExportStoreName).enabled;
	}

	public CHConfiguration getConfiguration(RPCHeader header, String eventExportStoreName)
	{
		return store(eventExportStoreName).config;
	}

	public void setConfiguration(RPCHeader header, String eventExportStoreName, CHConfiguration config)
	{
		store(eventExportStoreName).config = config;
	}
}
