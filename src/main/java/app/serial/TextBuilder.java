package app.serial;

import com.google.android.gms.internal.play_billing.zzjd;

/**
 * Every setter calls copyOnWrite before changing instance and returns this for chaining.
 */
public final class TextBuilder extends AbstractMessageBuilder implements HandleProvider {
    /**
     * The marker argument is not used; the builder starts from skg_2.skg().
     */
    public TextBuilder(TextMarker marker) {
        super(com.google.android.gms.internal.play_billing.skg_2.skg());
    }

    public final TextBuilder setText(String str) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.skg_2.iij((com.google.android.gms.internal.play_billing.skg_2) this.instance, str);
        return this;
    }

    public final TextBuilder setLabel(String str) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.skg_2.plp((com.google.android.gms.internal.play_billing.skg_2) this.instance, str);
        return this;
    }

    public final TextBuilder setKind(zzjd kind) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.skg_2.O01((com.google.android.gms.internal.play_billing.skg_2) this.instance, kind);
        return this;
    }

    public final TextBuilder setCount(int count) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.skg_2.opa((com.google.android.gms.internal.play_billing.skg_2) this.instance, count);
        return this;
    }

    public final TextBuilder setLength(int length) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.skg_2.Ops((com.google.android.gms.internal.play_billing.skg_2) this.instance, length);
        return this;
    }

    public final TextBuilder setOrder(int order) {
        copyOnWrite();
        com.google.android.gms.internal.play_billing.skg_2.yu0((com.google.android.gms.internal.play_billing.skg_2) this.instance, order);
        return this;
    }
}
