/*
 * Ticker that returns millisecond elapsed realtime times 1,000,000; for example, 5 ms reads as
 * 5,000,000 nanoseconds.
 */
package app.serial;

import android.os.SystemClock;

public final class MillisClock extends Ticker {
   @Override
   public final long read() {
      long millis = SystemClock.elapsedRealtime();
      return millis * 1000000L;
   }
}
