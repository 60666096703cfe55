// Stand-in for the Play Billing Library's builder of the CallOptions log message.
package app.serial;

import com.google.android.gms.internal.play_billing.CallOptions;

public final class OptionsBuilder extends AbstractMessageBuilder {
    public OptionsBuilder() {
        super(new CallOptions());
    }
}
