/*
 * Exercises the banner loader, the lite ad manager, the dialog click listener and the binary
 * helpers under Robolectric. The banner test records the loader's callbacks in the events list, so
 * assertions can compare the exact order of deliveries. Work the loader hands to its executor
 * waits in queued and runs only when runQueued drains it, which lets a test check state both
 * before and after deferred callbacks. The static banner request flag is switched on in one test
 * and cleared after each, so no test inherits it.
 */
package ads.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import app.ads.binder.AdListenerProxy;
import app.ads.binder.LiteAdManager;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Banner loading, the lite ad manager, the dialog listener and the binary helpers. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the Runnables the loader submits through queued::add; none of them runs until
     * runQueued is called.
     */
    private final List<Runnable> queued = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();

    private void runQueued() {
        // Taking from the front runs tasks in submission order, and looping until empty also runs
        // any task that a running task queues during the same drain.
        while (!queued.isEmpty()) {
            queued.remove(0).run();
        }
    }

    /**
     * Clears the static flag after every test, so a value set here does not carry into later tests
     * in the same run.
     */
    @After
    public void resetFlags() {
        FlagKeys.BANNER_REQUEST_FLAG.set(false);
    }

    @Test
    public void bannerLoaderFailsEarlyThenLoadsOneBannerAtATime() {
        AdErrorListener listener = new AdErrorListener() {
            @Override public void onAdFailed(zze error) { events.add(error.code); }
            @Override public void onAdLoaded() { events.add("loaded"); }
        };
        AdLoadCallback callback = new AdLoadCallback() {
            @Override public void onAdLoaded(View ad) { events.add(ad); }
            @Override public void onAdFailed(zze error) { events.add(error); }
        };
        AdComponents components = new AdComponents();
        AdRequestBuilder builder = new AdRequestBuilder();
        AdInfo info = new AdInfo() {};
        zzq size = new zzq();
        // The executor is queued::add and the event sink is events::add, so deferred work and
        // forwarded events both end up where the test can see them.
        BannerAdLoader loader = new BannerAdLoader(app, queued::add, size, components, listener,
                events::add, builder, new AdRequestParams(info));
        zzl request = new zzl();
        request.b = true;

        // With no ad unit the call returns false at once, but the failure, code 6, reaches the
        // listener only after the queued task runs.
        assertFalse(loader.loadBannerAd(request, null, null, callback));
        assertTrue(events.isEmpty());
        runQueued();
        assertEquals(List.of(6), events);

        // With size.g set, failure code 7 is delivered synchronously: events holds it before
        // anything is drained.
        size.g = true;
        assertFalse(loader.loadBannerAd(request, "unit", null, callback));
        assertEquals(List.of(6, 7), events);
        size.g = false;
        events.clear();

        FlagKeys.BANNER_REQUEST_FLAG.set(true);
        // Only with the flag set does a load start; a second load while the first is in flight
        // returns false and adds no event, as the later events list shows.
        assertTrue(loader.loadBannerAd(request, "unit", null, callback));
        assertTrue(components.getRequestSettings().enabled);
        assertTrue(loader.isLoading());
        assertFalse(loader.loadBannerAd(request, "unit", null, callback));
        // The load finishes only after the main looper idles and the executor queue is drained;
        // the callback gets the added view first, then the listener's "loaded".
        shadowOf(Looper.getMainLooper()).idle();
        runQueued();
        assertFalse(loader.isLoading());
        View ad = loader.getAdContainer().getChildAt(0);
        assertEquals(List.of(ad, "loaded"), events);

        BannerEventListener bannerListener = new BannerEventListener() {};
        // sendAdEvent registers the listener on the components' banner gate, and updateAdInfo
        // copies the AdInfo given through AdRequestParams into the same gate.
        loader.sendAdEvent(bannerListener);
        assertTrue(components.getBannerGate().listeners.containsKey(bannerListener));
        loader.updateAdInfo();
        assertSame(info, components.getBannerGate().adInfo);
        adclient.AppEventData appEvent = new adclient.AppEventData() {};
        loader.forwardEvent(appEvent);
        // The forwarded event reaches the events::add sink given to the constructor and lands
        // third, after the view and "loaded".
        assertSame(appEvent, events.get(2));
    }

    @Test
    public void liteAdManagerTellsItsListenerOnTheMainThread() {
        // The peer records each transaction code and, through the handler, the int argument read
        // from the parcel.
        AdBinderTest.Peer peer = new AdBinderTest.Peer(AdBinderTest.CLIENT + "IAdListener", (code, data) -> data.readInt());
        LiteAdManager manager = new LiteAdManager();
        manager.setAdListener(new AdListenerProxy(peer));

        // The listener is not called inline; once the main looper idles it receives code 2 with
        // argument 1, and the "Ads" log mentions the lightweight version.
        assertFalse(manager.loadAdUnavailable(new zzl()));
        assertTrue(peer.codes.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), peer.codes);
        assertEquals(List.of(1), peer.args);
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("lightweight version"));

        // With the listener cleared, a further call reaches no peer, so the recorded code count
        // stays at one.
        manager.setAdListener(null);
        manager.loadAdUnavailable(new zzl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, peer.codes.size());
    }

    @Test
    public void dialogClickListenerLaunchesTheHostIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/event"));
        // A null dialog is enough here: the negative button starts the intent held by DialogHost,
        // which the test checks by its data URI.
        new DialogClickListener(new DialogHost(app, intent)).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(intent.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void binaryUtilsConvertPixelsAndHex() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2f;
        // 300 px at density 2 gives 150 dp.
        assertEquals(150, BinaryUtils.pxToDp(300, 0, metrics));
        assertTrue(BinaryUtils.isValidDensity(metrics));
        metrics.density = 0;
        assertFalse(BinaryUtils.isValidDensity(metrics));
        // Hex output is lower case, hex input accepts upper case, and an odd-length string such as
        // "abc" throws IllegalArgumentException.
        assertEquals("0aff", BinaryUtils.bytesToHex(new byte[] {0x0a, (byte) 0xff}));
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff}, BinaryUtils.hexToBytes("0aFF"));
        assertThrows(IllegalArgumentException.class, () -> BinaryUtils.hexToBytes("abc"));
        // Robolectric runs the test body on the main looper thread, so this is true here.
        assertTrue(BinaryUtils.isMainThread());
    }
}
