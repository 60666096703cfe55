package app.serial;

import com.google.android.gms.internal.play_billing.zzjk;

/**
 * Every setter calls copyOnWrite before changing instance and returns this for chaining.
 */
public final class MessageBuilder extends AbstractMessageBuilder implements HandleProvider {
    /**
     * The marker argument is not used; the builder starts from aww_2.skg().
     */
    public MessageBuilder(MessageMarker marker) {
        super(com.google.android.gms.internal.play_billing.aww_2.skg());
    }

    public final MessageBuilder setType(zzjk type) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.aww_2.plp((com.google.android.gms.internal.play_billing.aww_2) this.instance, type);
        return this;
    }

    public final MessageBuilder setField(com.google.android.gms.internal.play_billing.O01_2 field) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.aww_2.opa((com.google.android.gms.internal.play_billing.aww_2) this.instance, field);
        return this;
    }

    public final MessageBuilder setNumber(int number) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.aww_2.yu0((com.google.android.gms.internal.play_billing.aww_2) this.instance, number);
        return this;
    }

    /**
     * Stores the result of optionsBuilder.build(), not the builder itself.
     */
    public final MessageBuilder setOptions(OptionsBuilder optionsBuilder) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.aww_2.Ops((com.google.android.gms.internal.play_billing.aww_2) this.instance, (com.google.android.gms.internal.play_billing.O0l_2) optionsBuilder.build());
        return this;
    }

    /**
     * Stores the result of chunkBuilder.build(), not the builder itself.
     */
    public final MessageBuilder setChunk(ChunkBuilder chunkBuilder) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.aww_2.O01((com.google.android.gms.internal.play_billing.aww_2) this.instance, (com.google.android.gms.internal.play_billing.sah_2) chunkBuilder.build());
        return this;
    }
}
