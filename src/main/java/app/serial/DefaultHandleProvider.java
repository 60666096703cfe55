/*
 * Message builder whose superclass receives the DefaultHandleLog default instance, offered through
 * the HandleProvider interface.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.DefaultHandleLog;

public final class DefaultHandleProvider extends AbstractMessageBuilder implements HandleProvider {
   public DefaultHandleProvider(HandleOptions options) {
      super(DefaultHandleLog.getDefaultInstance());
   }
}
