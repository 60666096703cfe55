// Stand-in for Guava's AbstractFuture.AtomicHelper in the Play Billing Library.
package app.serial;

public abstract class FutureAtomicHelper {
    protected FutureAtomicHelper(Object marker) {
    }

    public abstract boolean casWaiters(AbstractFuture future, FutureWaiter expect, FutureWaiter update);

    public abstract boolean casListeners(AbstractFuture future, FutureListener expect, FutureListener update);

    public abstract boolean casValue(AbstractFuture future, Object expect, Object update);

    public abstract void putThread(FutureWaiter waiter, Thread thread);

    public abstract void putNext(FutureWaiter waiter, FutureWaiter next);
}
