// Stand-in for Guava's TimeoutFuture in the Play Billing Library.
package com.google.android.gms.internal.play_billing;

import app.serial.AbstractFuture;
import app.serial.FutureBase;
import app.serial.FutureCallback;
import app.serial.Futures;
import app.serial.ListenableFuture;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimeoutFuture {
    /**
     * A future with the outcome of delegate, or, when time runs out first, a TimeoutException;
     * delegate is then cancelled.
     */
    public static ListenableFuture create(ListenableFuture delegate, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        AbstractFuture result = new FutureBase() {
        };
        Future<?> timer = scheduler.schedule(() -> {
            if (result.setException(new TimeoutException("Timed out after " + time + " " + unit))) delegate.cancel(true);
        }, time, unit);
        Futures.addCallback(delegate, new FutureCallback() {
            @Override
            public void onSuccess(Object value) {
                timer.cancel(false);
                result.set(value);
            }

            @Override
            public void onFailure(Throwable failure) {
                timer.cancel(false);
                result.setException(failure);
            }
        }, Runnable::run);
        return result;
    }
}
