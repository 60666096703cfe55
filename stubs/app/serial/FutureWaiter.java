// Stand-in for Guava's AbstractFuture.Waiter in the Play Billing Library: a parked thread in a future's waiter list.
package app.serial;

public final class FutureWaiter {
    static final FutureWaiter TOMBSTONE = new FutureWaiter();

    volatile Thread thread;
    volatile FutureWaiter next;
}
