/*
 * Message builder whose superclass receives the AlternateHandleLog default instance, offered
 * through the HandleProvider interface.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.AlternateHandleLog;

public final class AlternateHandleProvider extends AbstractMessageBuilder implements HandleProvider {
   public AlternateHandleProvider(ProviderConfig config) {
      super(AlternateHandleLog.getDefaultInstance());
   }
}
