/*
 * Each get reads the set from source, cast to SetHolder, and returns it in a new
 * ImmutableSetWrapper; a source of any other type throws ClassCastException.
 */
package ads.core;

import java.util.Set;

public final class SetSupplier2 implements Supplier {
   public final SetSource source;

   public SetSupplier2(SetSource source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      Set set = ((SetHolder) source).getSet();
      return new ImmutableSetWrapper(set);
   }
}
