package ads.core;

import app.ads.binder.PairListener;

public final class PairConsumer implements Callback {
   public final String first;
   public final String second;

   public PairConsumer(String first, String second) {
      this.first = first;
      this.second = second;
   }

   /**
    * Passes the stored strings in order, first then second. Throws ClassCastException if the
    * listener is not a PairListener.
    */
   @Override
   public final void accept(Object listener) {
      String t = first;
      String s = second;
      PairListener l = (PairListener)listener;
      l.onPair(t, s);
   }
}
