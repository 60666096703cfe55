/*
 * Tests internal billing-client pieces against a BillingClientImpl that starts disconnected. These
 * are the purchase query task, the request callable, the canceller that fires on timeout, the
 * worker thread factory and ConsumeParams validation. The listener records each response as a
 * result followed by its list, adding two entries per call. Several checks read Robolectric's
 * captured log by tag.
 */
package com.android.billingclient.api;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingInternalsTest {
    private final BillingClientImpl client = new BillingClientImpl();
    private final List<Object> responses = new ArrayList<>();
    private final PurchasesResponseListener listener = (result, purchases) -> {
        responses.add(result);
        responses.add(purchases);
    };

    private void connect() {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }
        });
        // Idling the main looper lets any posted setup work run before the test relies on the
        // connection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String log(String tag, int index) {
        return ShadowLog.getLogsForTag(tag).get(index).msg;
    }

    @Test
    public void productQueryTaskNeedsTheConnectionAndAProductType() {
        // Before connect() the task reports SERVICE_DISCONNECTED with an empty list and returns
        // null.
        assertNull(new ProductQueryTask(client, listener, "inapp", false).call());
        connect();
        // An empty product type is answered with EMPTY_PRODUCT_TYPE and an empty list, and is
        // logged under the BillingClient tag.
        new ProductQueryTask(client, listener, "", false).call();
        client.purchases.put("inapp", List.of("purchase"));
        new ProductQueryTask(client, listener, "inapp", false).call();
        // Entries 0 to 3 are the two failure pairs; entry 4 is the successful result with code 0
        // and entry 5 is the stored purchase list.
        assertEquals(List.of(BillingResults.SERVICE_DISCONNECTED, List.of(), BillingResults.EMPTY_PRODUCT_TYPE, List.of()), responses.subList(0, 4));
        assertEquals(List.of("purchase"), responses.get(5));
        assertEquals(0, ((BillingResult) responses.get(4)).responseCode);
        assertTrue(log("BillingLogger", 0).contains("SERVICE_CONNECTION_NOT_READY"));
        assertTrue(log("BillingLogger", 1).contains("EMPTY_PRODUCT_TYPE"));
        assertEquals("Please provide a valid product type.", log("BillingClient", 0));
    }

    @Test
    public void throwingCallableRunsTheRequest() {
        List<BillingResult> results = new ArrayList<>();
        // Without a connection the consumer gets SERVICE_DISCONNECTED and call returns null.
        assertNull(new ThrowingCallable(client, results::add, null).call());
        assertEquals(List.of(BillingResults.SERVICE_DISCONNECTED), results);
    }

    @Test
    public void timeoutCancellerCancelsOnlyUnfinishedTasks() {
        int[] timeouts = {0};
        FutureTask<Object> pending = new FutureTask<>(() -> null);
        // A task that has not run yet is cancelled, and the timeout callback runs once.
        new TimeoutCanceller(pending, () -> timeouts[0]++).run();
        assertTrue(pending.isCancelled());
        FutureTask<Object> done = new FutureTask<>(() -> null);
        done.run();
        // A finished task is left alone and its callback does not run, as the final total of 1
        // shows.
        new TimeoutCanceller(done, () -> timeouts[0]++).run();
        assertFalse(done.isCancelled());
        // A null callback is accepted without failing.
        new TimeoutCanceller(new FutureTask<>(() -> null), null).run();
        assertEquals(1, timeouts[0]);
        assertEquals("Async task is taking too long, cancel it!", log("BillingClient", 0));
    }

    @Test
    public void threadFactoryAndConsumeParams() {
        BillingThreadFactory factory = new BillingThreadFactory(client);
        // Thread names carry a counter that starts at 1 and rises with each thread from the same
        // factory.
        assertEquals("PlayBillingLibrary-1", factory.newThread(() -> {}).getName());
        assertEquals("PlayBillingLibrary-2", factory.newThread(() -> {}).getName());
        assertEquals("token", ConsumeParams.newBuilder().setPurchaseToken("token").build().getPurchaseToken());
        // Building without a purchase token is rejected.
        assertThrows(IllegalArgumentException.class, () -> ConsumeParams.newBuilder().build());
    }
}
