package app.serial;

import android.os.SystemClock;

public abstract class Clocks {
   /**
    * Chosen once when the class loads and never changes after that.
    */
   public static final Ticker clock;

   public static Ticker getClock() {
      return clock;
   }

   // Prefer the nanosecond clock; fall back to the millisecond clock where it is unavailable.
   static {
      Ticker ticker;
      try {
         SystemClock.elapsedRealtimeNanos();
         ticker = new NanoClock();
      } catch (Throwable e) {
         SystemClock.elapsedRealtime();
         ticker = new MillisClock();
      }

      clock = ticker;
   }
}
