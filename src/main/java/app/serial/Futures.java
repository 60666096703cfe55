/*
 * Static helpers for ListenableFuture: registering a callback, bounding a future by a timeout, and
 * wrapping a ready value.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.TimeoutFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class Futures extends FuturesBase {
    public static void addCallback(ListenableFuture listenableFuture, FutureCallback futureCallback, Executor executor) {
        // The callback is wrapped in a FutureCallbackRunner bound to the same future and runs on
        // the given executor once the listener fires.
        listenableFuture.addListener(new FutureCallbackRunner(listenableFuture, futureCallback), executor);
    }

    public static ListenableFuture withTimeout(ListenableFuture listenableFuture, long timeout, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        // A future that is already done is returned as is, and no timeout task is scheduled.
        if (listenableFuture.isDone()) {
            return listenableFuture;
        }
        return TimeoutFuture.create(listenableFuture, timeout, timeUnit, scheduledExecutorService);
    }

    public static ListenableFuture immediateFuture(Object obj) {
        return new ImmediateFuture(obj);
    }
}
