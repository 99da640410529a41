/*
 * Client-side session that sends Case History requests to the PE service and localizes strings
 * through XLIFF tables. Sessions are created through getInstance, whose private constructor stores
 * the credentials and URIs, stamps the ICHRPC protocol version and calls the inherited init with
 * the CHAPI endpoint type. Each RPC wrapper packs its arguments into an Object array for the
 * inherited executeRPC and casts the result to the declared type. translate reads the locale
 * stored by setClientLocale and keeps one VWXLIFFHandler, which calls back into this session
 * through fetchXliffHashtable to pull translation tables over RPC. main is a command-line exercise
 * of locale, translate and ping.
 */
package filenet.vw.server.rpc.chrpc;

import filenet.pe.ejb.client.PEServerConnInfo;
import filenet.vw.api.VWException;
import filenet.vw.base.IVWXLIFFRetriever;
import filenet.vw.base.UserContextInfo;
import filenet.vw.base.VWXLIFFHandler;
import filenet.vw.server.rpc.BaseCHASession;
import filenet.vw.toolkit.utils.VWCommandLineArgs;

import java.util.Hashtable;
import java.util.Locale;

/**
 * CHSession Class - Client session for the Case History RPC calls to the PE
 * Service.
 */
public class CHSession extends BaseCHASession implements IVWXLIFFRetriever {
	protected String m_peserveruri = null;
	protected String m_ceuri = null;

	static int theVersion = 1;

	public static CHSession getInstance(String user, String pwd)
			throws Exception {
		return (new CHSession(user, pwd, null, null));
	}

	public static CHSession getInstance(String user, String pwd, String ceuri,
			String peuri) throws Exception {
		return (new CHSession(user, pwd, ceuri, peuri));
	}

	/**
	 * The fields are set before init runs, so the user name, password, URIs and protocol version
	 * are already populated by the time init is called.
	 */
	private CHSession(String user, String pwd, String ceuri, String peuri)
			throws Exception {
		m_userName = user;
		m_pw = pwd;
		m_peserveruri = peuri;
		m_ceuri = ceuri;
		version = ICHRPC.VERSION;
		init(user, pwd, ceuri, peuri, PEServerConnInfo.EndPointType.CHAPI);
	}

	/**
	 * Prints the usage text and ends the JVM with status 0, so main never continues past a call to
	 * it.
	 */
	private static void help() {
		System.out.println("/ceuri xx /user xx /pw [/peuri xxx]");
		System.exit(0);
	}

	public static void main(String[] args) {

		VWCommandLineArgs c = new VWCommandLineArgs(args);

		if (c.isPresent("h"))
			help();

		String ceuri = c.getParameter("ceuri");
		String peuri = c.getParameter("peuri");
		String pw = c.getParameter("pw");
		String user = c.getParameter("user");
		// peuri is optional and may stay null; a missing ceuri, user or pw sends the caller to
		// help, which exits.
		if ((ceuri == null) || (user == null) || (pw == null))
			help();

		try {
			CHSession ses = getInstance(user, pw, ceuri, peuri);

			// Sample inputs: the same string is translated under two TOS names with a French
			// client locale, and each result is printed, or the input itself when no translation
			// is found.
			Locale locale = Locale.FRENCH;
			ses.setClientLocale(locale);

			String inStr = "F_Originator";
			String TOSSymbolicName = "VanOS";
			int region = 1;
			String outStr = ses.translate(inStr, TOSSymbolicName, region);

			System.out.println("Using TOS=<" + TOSSymbolicName + ">, reg=<"
					+ region + "> locale=<" + locale + ">, translate " + inStr
					+ " ==> " + outStr);

			TOSSymbolicName = "DummyTOS";
			region = 1;
			outStr = ses.translate(inStr, TOSSymbolicName, region);

			System.out.println("Using TOS=<" + TOSSymbolicName + ">, reg=<"
					+ region + "> locale=<" + locale + ">, translate " + inStr
					+ " ==> " + outStr);

			System.out.println(" calling CH RPC Ping... "
					+ ses.chrpc_ping("Greeting from CHSession"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String chrpc_ping(String s) {
		// The leading null fills the RPCHeader slot of the matching ICHRPC method, and the
		// remaining entries follow its parameter order; every wrapper below uses the same layout.
		return (String) executeRPC("chrpc_ping", new Object[] { null, s });
	}

	public String updateGCDandCreateStore(CHStoreInitStruct initStruct,
			boolean online) {
		// The online flag is boxed because the argument array holds objects; it lands in the
		// createStore parameter of the ICHRPC method.
		return (String) executeRPC("updateGCDandCreateStore", new Object[] {
				null, initStruct, Boolean.valueOf(online) });
	}

	public String updateGCDConfiguration(CHStoreInitStruct initStruct) {
		return (String) executeRPC("updateGCDConfiguration", new Object[] {
				null, initStruct });
	}

	public String initEventExportStore(CHStoreInitStruct initStruct,
			boolean online) {
		return (String) executeRPC("initEventExportStore", new Object[] {
				null, initStruct, Boolean.valueOf(online) });
	}

	public String removeEventExportStore(CHStoreInitStruct initStruct) {
		return (String) executeRPC("removeEventExportStore", new Object[] {
				null, initStruct });
	}

	public String resetEventExportStore(CHStoreInitStruct initStruct) {
		return (String) executeRPC("resetEventExportStore", new Object[] {
				null, initStruct });
	}

	public CHNamedSnapshotResult namedSnapshotCreate(
			CHQueryProperties queryProperties) {
		return (CHNamedSnapshotResult) executeRPC("namedSnapshotCreate",
				new Object[] { null, queryProperties });
	}

	public CHNamedSnapshotResult namedSnapshotDelete(
			CHQueryProperties queryProperties) {
		return (CHNamedSnapshotResult) executeRPC("namedSnapshotDelete",
				new Object[] { null, queryProperties });
	}

	public CHNamedSnapshotResult[] namedSnapshots(
			CHQueryProperties queryProperties) {
		return (CHNamedSnapshotResult[]) executeRPC(
				"namedSnapshots", new Object[] { null, queryProperties });
	}

	public CHCaseHistResult[] eventListFromCase(
			CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"eventListFromCase", new Object[] { null, queryProperties });
	}

	public CHCaseHistResult[] taskListFromCase(
			CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"taskListFromCase", new Object[] { null, queryProperties });
	}

	public CHCaseHistResult[] eventListForSpecifiedTask(
			CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"eventListForSpecifiedTask",
				new Object[] { null, queryProperties });
	}

	public CHCaseHistResult[] currentObjectForTask(
			CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"currentObjectForTask", new Object[] { null, queryProperties });
	}

	public CHCaseHistResult[] userDefinedProperties(
			CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"userDefinedProperties", new Object[] { null, queryProperties });
	}

	/**
	 * The Java method name differs from the RPC name that is sent, which is caseObjects, the name
	 * declared in ICHRPC.
	 */
	public CHCaseHistResult[] ccaseObjects(CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"caseObjects", new Object[] { null, queryProperties });
	}

	public CHCaseHistResult[] snapshotDetails(CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"snapshotDetails", new Object[] { null, queryProperties });
	}

	public CHCaseHistResult[] stepDetails(CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"stepDetails", new Object[] { null, queryProperties });
	}

	public CHCaseHistResult[] nextEventsForCase(
			CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"nextEventsForCase", new Object[] { null, queryProperties });
	}

	public CHCaseHistResult[] snapshotsForEntities(
			CHQueryProperties queryProperties) {
		return (CHCaseHistResult[]) executeRPC(
				"snapshotsForEntities", new Object[] { null, queryProperties });
	}

	public CHHistogramResult[] caseHistogram(
			CHQueryProperties queryProperties) {
		return (CHHistogramResult[]) executeRPC(
				"caseHistogram", new Object[] { null, queryProperties });
	}

	public void setRepositoryEnable(String eventExportStoreName, boolean online) {
		executeRPC("setRepositoryEnable", new Object[] { null,
				eventExportStoreName, Boolean.valueOf(online) });
	}

	public boolean isRepositoryEnable(String eventExportStoreName) {
		// The RPC result is cast to Boolean and unboxed, so it must come back as a non-null
		// Boolean.
		return ((Boolean) executeRPC("isRepositoryEnable", new Object[] { null,
				eventExportStoreName })).booleanValue();
	}

	/**
	 * Order matters: internalSetClientLocale updates the locale that translate uses, and a null
	 * locale also drops the cached handler; the same locale then goes to UserContextInfo.
	 */
	public void setClientLocale(Locale myLocale) throws VWException {

		internalSetClientLocale(myLocale);
		UserContextInfo.get().setLocale(myLocale);

	}

	public String translate(String inStr, String TOSSymbolicName, int region)
			throws VWException {

		// The handler is created lazily on first use and kept until a null locale clears it.
		if (myXliff == null) {
			myXliff = new VWXLIFFHandler(region, TOSSymbolicName);
		}

		if (myXliff != null) {
			// Because one handler is reused, the region and TOS from each call are applied again
			// here; for example, calling with region 1 and VanOS, then region 1 and DummyTOS,
			// retargets the same handler.
			myXliff.switchRegionContext(region, TOSSymbolicName);

			// Passing this as the retriever lets the handler fetch tables through
			// fetchXliffHashtable; a null result falls back to returning inStr unchanged.
			String outStr = myXliff.getLocalizedString(clientLocale, inStr,
					this);
			if (outStr != null)
				return outStr;
		}
		return inStr;

	}

	/**
	 * Transient, so neither the handler nor the locale is part of any serialized form of the
	 * session.
	 */
	private transient VWXLIFFHandler myXliff = null;
	private transient Locale clientLocale;

	private void internalSetClientLocale(Locale myLocale) throws VWException {
		clientLocale = myLocale;
		if (clientLocale == null) {
			myXliff = null;
		}
	}

	public Hashtable chrpc_fetchXliffHashtable(Locale locale, int regionId,
			String tosSymbolicName) throws VWException {
		return (Hashtable) executeRPC("chrpc_fetchXliffHashtable", new Object[] {
				null, locale, Integer.valueOf(regionId), tosSymbolicName });
	}

	/**
	 * Entry point the XLIFF handler can call through this session; it forwards unchanged to the
	 * chrpc_fetchXliffHashtable RPC.
	 */
	public Hashtable fetchXliffHashtable(Locale locale, int regionId,
			String tosSymbolicName) throws VWException {
		return chrpc_fetchXliffHashtable(locale, regionId, tosSymbolicName);
	}

}
