/*
 * Checks UserPrefs on a fresh singleton per test: value round trips, install-version detection,
 * per-user sign-in and read-chapter counting.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {

    private UserPrefs prefs;

    @Before
    public void setUp() {
        // Clearing the static instance makes getInstance build a new one instead of reusing one an
        // earlier test changed.
        UserPrefs.prefs = null;
        prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesRoundTripThroughTheOnePreferencesFile() {
        prefs.saveUserId("u42");
        prefs.putInt("n", 7);
        prefs.setVipChannelId("vip9");
        assertEquals("u42", prefs.getUserId());
        assertEquals(7, prefs.getInt("n"));
        // setVipChannelId writes into the "ishugui.shareInfo" file, read here straight through
        // SharedPreferences.
        assertEquals("vip9", RuntimeEnvironment.getApplication()
                .getSharedPreferences("ishugui.shareInfo", Context.MODE_PRIVATE).getString("vip_channel_id", null));
    }

    @Test
    public void installCheckTellsFirstInstallUpgradeAndSameVersion() {
        // isVersionCheck is cleared before each call so checkInstallVersion runs again: an empty
        // last version means a first install, "0.9" an upgrade, and the third call, with nothing
        // re-seeded, finds neither.
        prefs.isVersionCheck = false;
        prefs.putString("dz.app.install.last.version", "");
        prefs.checkInstallVersion();
        assertTrue(prefs.isInstallFirst());

        prefs.isVersionCheck = false;
        prefs.putString("dz.app.install.last.version", "0.9");
        prefs.checkInstallVersion();
        assertTrue(prefs.isVersionUpgraded());

        prefs.isVersionCheck = false;
        prefs.checkInstallVersion();
        assertFalse(prefs.isInstallFirst() || prefs.isVersionUpgraded());
    }

    @Test
    public void todaysSignInIsKeptPerUser() {
        // The signed flag belongs to the current user id: switching to b shows it unset, and back
        // on a it can be cleared.
        prefs.saveUserId("a");
        prefs.setTodaySigned(true);
        assertTrue(prefs.isTodaySigned());
        prefs.saveUserId("b");
        assertFalse(prefs.isTodaySigned());
        prefs.saveUserId("a");
        prefs.setTodaySigned(false);
        assertFalse(prefs.isTodaySigned());
    }

    @Test
    public void aChapterIsCountedOnceWhileItIsAmongTheLastRead() {
        // The repeat of c1 adds nothing, so three calls count 2 chapters.
        prefs.addReadChapter("c1", true);
        prefs.addReadChapter("c1", true);
        prefs.addReadChapter("c2", false);
        assertEquals(2L, prefs.getChapterNum());
        assertEquals(2L, prefs.getChapterNumOne());
        assertEquals(1, prefs.getChapterNumMax());
    }
}
