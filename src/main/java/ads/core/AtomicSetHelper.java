/*
 * Carries out the AtomicSetUpdater operations on AggregateFutureState through two field updaters
 * that the caller supplies. One updater covers the seen-exceptions set reference and the other
 * covers the remaining-count int. The set is installed only while the field is still null. The
 * count is decremented atomically, so each concurrent caller gets back a distinct remaining value.
 */
package ads.core;

import com.google.android.gms.internal.ads.AggregateFutureState;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicSetHelper extends AtomicSetUpdater {
   public final AtomicReferenceFieldUpdater seenExceptionsUpdater;
   public final AtomicIntegerFieldUpdater remainingCountUpdater;

   public AtomicSetHelper(
      AtomicReferenceFieldUpdater
         seenExceptionsUpdater,
      AtomicIntegerFieldUpdater
         remainingCountUpdater) {
      super(null);
      this.seenExceptionsUpdater = seenExceptionsUpdater;
      this.remainingCountUpdater = remainingCountUpdater;
   }

   @Override
   public final void compareAndSetSeenExceptions(AggregateFutureState state, Set expected, Set newValue) {
      // Each pass tries to swap null for newValue and retries only while the field still reads
      // null; once any thread has installed a set the loop stops and this newValue is dropped.
      while (!seenExceptionsUpdater.compareAndSet(state, null, newValue) && seenExceptionsUpdater.get(state) == null) {
      }
   }

   @Override
   public final int decrementAndGetRemainingCount(AggregateFutureState state) {
      // Example: with a count of 3, two concurrent callers get back 2 and 1 in some order, never
      // the same number.
      return remainingCountUpdater.decrementAndGet(state);
   }
}
