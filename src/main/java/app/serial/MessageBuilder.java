/*
 * Builds a CallLog message through chained setters. Each setter calls copyOnWrite before changing
 * the instance and returns this builder. Plain values are stored directly. The options and chunk
 * setters take nested builders and store the message each one builds.
 */
package app.serial;

import com.google.android.gms.internal.play_billing.CallChunk;
import com.google.android.gms.internal.play_billing.CallField;
import com.google.android.gms.internal.play_billing.CallLog;
import com.google.android.gms.internal.play_billing.CallOptions;
import com.google.android.gms.internal.play_billing.zzjk;

public final class MessageBuilder extends AbstractMessageBuilder implements HandleProvider {
    /**
     * The marker argument is not used; the builder starts from CallLog.getDefaultInstance().
     */
    public MessageBuilder(MessageMarker marker) {
        super(CallLog.getDefaultInstance());
    }

    public final MessageBuilder setType(zzjk type) {
        copyOnWrite();
        ((CallLog) this.instance).setType(type);
        return this;
    }

    public final MessageBuilder setField(CallField field) {
        copyOnWrite();
        ((CallLog) this.instance).setField(field);
        return this;
    }

    public final MessageBuilder setNumber(int number) {
        copyOnWrite();
        ((CallLog) this.instance).setNumber(number);
        return this;
    }

    public final MessageBuilder setOptions(OptionsBuilder optionsBuilder) {
        // The nested builder's build() runs at the time of this call, and the result is cast to
        // CallOptions before it is stored.
        copyOnWrite();
        ((CallLog) this.instance).setOptions((CallOptions) optionsBuilder.build());
        return this;
    }

    public final MessageBuilder setChunk(ChunkBuilder chunkBuilder) {
        // The chunk builder's result is cast to CallChunk, so that builder must produce this type.
        copyOnWrite();
        ((CallLog) this.instance).setChunk((CallChunk) chunkBuilder.build());
        return this;
    }
}
