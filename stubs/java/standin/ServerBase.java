package standin;

import filenet.vw.api.VWException;
import filenet.vw.server.rpc.chrpc.CHCaseHistResult;
import filenet.vw.server.rpc.chrpc.CHContent;
import filenet.vw.server.rpc.chrpc.CHQueryProperties;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.AccessController;
import java.security.Principal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;

/**
 * Stand-in PE server, the part that its CH and CA services share: the case history rows that it
 * holds (read from casehistory.txt), the name of the calling user, and its refusals.
 */
abstract class ServerBase
{
	/**
	 * One case history row of the data file.
	 */
	static class Row
	{
		final String kind, store, caseId, id, type, status, entity, reference, name, user, content;
		final Timestamp eventTime, startTime, endTime;
		final long seq;

		Row(String[] f, long seq)
		{
			kind = f[0];
			store = f[1];
			caseId = f[2];
			id = f[3];
			type = f[4];
			status = f[5];
			entity = f[6];
			reference = f[7];
			name = f[8];
			user = f[9];
			eventTime = time(f[10]);
			startTime = time(f[11]);
			endTime = time(f[12]);
			content = f[13];
			this.seq = seq;
		}

		private static Timestamp time(String s)
		{
			return s.isEmpty() ? null : Timestamp.valueOf(s);
		}

		/**
		 * Whether the row is of the query's store and case, and of one of its object ids (as the
		 * row's entity or its reference), object types and event ids, within its time range.
		 */
		boolean matches(CHQueryProperties q)
		{
			return store.equals(q.getEventExportStoreName())
					&& (q.getCaseId() == null || q.getCaseId().equals(caseId))
					&& (q.getIdCount() == 0 || anyOf(q.getObjId(), q.getIdCount(), entity, reference))
					&& (q.getObjTypeCount() == 0 || anyOf(q.getObjType(), q.getObjTypeCount(), type, type))
					&& (q.getEventIdCount() == 0 || anyOf(eventIds(q), q.getEventIdCount(), id, id))
					&& (q.getStartTime() == null || !eventTime.before(q.getStartTime()))
					&& (q.getEndTime() == null || !eventTime.after(q.getEndTime()));
		}

		private static String[] eventIds(CHQueryProperties q)
		{
			String[] ids = new String[q.getEventIdCount()];
			for (int i = 0; i < ids.length; i++)
				ids[i] = q.getEventId(i);
			return ids;
		}

		private static boolean anyOf(String[] values, int count, String a, String b)
		{
			List<String> list = Arrays.asList(values).subList(0, count);
			return list.contains(a) || list.contains(b);
		}

		CHCaseHistResult toResult()
		{
			CHCaseHistResult r = new CHCaseHistResult();
			r.setCH_ID(id);
			r.setCH_TYPE(type);
			r.setCH_STATUS(status);
			r.setCH_ENTITY_ID(entity);
			r.setCH_REFERENCE_ID(reference);
			r.setCH_NAME(name);
			r.setCH_USER_NAME(user);
			r.setCH_EVENT_TIME(eventTime);
			r.setCH_START_TIME(startTime);
			r.setCH_END_TIME(endTime);
			r.setCH_SEQ(seq);
			r.setCH_CONTENT(content);
			if (kind.equals("property"))
			{
				List<CHContent> props = new ArrayList<CHContent>();
				for (String p : content.split(";"))
				{
					int colon = p.indexOf(':'), eq = p.indexOf('=');
					props.add(new CHContent(p.substring(0, colon), p.substring(colon + 1, eq),
							p.substring(eq + 1), false));
				}
				r.setProperties(props.toArray(new CHContent[0]));
			}
			return r;
		}
	}

	/**
	 * The rows of the data file, in event time order.
	 */
	static final List<Row> rows = load();

	private static List<Row> load()
	{
		List<Row> list = new ArrayList<Row>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				ServerBase.class.getResourceAsStream("casehistory.txt"), StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = in.readLine()) != null)
				if (!line.isEmpty() && !line.startsWith("#"))
					list.add(new Row(line.split("\\|", -1), list.size() + 1));
		}
		catch (Exception e)
		{
			throw new IllegalStateException("casehistory.txt: " + e, e);
		}
		list.sort(Comparator.comparing((Row r) -> r.eventTime).thenComparingLong(r -> r.seq));
		return list;
	}

	/**
	 * The name of the user that the call runs as; a call that no signed-on Subject makes is
	 * refused.
	 */
	@SuppressWarnings("removal")
	static String caller()
	{
		Subject subject = Subject.getSubject(AccessController.getContext());
		if (subject != null)
			for (Principal p : subject.getPrincipals())
				return p.getName();
		throw new VWException("standin.NotSignedOn", "The call is made by no signed-on user.");
	}

	static VWException refused(String message, Object arg)
	{
		return new VWException("standin.Refused", message, arg);
	}

	/**
	 * What the map holds under name; a null name, or one that the map doesn't hold, is refused
	 * with message.
	 */
	static <T> T held(Map<String, T> map, String name, String message)
	{
		T value = (name == null) ? null : map.get(name);
		if (value == null)
			throw refused(message, name);
		return value;
	}
}
