package filenet.vw.base;

import filenet.vw.api.VWException;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * Looks up localized strings for the current region and TOS. Each table is fetched once per
 * locale, region and TOS through the retriever and kept for later lookups.
 */
public class VWXLIFFHandler
{
	private int m_region;
	private String m_tos;
	private final Map<String, Hashtable> m_tables = new HashMap<String, Hashtable>();

	public VWXLIFFHandler(int region, String tos)
	{
		switchRegionContext(region, tos);
	}

	public void switchRegionContext(int region, String tos)
	{
		m_region = region;
		m_tos = tos;
	}

	/**
	 * Gives the key's text in the given locale, or null when the table holds no such key.
	 */
	public String getLocalizedString(Locale locale, String key, IVWXLIFFRetriever retriever)
			throws VWException
	{
		String tableKey = locale + "|" + m_region + "|" + m_tos;
		Hashtable table = m_tables.get(tableKey);
		if (table == null)
		{
			table = retriever.fetchXliffHashtable(locale, m_region, m_tos);
			if (table == null)
				return null;
			m_tables.put(tableKey, table);
		}
		return (String) table.get(key);
	}
}
