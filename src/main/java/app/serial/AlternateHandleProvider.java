package app.serial;

/**
 * Like DefaultHandleProvider, but hands a different fixed value to AbstractMessageBuilder.
 */
public final class AlternateHandleProvider extends AbstractMessageBuilder implements HandleProvider {
   public AlternateHandleProvider(ProviderConfig config) {
      super(com.google.android.gms.internal.play_billing.Il_2.yu0());
   }
}
