/*
 * Drives CommonStorePageActivity against the server from ServerTest. Pages are launched as the app
 * launches them, and each test waits for loading to finish. The tests then check the title, which
 * view is visible, the rendered texts and the last channel request. Channel requests are read by
 * code "258" and their "pri" object, which carries channel_id and type.
 */
package com.tormedex.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ishugui.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.HostPrefs;
import app.api.ServerTest;
import app.prefs.UserPrefs;
import fragment.StoreChannelFragmentTest;
import server.AppServer;

public class CommonStorePageActivityTest extends ServerTest {

    /** Opens the page as the app does, through launch(), and waits for its channel. */
    private CommonStorePageActivity open(String type, String id, String title) throws Exception {
        // launch needs a host activity; the intent it starts is taken from the host's shadow and
        // used to build the page, so the extras come from launch itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonStorePageActivity.launch(host, type, id, title);
        CommonStorePageActivity page = Robolectric.buildActivity(CommonStorePageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The page is ready once the loading layout is gone, which may take several looper passes.
        waitFor(() -> page.findViewById(R.id.linearlayout_loading).getVisibility() == View.GONE);
        return page;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about 5 seconds), idling the main looper each time
        // so posted results are applied; the final assert fails the test if the condition never
        // came true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(Activity page) {
        return StoreChannelFragmentTest.texts(page.getWindow().getDecorView(), new ArrayList<String>());
    }

    private JSONObject lastChannelRequest() throws Exception {
        return server.lastRequest("258").getJSONObject("pri");
    }

    @Test
    public void opensAChannelAndShowsItsTemplets() throws Exception {
        CommonStorePageActivity page = open("2", "2", "女生");

        assertEquals("女生", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_content).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.defaultview_nonet).getVisibility());
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("主编力荐") && shown.contains("排行榜") && shown.contains("长安夜雨"));
        assertEquals("2", lastChannelRequest().getString("channel_id"));
        assertEquals("2", lastChannelRequest().getString("type"));
    }

    @Test
    public void vipTypeAsksForTheStoredVipChannelElseByType() throws Exception {
        // With no stored VIP channel, type 6 is requested with an empty channel_id and type 6.
        open("6", "", "会员");
        assertEquals("", lastChannelRequest().getString("channel_id"));
        assertEquals("6", lastChannelRequest().getString("type"));

        // Once a VIP channel id is stored, the same open requests that channel with an empty type
        // instead.
        UserPrefs.getInstance(app).setVipChannelId("1");
        assertTrue(texts(open("6", "", "会员")).contains("主编力荐"));
        assertEquals("1", lastChannelRequest().getString("channel_id"));
        assertEquals("", lastChannelRequest().getString("type"));
    }

    @Test
    public void emptyChannelShowsTheEmptyViewAndBackFinishes() throws Exception {
        // Channel 9 of type 1 gives a page with no content: the no-net view shows the store-empty
        // text instead.
        CommonStorePageActivity page = open("1", "9", "空");

        assertEquals(View.VISIBLE, page.findViewById(R.id.defaultview_nonet).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.fragment_content).getVisibility());
        assertTrue(texts(page).contains(page.getString(R.string.string_store_empty)));
        // The title's left button finishes the page.
        page.findViewById(R.id.title_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void stoppedServerShowsNoNetViewWhoseClickAsksAgainOnceASecond() throws Exception {
        // With the server stopped the request fails, so the no-net view shows the no-connection
        // text.
        server.stop();
        UserPrefs.getInstance(app).setVipChannelId("1");
        CommonStorePageActivity page = open("6", "", "会员");
        View noNet = page.findViewById(R.id.defaultview_nonet);
        assertEquals(View.VISIBLE, noNet.getVisibility());
        assertTrue(texts(page).contains(page.getString(R.string.string_nonetconnect)));

        // The new server has a new url, which is written to HostPrefs so the retry reaches it.
        server = new AppServer().start();
        HostPrefs.setHost(app, server.url(), false);
        noNet.performClick();
        // Two quick clicks send one request, and a click more than a second later sends a second
        // one; the wait plus a short sleep confirm there are exactly two, not three.
        noNet.performClick();
        waitFor(() -> noNet.getVisibility() == View.GONE);
        assertTrue(texts(page).contains("主编力荐"));
        // The retry keeps using the stored VIP channel, so type stays empty.
        assertEquals("", lastChannelRequest().getString("type"));
        Thread.sleep(1001);
        noNet.performClick();
        waitFor(() -> server.received().size() == 2);
        Thread.sleep(100);
        assertEquals(2, server.received().size());
    }
}
