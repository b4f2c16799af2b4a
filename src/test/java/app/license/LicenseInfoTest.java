/*
 * Feeds an in-memory XML holding two license keys to LicenseInfo.parseLicenses, then checks how
 * fields are read, how the filter flag drops evaluation keys, and how dotted version strings
 * compare.
 */
package app.license;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class LicenseInfoTest {

    /**
     * The first key sets every field; the second sets only name, version and the evaluation flag,
     * so it shows what missing fields turn into.
     */
    private static final String KEYS = "<Licenses>"
            + "<LicenseKey><ProductName value='Lordara Enterprise'/><ProductVersion value='10.2'/>"
            + "<ExpireDate value='86400000'/><ProductRegisterDate value='-1'/>"
            + "<Evaluation value='false'/><Type value='6'/><MachinelInfo value='m'/></LicenseKey>"
            + "<LicenseKey><ProductName value='Quatevio'/><ProductVersion value='9.1'/>"
            + "<Evaluation value='true'/></LicenseKey>"
            + "</Licenses>";

    private static LicenseInfo[] parse(boolean filter) {
        return LicenseInfo.parseLicenses(new ByteArrayInputStream(KEYS.getBytes()), filter);
    }

    @Test
    void parsesKeysAndFiltersEvaluation() {
        // With filtering on, the evaluation key is dropped and only the first key remains.
        LicenseInfo[] keys = parse(true);
        assertEquals(1, keys.length);
        LicenseInfo k = keys[0];
        // The product name is split at its space into a display name and an edition; the second
        // key's name has no space, so its edition is null.
        assertEquals("Lordara", k.getProductDisplayName());
        assertEquals("Enterprise", k.getProductEdition());
        assertEquals(86400000L, k.getExpireDate().getTime());
        // A register date of -1 comes back as a null date.
        assertNull(k.getProductRegisterDate());
        assertEquals("m", k.getMachineInfo());
        assertTrue(k.isCommercial());
        assertFalse(k.isEvaluation());

        LicenseInfo[] all = parse(false);
        assertEquals(2, all.length);
        assertTrue(all[1].isEvaluation());
        assertFalse(all[1].isCommercial());
        assertNull(all[1].getProductEdition());
        // Version "10.2" counts as newer than "9.1".
        assertTrue(all[0].isNewerThan(all[1]));
    }

    @Test
    void comparesDottedVersions() {
        assertTrue(LicenseInfo.isVersionNewer("10.2", "10.1"));
        // Parts compare as numbers, so 10 beats 9. A longer version wins over its own prefix:
        // "10.0" is newer than "10", but not the other way round.
        assertTrue(LicenseInfo.isVersionNewer("10.10", "10.9"));
        assertTrue(LicenseInfo.isVersionNewer("10.0", "10"));
        assertFalse(LicenseInfo.isVersionNewer("10", "10.0"));
        assertFalse(LicenseInfo.isVersionNewer("9.9", "10.0"));
        assertFalse(LicenseInfo.isVersionNewer("10.2", "10.2"));
    }
}
