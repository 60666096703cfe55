/*
 * Exercises the future helpers of this package. It covers callbacks that fire either at once or
 * when a pending FutureBase completes, and a timeout wrapper driven by a scheduled executor. It
 * also covers the compare-and-set helpers behind waiters and listeners, plus fatal-error rethrow,
 * hash mixing and the default ticker. Each test builds its own anonymous FutureBase subclasses, so
 * no future is shared between tests.
 */
package app.serial;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;

public class FuturesTest {
    @Test
    public void addCallbackHandsOnTheOutcome() {
        List<Object> seen = new ArrayList<>();
        FutureCallback callback = new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                seen.add(result);
            }

            @Override
            public void onFailure(Throwable failure) {
                seen.add(failure);
            }
        };
        // Runnable::run as the executor runs each callback on the calling thread, so the list can
        // be checked right after each call without waiting.
        Futures.addCallback(Futures.immediateFuture("done"), callback, Runnable::run);
        FutureBase pending = new FutureBase() {};
        // pending is not done yet, so this registration records nothing until setException below;
        // the first assertion therefore sees only "done".
        Futures.addCallback(pending, callback, Runnable::run);
        assertEquals(List.of("done"), seen);
        IOException failure = new IOException();
        pending.setException(failure);
        assertEquals(List.of("done", failure), seen);
        // The exception given to setException reaches onFailure and comes back from
        // FailureExtractor as the same instance, not wrapped.
        assertSame(failure, FailureExtractor.getFailure(pending));
    }

    @Test
    public void withTimeoutPassesTheResultOrTimesOut() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ListenableFuture done = Futures.immediateFuture(1);
        // An already completed future is returned as it is rather than wrapped, since there is
        // nothing left to time out.
        assertSame(done, Futures.withTimeout(done, 5, TimeUnit.SECONDS, scheduler));
        FutureBase quick = new FutureBase() {};
        ListenableFuture quickResult = Futures.withTimeout(quick, 5, TimeUnit.SECONDS, scheduler);
        quick.set("v");
        assertEquals("v", quickResult.get());
        FutureBase slow = new FutureBase() {};
        ListenableFuture slowResult = Futures.withTimeout(slow, 50, TimeUnit.MILLISECONDS, scheduler);
        // slow is never completed, so after 50 ms the wrapper fails with a TimeoutException as its
        // cause; the 5 second bound on get keeps the test from hanging if the timer never fires.
        ExecutionException e = assertThrows(ExecutionException.class, () -> slowResult.get(5, TimeUnit.SECONDS));
        assertTrue(e.getCause() instanceof TimeoutException);
        // Shutting down and awaiting the scheduler lets the timeout task finish before the check
        // that the timeout also cancelled the input future.
        scheduler.shutdown();
        assertTrue(scheduler.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(slow.isCancelled());
    }

    @Test
    public void futureUpdatersCompareAndSetWaitersAndValue() throws Exception {
        FutureBase future = new FutureBase() {};
        FutureTask<Object> waiting = new FutureTask<>(future::get);
        // get runs on another thread, and the spin below waits until that thread has linked a
        // waiter, so set has a waiter to release and the TOMBSTONE check is meaningful.
        new Thread(waiting).start();
        while (future.waiters == null) Thread.onSpinWait();
        assertTrue(future.set("v"));
        assertFalse(future.set("w"));
        assertEquals("v", waiting.get(5, TimeUnit.SECONDS));
        // After completion the waiter list holds the TOMBSTONE marker, and a listener CAS that
        // expects null fails, because completion has also changed the listeners field.
        assertSame(FutureWaiter.TOMBSTONE, future.waiters);
        assertFalse(AbstractFuture.ATOMIC_HELPER.casListeners(future, null, new FutureListener(null, null)));
    }

    @Test
    public void rethrowHashAndTicker() {
        ErrorRethrower.rethrowIfFatal(new RuntimeException());
        // StackOverflowError passes through without being rethrown while OutOfMemoryError is
        // thrown, so only some Errors count as fatal here.
        ErrorRethrower.rethrowIfFatal(new StackOverflowError());
        assertThrows(OutOfMemoryError.class, () -> ErrorRethrower.rethrowIfFatal(new OutOfMemoryError()));
        for (int value : new int[] {0, 1, -1, 123456789}) {
            // Hashing.mix must match the multiply, rotate, multiply steps written out here; the
            // negative and large inputs check that int overflow wraps the same way on both sides.
            assertEquals(Integer.rotateLeft(value * 0xcc9e2d51, 15) * 0x1b873593, Hashing.mix(value));
        }
        long before = Ticker.DEFAULT.read();
        // Two reads in a row must never go backwards.
        assertTrue(Ticker.DEFAULT.read() >= before);
    }
}
