/*
 * Each get returns the immutable empty set from Collections after passing it to
 * SetValidator.validate.
 */
package ads.core;

import java.util.Collections;
import java.util.Set;

public final class EmptySetSupplier implements Supplier {
   public final SetProvider source;

   public EmptySetSupplier(SetProvider source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      Set set = Collections.emptySet();
      SetValidator.validate(set);
      return set;
   }
}
