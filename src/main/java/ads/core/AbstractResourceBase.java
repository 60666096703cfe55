/*
 * An abstract base type that holds no state and has only a no-argument constructor.
 */
package ads.core;

public abstract class AbstractResourceBase {
   public AbstractResourceBase() {
   }
}
