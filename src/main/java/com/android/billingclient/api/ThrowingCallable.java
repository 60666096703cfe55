/*
 * Packs a client, listener and callback into a Callable so that BillingClientImpl.handleRequest
 * can run on an executor. call forwards the stored values unchanged and returns null.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class ThrowingCallable implements Callable {
    public final BillingClientImpl billingClient;
    public final BillingResultListener listener;
    public final TaskCallback callback;

    public ThrowingCallable(BillingClientImpl billingClient, BillingResultListener listener, TaskCallback callback) {
        this.billingClient = billingClient;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        BillingClientImpl.handleRequest(billingClient, listener, callback);
        return null;
    }
}
