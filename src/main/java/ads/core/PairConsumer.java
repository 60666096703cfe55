package ads.core;

import app.ads.binder.PairListener;

public final class PairConsumer implements Callback {
   public final String name;
   public final String data;

   public PairConsumer(String name, String data) {
      this.name = name;
      this.data = data;
   }

   /**
    * Passes the stored strings in order, name then data. Throws ClassCastException if the
    * listener is not a PairListener.
    */
   @Override
   public final void accept(Object listener) {
      ((PairListener) listener).onAppEvent(name, data);
   }
}
