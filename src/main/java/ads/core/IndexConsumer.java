/*
 * Removes the pending messages whose what-code equals the stored index from the handler passed to
 * accept.
 */
package ads.core;

public final class IndexConsumer implements Consumer {
   public final int index;

   public IndexConsumer(int index) {
      this.index = index;
   }

   @Override
   public final void accept(Object handler) {
      ((MessageTarget) handler).removeMessages(index);
   }
}
