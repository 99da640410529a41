/*
 * Checks two base helpers on small inputs: how VWCommandLineArgs pairs names with values, and that
 * VWXLIFFHandler fetches a string table through its retriever only once for each locale, region
 * and TOS.
 */
package filenet.vw.base;

import static org.junit.jupiter.api.Assertions.*;

import filenet.vw.toolkit.utils.VWCommandLineArgs;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class VWBaseTest
{
	@Test
	void commandLineArgs()
	{
		// Traced: /ceuri takes the next word; /h is followed by a name, so it has no value; /user
		// takes bob; stray comes after that pair and is not a name, so it is skipped; /pw is last
		// and has no value.
		VWCommandLineArgs c = new VWCommandLineArgs(
				new String[] { "/ceuri", "iiop://h:1/", "/h", "/user", "bob", "stray", "/pw" });
		assertEquals("iiop://h:1/", c.getParameter("ceuri"));
		assertEquals("bob", c.getParameter("user"));
		assertTrue(c.isPresent("h"));
		assertNull(c.getParameter("h"));
		assertTrue(c.isPresent("pw"));
		assertNull(c.getParameter("pw"));
		assertFalse(c.isPresent("peuri"));
		assertFalse(c.isPresent("stray"));
	}

	@Test
	void xliffTableIsFetchedOncePerLocaleRegionAndTos()
	{
		List<String> fetched = new ArrayList<String>();
		// Records each fetch, so the list at the end shows which lookups missed the cache.
		IVWXLIFFRetriever retriever = (locale, region, tos) -> {
			fetched.add(locale + "." + region + "." + tos);
			Hashtable<String, String> t = new Hashtable<String, String>();
			t.put("key", locale + "-" + tos);
			return t;
		};
		VWXLIFFHandler h = new VWXLIFFHandler(1, "A");
		assertEquals("fr-A", h.getLocalizedString(Locale.FRENCH, "key", retriever));
		assertEquals("fr-A", h.getLocalizedString(Locale.FRENCH, "key", retriever));
		assertNull(h.getLocalizedString(Locale.FRENCH, "other", retriever));
		h.switchRegionContext(2, "A");
		h.getLocalizedString(Locale.FRENCH, "key", retriever);
		h.switchRegionContext(1, "B");
		assertEquals("de-B", h.getLocalizedString(Locale.GERMAN, "key", retriever));
		h.switchRegionContext(1, "A");
		// Region 1 and TOS A are back again, so the French table is still cached and no fetch is
		// added.
		h.getLocalizedString(Locale.FRENCH, "key", retriever);
		assertEquals(List.of("fr.1.A", "fr.2.A", "de.1.B"), fetched);
	}
}
