/*
 * Checks the transport side of ApiRequest: posted requests and decoded replies, failures reported
 * by HTTP status, offline behaviour, HTML pages arriving where JSON is expected, the http_cache
 * table, and the pub block with its signatures. The tests recompute signatures from the request as
 * sent, using SignUtil and the same key. A change to which fields are signed, or to their order,
 * then shows up as a mismatch.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.iss.httpclient.core.HttpRequestException;
import com.sun.net.httpserver.HttpServer;
import com.tormedex.dialog.SwitchNetWorkActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import app.prefs.BookDatabase;
import app.prefs.SignUtil;

/** Transport (post, get, offline, HTML pages, the HTTP cache) and the pub parameters and signatures. */
public class ApiRequestTest extends ServerTest {

    @Test
    public void postReturnsTheDecodedReplyAndNothingIsSentOffline() throws Exception {
        JSONObject config = pri(api.fetchCachedConfig()).getJSONObject("config");
        assertEquals("6", config.getString("vipChannelId"));
        // Requests go out as a POST to the code's path with a JSON body. An unknown code comes
        // back with status "404" inside the reply, while a missing page fetched through
        // fetchEncoded throws with code 404.
        assertTrue(server.received().get(0).startsWith("POST /144 {"));
        assertEquals("404", status(api.postRequest("999", new HashMap(), false)));
        HttpRequestException missing = assertThrows(HttpRequestException.class, () -> api.fetchEncoded("no/such/page"));
        assertEquals(404, missing.getCode());

        int sent = server.received().size();
        // With no active network, both calls throw with code 0 before sending anything, so the
        // server's count of received requests stays the same.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(0, assertThrows(HttpRequestException.class, api::fetchCachedConfig).getCode());
        assertEquals(0, assertThrows(HttpRequestException.class, () -> api.reportAppActivate("1")).getCode());
        assertEquals(sent, server.received().size());
    }

    @Test
    public void anHtmlPageForAReplyOpensTheNetworkScreen() throws Exception {
        // Bound to loopback on port 0 so the system picks a free port; every path answers with an
        // HTML page that begins with a newline.
        HttpServer portal = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        portal.createContext("/", ex -> {
            byte[] page = "\n<html><body><a href=\"/login\">Log in to this Wi-Fi</a></body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        portal.start();
        try {
            // A normal JSON reply opens no screen.
            api.fetchWxBook("11001", 0, null);
            idle();
            assertNull(shadowOf(app).getNextStartedActivity());

            // Once the host points at the portal, the reply comes back as raw HTML. After the main
            // looper runs, SwitchNetWorkActivity is started with FLAG_ACTIVITY_NEW_TASK.
            HostPrefs.setHost(app, "127.0.0.1:" + portal.getAddress().getPort(), false);
            assertTrue(api.submitBuyChapters("11001", new ArrayList(), "0", "1").contains("<html"));
            idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(SwitchNetWorkActivity.class.getName(), started.getComponent().getClassName());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            portal.stop(0);
        }
    }

    @Test
    public void repliesToConfigGenderAndTasksAreCached() throws Exception {
        register();
        // The gender reply is cached under code 365. Page 2 of the paged call leaves nothing under
        // 213, while page 1 is stored there.
        String gender = api.fetchCacheGender();
        api.fetchPagedCache("2", "1");
        assertEquals(gender, cached("365"));
        assertNull(cached("213"));
        String firstPage = api.fetchPagedCache("1", "10");
        assertEquals(firstPage, cached("213"));
        // submitUserTask's reply replaces the 213 entry, so that row holds the newer progress
        // rather than the first page.
        String progress = api.submitUserTask("read", "11001", "11001001", 10);
        assertFalse(progress.equals(firstPage));
        assertEquals(progress, cached("213"));
        assertEquals(api.fetchCachedConfig(), cached("144"));
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 600 ms, which covers delayed posts as well as
        // immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Returns the reply stored for a request code, or null when there is no row;
     * try-with-resources closes the cursor.
     */
    private String cached(String code) {
        try (Cursor c = BookDatabase.db(app).rawQuery("SELECT response FROM http_cache WHERE url = ?", new String[]{code})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void pubCarriesTheDeviceAndUserAndEverySignatureCoversItsFields() throws Exception {
        String userId = register();
        api.fetchBookIds("11001");
        JSONObject pub = server.lastRequest("214").getJSONObject("pub");
        assertEquals(userId, pub.getString("userId"));
        assertEquals("GP1000001", pub.getString("channelCode"));
        assertEquals("f002", pub.getString("appCode"));
        assertEquals(app.getPackageName(), pub.getString("pname"));
        assertTrue(pub.getString("screen").matches("\\d+x\\d+"));
        assertEquals(32, pub.getString("utdid").length());
        assertEquals("{\"adsdk\":\"1\"}", pub.getString("en"));
        assertEquals("4", pub.getString("v"));
        // The pub signature covers every pub field except sign, province and city, in key order,
        // joined as k=v& with the key appended. The request's sign then signs that result again
        // together with the pri fields, here bookIds=11001.
        TreeMap<String, String> signed = new TreeMap<>();
        for (String key : iterable(pub)) {
            if (!key.matches("sign|province|city")) {
                signed.put(key, pub.getString(key));
            }
        }
        String pubSign = SignUtil.sign(join(signed) + "key=YOUR_SIGN_KEY");
        assertEquals(SignUtil.sign(pubSign + "bookIds=11001"), pub.getString("sign"));

        api.fetchTypeList("1");
        JSONObject request = server.lastRequest("257");
        // For code 257, key_sign covers type=1 plus the four pub identifiers.
        assertEquals(keySign(request, "type=1&"), request.getJSONObject("pri").getString("key_sign"));

        api.fetchRecommend("", "1", 0, 2);
        request = server.lastRequest("231");
        JSONObject p = request.getJSONObject("pub");
        // imei and imsi enter the string only when non-empty, and the empty last_rcmbook_id is
        // removed before signing, so empty pri values are left out of key_sign.
        String sent = "f=1&index=2&installedFreeApk=0&is_sdk=2&" + (p.getString("imei").isEmpty() ? "" : "imei=" + p.getString("imei") + "&")
                + (p.getString("imsi").isEmpty() ? "" : "imsi=" + p.getString("imsi") + "&") + "last_rcmbook_id=&sex=0&sign_data=0&utdid=" + p.getString("utdid") + "&v=10&vtv=9&";
        assertEquals(keySign(request, sent.replace("last_rcmbook_id=&", "")), request.getJSONObject("pri").getString("key_sign"));
    }

    /** key_sign: the pri fields (already sorted in pri) with the four pub identifiers, sorted, and the key. */
    private static String keySign(JSONObject request, String pri) throws Exception {
        JSONObject pub = request.getJSONObject("pub");
        TreeMap<String, String> signed = new TreeMap<>();
        // Splits at the first '=', so a value containing '=' survives; the TreeMap sorts keys
        // whatever order the pairs arrive in.
        for (String pair : pri.split("&")) {
            if (!pair.isEmpty()) {
                signed.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // A pub value replaces any pri entry with the same key.
        for (String key : new String[]{"userId", "pname", "channelCode", "appCode"}) {
            signed.put(key, pub.getString(key));
        }
        return SignUtil.sign(join(signed) + "key=YOUR_SIGN_KEY");
    }

    private static String join(TreeMap<String, String> signed) {
        StringBuilder text = new StringBuilder();
        // Every pair ends with '&', so the key string appended by the caller follows directly, as
        // in a=1&b=2& followed by key=.
        signed.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        return text.toString();
    }

    private static List<String> iterable(JSONObject o) {
        List<String> keys = new ArrayList<>();
        // Copies the key iterator into a list so callers can use it in a for-each loop.
        o.keys().forEachRemaining(keys::add);
        return keys;
    }
}
