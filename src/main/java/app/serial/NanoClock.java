/*
 * Ticker returning elapsed realtime since boot directly in nanoseconds.
 */
package app.serial;

import android.os.SystemClock;

public final class NanoClock extends Ticker {
   @Override
   public final long read() {
      return SystemClock.elapsedRealtimeNanos();
   }
}
