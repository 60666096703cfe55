// Stand-in for the Play Billing Library's compare-and-set helper over field updaters.
package app.serial;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters {
    /** Retries a failed compare-and-set while the field still holds expect, so a spurious failure does not count. */
    public static boolean compareAndSet(AtomicReferenceFieldUpdater updater, Object target, Object expect, Object update) {
        do {
            if (updater.compareAndSet(target, expect, update)) return true;
        } while (updater.get(target) == expect);
        return false;
    }
}
