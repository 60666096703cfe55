// Stand-in for the Play Billing Library's builder of the sah_2 log message.
package app.serial;

import com.google.android.gms.internal.play_billing.sah_2;

public final class ChunkBuilder extends AbstractMessageBuilder {
    public ChunkBuilder() {
        super(new sah_2());
    }
}
