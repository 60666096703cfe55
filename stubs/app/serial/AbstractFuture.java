// Stand-in for Guava's AbstractFuture in the Play Billing Library, as FutureUpdaters calls it.
package app.serial;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

/**
 * Completes once, by set, setException or cancel. Waiting threads and listeners are kept in lists
 * changed only through the atomic helper; completion swaps each list for its tombstone, wakes the
 * waiters and runs the listeners.
 */
public abstract class AbstractFuture extends ExceptionSource implements ListenableFuture {
    static final FutureAtomicHelper ATOMIC_HELPER = new FutureUpdaters(
            AtomicReferenceFieldUpdater.newUpdater(FutureWaiter.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(FutureWaiter.class, FutureWaiter.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, FutureWaiter.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, FutureListener.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "value"));
    private static final Object NULL = new Object();
    private static final Object CANCELLED = new Object();

    volatile Object value;
    volatile FutureWaiter waiters;
    volatile FutureListener listeners;

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable failure) {
        return complete(new Failure(failure));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored here, unlike Guava, which on true also interrupts the
        // running task through interruptTask.
        return complete(CANCELLED);
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value == CANCELLED;
    }

    /** The failure of a failed future, else null. */
    @Override
    public Throwable getException() {
        Object v = value;
        return v instanceof Failure ? ((Failure) v).cause : null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            return await(false, 0);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return await(true, unit.toNanos(timeout));
    }

    @Override
    public void addListener(Runnable task, Executor executor) {
        FutureListener head = listeners;
        if (head != FutureListener.TOMBSTONE) {
            FutureListener node = new FutureListener(task, executor);
            do {
                node.next = head;
                if (ATOMIC_HELPER.casListeners(this, head, node)) return;
                head = listeners;
            } while (head != FutureListener.TOMBSTONE);
        }
        executor.execute(task);
    }

    private Object await(boolean timed, long nanos) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + nanos;
        // A done future hands its value even to an interrupted thread here; Guava's get checks the
        // interrupt first and throws InterruptedException.
        if (value == null) {
            FutureWaiter node = new FutureWaiter();
            ATOMIC_HELPER.putThread(node, Thread.currentThread());
            FutureWaiter head;
            do {
                head = waiters;
                ATOMIC_HELPER.putNext(node, head);
            } while (head != FutureWaiter.TOMBSTONE && !ATOMIC_HELPER.casWaiters(this, head, node));
            try {
                while (value == null) {
                    if (Thread.interrupted()) throw new InterruptedException();
                    long left = deadline - System.nanoTime();
                    if (timed && left <= 0) throw new TimeoutException();
                    if (timed) LockSupport.parkNanos(this, left); else LockSupport.park(this);
                }
            } finally {
                ATOMIC_HELPER.putThread(node, null);
            }
        }
        Object v = value;
        if (v == CANCELLED) throw new CancellationException("Task was cancelled.");
        if (v instanceof Failure) throw new ExecutionException(((Failure) v).cause);
        return v == NULL ? null : v;
    }

    private boolean complete(Object result) {
        if (!ATOMIC_HELPER.casValue(this, null, result)) return false;
        FutureWaiter waiter;
        do waiter = waiters; while (!ATOMIC_HELPER.casWaiters(this, waiter, FutureWaiter.TOMBSTONE));
        for (; waiter != null; waiter = waiter.next) {
            Thread thread = waiter.thread;
            if (thread != null) LockSupport.unpark(thread);
        }
        FutureListener listener;
        do listener = listeners; while (!ATOMIC_HELPER.casListeners(this, listener, FutureListener.TOMBSTONE));
        // Listeners run from the head of the pushed stack, newest first, and an exception from
        // execute stops the rest; Guava reverses the stack to run them in the order added and logs
        // a failing executor instead.
        for (; listener != null; listener = listener.next) listener.executor.execute(listener.task);
        return true;
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
