/*
 * Starts `DzIntentService` with each `service_type` in turn and checks what it stores locally and
 * sends to the test server. `run` builds the intent from key and value pairs and handles it on the
 * calling thread. Work the service hands to the main looper or background threads is awaited with
 * `waitFor`, which fails the test after about 5 s. Before each test, `freshInstall` clears
 * `AppConfig`'s test flag and user id and resets the install-version state in `UserPrefs`.
 * Requests reaching the server are read back by their code through `sent`.
 */
package com.tormedex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Call.obj;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Looper;

import com.ishugui.R;
import com.tormedex.bean.Store.TempletsInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.api.BookApi;
import app.api.HostPrefs;
import app.api.ServerTest;
import app.glide.AppConfig;
import app.prefs.BookDatabase;
import app.prefs.DeviceInfoUtil;
import app.prefs.FileUtils;
import app.prefs.StorageUtils;
import app.prefs.UserAgentHelper;
import app.prefs.UserPrefs;
import app.prefs.UtdidUtil;
import server.AppServer;
import ui.main.MainActivity;

/** Each service_type from its start, against the server stand-in, and the rules its steps rest on. */
public class DzIntentServiceTest extends ServerTest {

    private UserPrefs prefs;

    @Before
    public void freshInstall() {
        // These are static, so values left by an earlier test would otherwise change which
        // attribution and sync paths run.
        AppConfig.testFlag = false;
        AppConfig.userId = "";
        prefs = UserPrefs.getInstance(app);
        prefs.isVersionCheck = false;
        prefs.checkInstallVersion();
    }

    private void run(int type, String... extras) {
        Intent intent = new Intent(app, DzIntentService.class).putExtra("service_type", type);
        // Extras are read as key, value pairs; a trailing key without a value is ignored.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Robolectric.buildIntentService(DzIntentService.class, intent).create().handleIntent();
    }

    /** Lets main-thread and background work go on until the condition holds (5 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of idling the main looper and sleeping 50 ms; unlike the reader's
        // wait, it asserts the condition at the end.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private String sent(String code, String key) throws Exception {
        // Reads a field from the "pri" object of the last request with that code, giving an empty
        // string when the field is absent.
        return server.lastRequest(code).getJSONObject("pri").optString(key);
    }

    @Test
    public void launchSyncKeepsTheServersStateAndReportsTheToken() throws Exception {
        run(1);
        // Type 1 is the launch sync; on a fresh install its request 230 carries the value "f0,f9".
        assertEquals("f0,f9", sent("230", "f"));
        assertEquals(server.catalogue().users.keySet().iterator().next(), prefs.getUserId());
        assertEquals(2, new JSONArray(prefs.getShelfBookJson()).length());
        assertEquals("unit-reader-banner", prefs.getString("dz.ad.position8.unit.id"));
        assertEquals(10, prefs.getInt("dz.login.google.award"));
        assertEquals(3, prefs.getNewUserCount());
        assertEquals(server.url() + "h5/MainFreeFragment.html", prefs.getString("dz.facebook.url"));
        assertTrue(prefs.getBoolean("dz.switch.type.enabled", false));
        assertEquals("[\"coins_60\",\"coins_300\",\"coins_680\"]", prefs.getString("dz.sku.product.ids"));
        assertTrue(prefs.getBoolean("dz.sp.upload.pay.list", false));
        // No request 258 goes out on a fresh install.
        assertNull(server.lastRequest("258"));
        File cover = new File(StorageUtils.getRootPath() + "/ishugui/cover/" + DeviceInfoUtil.getChannel(app) + ".cover");
        // The channel cover download and the client-id report (request 136) happen off the
        // handling thread, so both are awaited.
        waitFor(() -> cover.length() > 0 && server.lastRequest("136") != null);
        assertEquals(prefs.getString("gexin.client.id"), sent("136", "cid"));
    }

    @Test
    public void builtInBooksGoOnTheShelfForTheReadingPreference() throws Exception {
        run(1);
        // With reading preference 2 no built-in books are added; with -1 both default books go on
        // the shelf.
        prefs.setPersonReadPref2(2);
        run(2);
        assertTrue(BookDatabase.getReadingBooks(app).isEmpty());
        prefs.setPersonReadPref2(-1);
        run(2);
        assertNotNull(BookDatabase.findBook(app, "11003"));
        assertNotNull(BookDatabase.findBook(app, "11005"));
        assertEquals(2, BookDatabase.getReadingBooks(app).size());

        // A label list of "3" adds a third book and also stores books 11002 and 11006.
        Intent labels = new Intent(app, DzIntentService.class).putExtra("service_type", 2)
                .putStringArrayListExtra("build_in_book_read_label", new ArrayList<>(Arrays.asList("3")));
        Robolectric.buildIntentService(DzIntentService.class, labels).create().handleIntent();
        assertEquals("星河彼岸", BookDatabase.getReadingBooks(app).get(2).bookname);
        assertNotNull(BookDatabase.findBook(app, "11002"));
        assertNotNull(BookDatabase.findBook(app, "11006"));
    }

    @Test
    public void appComponentsMarkTheAppInitializedAndTakeTheDebugHostOnlyInADebuggableBuild() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(FileUtils.getSdcardRoot() + "dz");
        dir.mkdirs();
        // A padded host in host.txt at the storage root's "dz" folder checks that the debug host
        // is trimmed before use.
        try (FileWriter w = new FileWriter(new File(dir, "host.txt"))) {
            w.write(" 10.0.2.2:8080 \n");
        }
        run(3);
        assertTrue(prefs.getBool("isAppInitialized"));
        // Type 3 marks the app initialized and sets font conversion to 18 and the launch counter
        // to 1.
        assertEquals(18, prefs.getFontConvert());
        assertEquals(1, prefs.getAppCounter());
        // The sleep gives background work time to switch hosts; without the debuggable flag it
        // must not, so the host stays the server's.
        Thread.sleep(300);
        assertEquals(server.url(), HostPrefs.getSourceIp());

        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        run(3);
        // Once the app is debuggable, the trimmed host, with scheme and trailing slash, is taken
        // as the source host.
        waitFor(() -> "http://10.0.2.2:8080/".equals(prefs.getString("dz.host")));
        assertEquals("http://10.0.2.2:8080/", HostPrefs.getSourceIp());
    }

    @Test
    public void pushClientIdIsReportedOnceThereIsAToken() throws Exception {
        String userId = register();
        run(4);
        Thread.sleep(300);
        // Type 4 with no push token sends no request 136.
        assertNull(server.lastRequest("136"));

        // The messaging service receiving a token starts type 4 itself, which is then handled by
        // hand to report that token as the user's cid.
        Robolectric.buildService(DzMessagingService.class,
                new Intent().putExtra("token", "tok-1")).create().startCommand(0, 1);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(4, started.getIntExtra("service_type", -1));
        Robolectric.buildIntentService(DzIntentService.class, started).create().handleIntent();
        waitFor(() -> server.lastRequest("136") != null);
        assertEquals("tok-1", server.catalogue().users.get(userId).getString("cid"));
    }

    @Test
    public void deepLinkAttributionIsKeptAndReportedOncePerProcess() throws Exception {
        register();
        // The cid extra has spaces that are removed, leaving "11002001"; paramType 2 marks the
        // pull type as deeplink.
        run(5, "bid", "11002", "cid", " 11002 001", "channelCode", "fb01", "token", "evt1", "paramType", "2",
                "originlink", "ishugui://book?bid=11002", "campaign", "spring");
        assertEquals("11002", prefs.getMbid());
        assertEquals("fb01", prefs.getMchid());
        assertEquals("fb01", DeviceInfoUtil.getChannel(app));
        assertEquals("11002001", prefs.getString("dz.sp.clip.chapterId"));
        assertEquals("deeplink", prefs.getPullType());
        // The attribution is reported in requests 402, 403 and 409, and the linked book is loaded
        // into the database.
        assertEquals("evt1", sent("402", "event_token"));
        assertEquals("ishugui://book?bid=11002", sent("402", "deepLink"));
        assertNotNull(server.lastRequest("403"));
        assertEquals("deeplink", sent("409", "refer"));
        assertEquals("长安夜雨", BookDatabase.findBook(app, "11002").bookname);

        // A second deep link in the same process changes neither the stored book nor the channel.
        run(5, "bid", "11003", "channelCode", "fb02", "paramType", "2");
        assertEquals("11002", prefs.getMbid());
        assertEquals("fb01", DeviceInfoUtil.getChannel(app));
    }

    @Test
    public void theLauncherStartsTheSyncThenComponentsThenBooksAndADeepLinksAttribution() {
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("bid", "11002")
                .putExtra("paramType", "2")).setup();
        // Started services are read in launch order: sync, components, built-in books, then the
        // deep link's attribution.
        for (int type : new int[]{1, 3, 2, 5}) {
            assertEquals(type, shadowOf(app).getNextStartedService().getIntExtra("service_type", -1));
        }
    }

    @Test
    public void slipsMended_attributionWithoutParamTypeAndTodaysSignIn() throws Exception {
        String userId = register();
        // Without paramType the pull type is left empty, yet the attribution still counts as
        // reported.
        run(5, "bid", "11004");
        assertEquals("11004", prefs.getMbid());
        assertEquals("", prefs.getPullType());
        assertTrue(prefs.isAttributionReported());

        // Marking today's slot in the user's progress on the server makes the next sync record
        // today as signed in.
        server.catalogue().users.get(userId).getJSONObject("progress").put("1", 1);
        run(1);
        assertTrue(prefs.isTodaySigned());
    }

    @Test
    public void clipboardClaimsTheAttributionBeforeIpuaAndOnlyTheFirstSetsTheChannel() throws Exception {
        server.catalogue().ipua.put(UserAgentHelper.getUserAgent(), obj("bid", "11004", "channelCode", "ipua1", "tf_ad_id", "ad9"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // JSON on the clipboard is taken before the ipua match on the first sync and sets the
        // channel.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "{\"bid\":\"11006\",\"cid\":\"11006002\",\"channelCode\":\"clip1\"}"));
        run(1);
        assertEquals("11006", prefs.getMbid());
        assertEquals("clipboard", prefs.getPullType());
        assertEquals("clip1", DeviceInfoUtil.getChannel(app));
        assertNotNull(BookDatabase.findBook(app, "11006"));

        AppConfig.testFlag = false;
        // With non-JSON on the clipboard the ipua match is used, but the channel set by the first
        // attribution stays.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "not json"));
        run(1);
        assertEquals("11004", prefs.getMbid());
        assertEquals("ipua", prefs.getPullType());
        assertEquals("ad9", prefs.getPullAdid());
        assertEquals("clip1", DeviceInfoUtil.getChannel(app));
    }

    @Test
    public void ocpcClickSetsTheChannelAndLoadsItsBookForAKnownDevice() throws Exception {
        register();
        // A registered device with no local user id and the launch flag set is treated as a known
        // device, so the click recorded for its utdid applies.
        prefs.saveUserId("");
        prefs.setLaunchFlag(true);
        server.catalogue().ocpcClicks.put(UtdidUtil.getUtdid(), obj("bookId", "11008", "channel", "ocpc7"));
        run(1);
        assertEquals("ocpc7", DeviceInfoUtil.getChannel(app));
        assertEquals("11008", AppConfig.userId);
        assertEquals("11008001", AppConfig.currentChapterId);
        assertNotNull(BookDatabase.findBook(app, "11008"));
    }

    @Test
    public void anUnreachableServerIsToldAndLeavesTheBuiltInStateAsItWas() throws Exception {
        server.stop();
        run(1);
        // With no server the shelf JSON keeps its built-in value "0" and a network-error toast is
        // posted to the main looper.
        assertEquals("0", prefs.getShelfBookJson());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.net_error_server), ShadowToast.getTextOfLatestToast());
        // A fresh server is started because the shared field is used by later steps.
        server = new AppServer().start();
    }

    @Test
    public void laterLaunchRetriesTheBuiltInBooksOnceAndPrefetchesTheTemplets() throws Exception {
        prefs.installType = 3;
        // A shelf value of "-1" on a later launch makes the sync retry the built-in books once, so
        // request 230 carries only "f0".
        prefs.putString("key_shelf_book_json", "-1");
        prefs.setLaunchFlag(true);
        prefs.setPersonReadPref2(1);
        run(1);
        assertEquals("f0", sent("230", "f"));
        assertTrue(prefs.getBool("is.book.init"));
        assertNotNull(BookDatabase.findBook(app, "11003"));
        assertEquals("1", sent("258", "readpref"));

        server.stop();
        // With the server stopped, the templets come from the cache the sync prefetched.
        TempletsInfo kept = BookApi.getInstance(app).getTempletsCached(app, "", 1, "");
        assertTrue(kept.isSuccess() && kept.isContainChannel());
        server = new AppServer().start();
    }
}
