package ads.core;

import com.google.android.gms.internal.ads.instanceof__2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicSetHelper extends AtomicSetUpdater {
   public final AtomicReferenceFieldUpdater refUpdater;
   public final AtomicIntegerFieldUpdater countUpdater;

   public AtomicSetHelper(
      AtomicReferenceFieldUpdater
         atomicWaitersField,
      AtomicIntegerFieldUpdater
         atomicRemainingField) {
      super(null);
      refUpdater = atomicWaitersField;
      countUpdater = atomicRemainingField;
   }

   @Override
   public final void tryReplaceSet(instanceof__2 owner, Set expected, Set newValue) {
      AtomicReferenceFieldUpdater a = refUpdater;
      // Stores newValue only while the field is null, looping until the set succeeds or another
      // thread stores a non-null value. expected is not read, so an existing value is never
      // replaced.
      while (!a.compareAndSet(owner, null, newValue) && a.get(owner) == null) {
      }
   }

   @Override
   public final int decrementRefCount(instanceof__2 setReader) {
      // Returns the count after the decrement.
      return countUpdater.decrementAndGet(setReader);
   }
}
