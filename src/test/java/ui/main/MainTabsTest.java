package ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.ishugui.R;
import com.tormedex.activity.search.SearchActivity;
import com.tormedex.activity.store.CommonStorePageActivity;
import com.tormedex.event.EventBusUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

import app.api.ServerTest;

public class MainTabsTest extends ServerTest {

    /**
     * Idles the main looper and sleeps 20 ms up to 100 times, about two seconds at most, stopping
     * early once done holds, then idles once more. It never fails on a timeout, so callers assert
     * afterwards.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainFreeFragment freeTab(MainActivity main) {
        // Finds the free tab fragment by its "free" tag, or null if no such fragment was added.
        return (MainFreeFragment) main.getSupportFragmentManager().findFragmentByTag("free");
    }

    @Test
    public void freeTabLoadsItsPageAndRoutesAppLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWebView web = shadowOf(freeTab(main).cacheLayout.getWebView());
        assertEquals(server.url() + "h5/MainFreeFragment.html", web.getLastLoadedUrl());

        WebView view = freeTab(main).cacheLayout.getWebView();
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://example.org/a.html"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "app://store?type=1&id=1&title=精选"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonStorePageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("精选", opened.getStringExtra("title"));
    }

    @Test
    public void aRechargeLinkOrdersTheProductAndAnUnpaidFlowReloadsNothing() throws Exception {
        register();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView view = freeTab(main).cacheLayout.getWebView();
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://recharge?sku=coins_60"));
        // First waits until the server has received the 601 order request, then settles the full
        // two seconds so any reload that followed would already have happened.
        settle(() -> server.received().toString().contains("POST /601"));
        settle(() -> false);
        assertTrue(server.lastRequest("601").toString().contains("coins_60"));
        // The order carried the sku, and the page was not reloaded.
        assertEquals(0, shadowOf(view).getReloadInvocations());
    }

    @Test
    public void searchOpensOnceASecond() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        freeTab(main).titleBar.findViewById(R.id.title_right).performClick();
        // The second click comes at once, so only one SearchActivity is started.
        freeTab(main).titleBar.findViewById(R.id.title_right).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void offlineAtFirstThePageLoadsOnTheNextResumeOnline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the online network info so it can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network at creation, the page is marked for reload, and a resume while
        // still offline keeps the mark.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainFreeFragment free = freeTab(controller.get());
        assertTrue(free.needsReload);
        controller.pause();
        controller.resume();
        assertTrue(free.needsReload);

        shadowOf(cm).setActiveNetworkInfo(online);
        controller.pause();
        controller.resume();
        // Back online, one pause and resume loads the page and clears needsReload.
        assertFalse(free.needsReload);
    }

    @Test
    public void onlyTheRechargeEventWithItsCodeReloadsAndLeavingDestroysThePage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView view = freeTab(controller.get()).cacheLayout.getWebView();
        // Only code 30125 with type "type_turndzrecharge" reloads. The right type with code 30124
        // does not, and neither does code 30125 with another type.
        EventBusUtils.sendMessage(30124, "type_turndzrecharge", null);
        EventBusUtils.sendMessage(30125, "other", null);
        assertEquals(0, shadowOf(view).getReloadInvocations());
        EventBusUtils.sendMessage(30125, "type_turndzrecharge", null);
        assertEquals(1, shadowOf(view).getReloadInvocations());

        // Destroying the activity destroys the free tab's WebView.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(view).wasDestroyCalled());
    }

    @Test
    public void typeTabListsTheRankBooksFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_type).performClick();
        // The type tab's ListView is the first child of fragment_container.
        ListView list = (ListView) ((ViewGroup) main.findViewById(R.id.fragment_container)).getChildAt(0);
        settle(() -> list.getAdapter().getCount() > 0);
        assertTrue(list.getAdapter().getCount() > 0);
        // The rank books come from a POST to /270.
        assertTrue(server.received().toString().contains("POST /270"));
    }

    @Test
    public void searchShowsTheMatchingBooksAndAnEmptyQuerySendsNothing() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.search_go).performClick();
        // After a click with the input empty, 200 ms pass with no request to /368.
        Thread.sleep(200);
        assertFalse(server.received().toString().contains("/368"));

        ((EditText) search.findViewById(R.id.search_input)).setText("长安");
        search.findViewById(R.id.search_go).performClick();
        ListView list = search.findViewById(R.id.search_list);
        settle(() -> list.getAdapter().getCount() > 0);
        // The query returns exactly one book, whose text starts with the expected title.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("长安夜雨"));
    }
}
