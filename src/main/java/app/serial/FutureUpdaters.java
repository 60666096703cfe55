/*
 * Carries out the atomic field operations that a future needs, using five
 * AtomicReferenceFieldUpdater objects supplied by the caller. The three compare-and-set methods
 * each delegate to AtomicUpdaters.compareAndSet. They update the head of a future's waiter list,
 * the head of its listener list and its value. The methods putThread and putNext store into a
 * waiter with lazySet.
 */
package app.serial;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureUpdaters extends FutureAtomicHelper {
    public final AtomicReferenceFieldUpdater waiterThreadUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Each updater must be built for the class of the objects it is later used on, because a field
     * updater throws ClassCastException when handed an object of another class.
     */
    public FutureUpdaters(AtomicReferenceFieldUpdater waiterThreadUpdater, AtomicReferenceFieldUpdater waiterNextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        super(null);
        this.waiterThreadUpdater = waiterThreadUpdater;
        this.waiterNextUpdater = waiterNextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, FutureWaiter expect, FutureWaiter update) {
        return AtomicUpdaters.compareAndSet(this.waitersUpdater, future, expect, update);
    }

    @Override
    public final boolean casListeners(AbstractFuture future, FutureListener expect, FutureListener update) {
        return AtomicUpdaters.compareAndSet(this.listenersUpdater, future, expect, update);
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expect, Object update) {
        return AtomicUpdaters.compareAndSet(this.valueUpdater, future, expect, update);
    }

    @Override
    public final void putThread(FutureWaiter waiter, Thread thread) {
        // lazySet is an ordered store without a full fence, so other threads may see it only after
        // a later volatile write or compare-and-set.
        this.waiterThreadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final void putNext(FutureWaiter waiter, FutureWaiter next) {
        this.waiterNextUpdater.lazySet(waiter, next);
    }
}
