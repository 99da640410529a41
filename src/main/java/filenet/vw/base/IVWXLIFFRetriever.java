package filenet.vw.base;

import filenet.vw.api.VWException;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Fetches the table of localized strings (key to text) of one locale, region and TOS.
 */
public interface IVWXLIFFRetriever
{
	public Hashtable fetchXliffHashtable(Locale locale, int regionId, String tosSymbolicName)
			throws VWException;
}
