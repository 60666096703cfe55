// Stand-in for the Play Billing Library's builder of the O0l_2 log message.
package app.serial;

import com.google.android.gms.internal.play_billing.O0l_2;

public final class OptionsBuilder extends AbstractMessageBuilder {
    public OptionsBuilder() {
        super(new O0l_2());
    }
}
