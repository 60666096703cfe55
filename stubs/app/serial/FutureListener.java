// Stand-in for Guava's AbstractFuture.Listener in the Play Billing Library: a task and its executor in a future's listener list.
package app.serial;

import java.util.concurrent.Executor;

public final class FutureListener {
    static final FutureListener TOMBSTONE = new FutureListener(null, null);

    final Runnable task;
    final Executor executor;
    FutureListener next;

    FutureListener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
