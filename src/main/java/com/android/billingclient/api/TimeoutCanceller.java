/*
 * Runnable to schedule after a delay. When it runs, it cancels the paired future if that future is
 * still pending, logs a warning, and runs an optional fallback.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.BillingHelper;

import java.util.concurrent.Future;

public final class TimeoutCanceller implements Runnable {
    public final Future future;
    public final Runnable timeoutAction;

    public TimeoutCanceller(Future future, Runnable timeoutAction) {
        this.future = future;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void run() {
        Future future = this.future;
        // A finished or already cancelled task is left alone, and the fallback does not run.
        if (future.isDone() || future.isCancelled()) {
            return;
        }
        Runnable timeoutAction = this.timeoutAction;
        // Passing true interrupts the thread if the task is already running.
        future.cancel(true);
        BillingHelper.logWarn("BillingClient", "Async task is taking too long, cancel it!");
        // The fallback may be null, in which case only the cancel and the log happen.
        if (timeoutAction != null) {
            timeoutAction.run();
        }
    }
}
