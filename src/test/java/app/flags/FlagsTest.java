/*
 * Checks how a boolean PhenotypeFlag reads raw values and that several flag holders answer their
 * built-in defaults.
 */
package app.flags;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    @Test
    public void booleanFlagParsesBooleansAndWordsAndLogsTheRest() {
        PhenotypeFlag flag = new FlagFactory(FlagNamespace.of("com.google.android.gms.measurement")).booleanFlag("measurement.test", false);
        // Booleans pass through and words such as "Yes" and "0" are accepted; any other text, and
        // any non-text value, gives null, and the first log entry names the flag and the text it
        // could not read.
        assertEquals(true, flag.parse(Boolean.TRUE));
        assertEquals(true, flag.parse("Yes"));
        assertEquals(false, flag.parse("0"));
        assertNull(flag.parse("yes please"));
        assertNull(flag.parse(1));
        assertEquals("Invalid boolean value for measurement.test: yes please", ShadowLog.getLogsForTag("PhenotypeFlag").get(0).msg);
    }

    @Test
    public void flagsAnswerTheirDefaults() {
        assertTrue(new LogEventFlagFeature().isEnabled());
        // Each || chain is false only if every flag in it is off by default.
        assertFalse(FlagHolderA.isEnabled() || FlagHolderA.isEnabledFlag());
        assertFalse(FlagHolderB.isSampled() || FlagHolderB.isLoggingEnabled() || FlagHolderB.isDebugEnabled() || FlagHolderB.isVerbose()
                || FlagHolderB.isCacheEnabled() || FlagHolderB.isActive() || FlagHolderB.isFeatureOn() || FlagHolderB.isFeatureEnabled());
    }
}
