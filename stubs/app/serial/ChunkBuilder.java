// Stand-in for the Play Billing Library's builder of the CallChunk log message.
package app.serial;

import com.google.android.gms.internal.play_billing.CallChunk;

public final class ChunkBuilder extends AbstractMessageBuilder {
    public ChunkBuilder() {
        super(new CallChunk());
    }
}
